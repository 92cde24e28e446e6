/*
 * Checks how addAutoCreateCheck turns contracts into automatic checks, one per half year begun,
 * and how handleRemainingCheck settles the checks of ended contracts. ContractRows writes the
 * contracts, and customer hands each one to the provider as a ThirdGjOrgCustomer, the form the
 * supervisors' system sends. checks reads back the valid automatic checks of one contract as
 * tuples, ordered by contract year and cycle. Every date is taken relative to today, so the
 * half-year boundaries fall the same way on every run.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.IThirdGjCheckProviderToSupervise;
import org.assertj.core.groups.Tuple;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The automatic half-year checks the supervisors' system has created for contracts, over Dubbo.
 */
class AutoCreateCheckProviderTest extends FwgjTestBase {

    /**
     * Set once per test instance, so every date within a test is measured from the same day.
     */
    private final LocalDate today = LocalDate.now();
    private IThirdGjCheckProviderToSupervise provider;
    private ContractRows rows;
    private long[] org;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjCheckProviderToSupervise.class);
        rows = new ContractRows(jdbcTemplate);
        // org comes from ContractRows; its first element is the organisation id, which is passed
        // to the provider and used by the checks query.
        org = rows.organisation("机构" + newId(), 90);
    }

    @Test
    void oneCheckPerHalfYearBegunWithItsStateFromTheEndOfTheHalfYear() {
        // A: first half ended about 10 days ago, second half under way; B: first half ends in about 15 days
        LocalDate signA = today.minusMonths(6).minusDays(10), signB = today.minusMonths(5).minusDays(15);
        // Expiry is one day short of a full year, so each contract has exactly two half years.
        ThirdGjOrgCustomer a = customer(rows.company("甲公司"), signA, signA.plusYears(1).minusDays(1));
        ThirdGjOrgCustomer b = customer(rows.company("乙公司"), signB, signB.plusYears(1).minusDays(1));

        provider.addAutoCreateCheck(List.of(a, b));

        // contract year, cycle, check status, supply status, warning status, name, company
        assertThat(checks(a)).containsExactly(
                tuple(1, 1, 4, 1, 2, signA + "合同-服务周期1-一检服务-系统自动创建", a.getCid()),
                tuple(1, 2, 1, 0, 0, signA + "合同-服务周期1-二检服务-系统自动创建", a.getCid()));
        // B's only check is still open (status 1), yet it already carries warning 1 with about 15
        // days left, while A's newly opened second check carries warning 0.
        assertThat(checks(b)).containsExactly(tuple(1, 1, 1, 0, 1, signB + "合同-服务周期1-一检服务-系统自动创建", b.getCid()));
    }

    @Test
    void aLeftoverDayMakesOneMoreHalfYearAndAFutureContractHasNone() {
        // Signed a year and 45 days ago, so both halves of the first contract year are over; one
        // day past the year opens a second contract year whose first half has begun, while ending
        // exactly at the year opens nothing more.
        LocalDate sign = today.minusYears(1).minusDays(45);
        ThirdGjOrgCustomer yearAndDay = customer(rows.company("丙公司"), sign, sign.plusYears(1).plusDays(1));
        ThirdGjOrgCustomer year = customer(rows.company("丁公司"), sign, sign.plusYears(1));
        // Signed tomorrow, so no half year has begun and no check is made.
        ThirdGjOrgCustomer future = customer(rows.company("戊公司"), today.plusDays(1), today.plusYears(1));

        provider.addAutoCreateCheck(List.of(yearAndDay, year, future));

        // Both first-year checks are closed (status 4, supply 2, warning 3), and the check for the
        // extra day's half year is open (1, 0, 0).
        assertThat(checks(yearAndDay)).extracting(t -> t.toList().subList(0, 5)).containsExactly(
                List.of(1, 1, 4, 2, 3), List.of(1, 2, 4, 2, 3), List.of(2, 1, 1, 0, 0));
        assertThat(checks(year)).extracting(t -> t.toList().subList(0, 2)).containsExactly(List.of(1, 1), List.of(1, 2));
        assertThat(checks(future)).isEmpty();
    }

    @Test
    void remainingChecksOfEndedContractsGoOpenHandMadeOnesDeletedAutomaticOnesClosed() {
        // Two months in, so addAutoCreateCheck gives ended a single open automatic check.
        LocalDate sign = today.minusMonths(2);
        ThirdGjOrgCustomer ended = customer(rows.company("己公司"), sign, sign.plusYears(1));
        ThirdGjOrgCustomer other = customer(rows.company("庚公司"), sign, sign.plusYears(1));
        provider.addAutoCreateCheck(List.of(ended));
        // Gives the automatic check a supply audit state of 1, so the test can see
        // handleRemainingCheck put it back to 0.
        jdbcTemplate.update("update third_gj_check_info set supply_audit_state = 1 where customer_id = ?", ended.getId());
        // Hand-made checks: the one made with 1 is expected to be invalidated, the one made with 2
        // to stay valid, and other's check shows that only the listed contract is touched.
        long open = rows.check(ended.getId(), 1), done = rows.check(ended.getId(), 2), othersOpen = rows.check(other.getId(), 1);

        // Only ended's id is passed.
        provider.handleRemainingCheck(List.of(ended.getId()));

        assertThat(jdbcTemplate.queryForList("select id, is_valid from third_gj_check_info where customer_id in (?, ?) and is_auto_create = 0",
                ended.getId(), other.getId())).containsExactlyInAnyOrder(
                Map.of("id", open, "is_valid", 0), Map.of("id", done, "is_valid", 1), Map.of("id", othersOpen, "is_valid", 1));
        // The items of the invalidated check are invalidated too; the items of other's check stay
        // valid.
        assertThat(jdbcTemplate.queryForList("select check_id, is_valid from third_gj_check_item where check_id in (?, ?)", open, othersOpen))
                .containsExactlyInAnyOrder(Map.of("check_id", open, "is_valid", 0), Map.of("check_id", othersOpen, "is_valid", 1));
        // The automatic check is closed with status 4 and supply 2, its supply audit state is back
        // to 0, and it stays valid.
        assertThat(jdbcTemplate.queryForMap("select check_status, supply_status, supply_audit_state, is_valid from third_gj_check_info"
                + " where customer_id = ? and is_auto_create = 1", ended.getId()))
                .isEqualTo(Map.of("check_status", 4, "supply_status", 2, "supply_audit_state", 0, "is_valid", 1));
    }

    /** a signed contract as the supervisors' system sends it */
    private ThirdGjOrgCustomer customer(long cid, LocalDate sign, LocalDate expire) {
        // Writes the contract row first and takes its id, so the provider gets the same id the
        // checks query filters on; the dates go in at local midnight.
        ThirdGjOrgCustomer customer = new ThirdGjOrgCustomer();
        customer.setId(rows.contract(org, cid, sign, expire, 2));
        customer.setOrgId(org[0]);
        customer.setCid(cid);
        customer.setUnitName(jdbcTemplate.queryForObject("select name from company where id = ?", String.class, cid));
        customer.setSignTime(Date.from(sign.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        customer.setExpireTime(Date.from(expire.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return customer;
    }

    /**
     * Only valid automatic checks of this organisation, ordered by contract year and then cycle,
     * so containsExactly compares them in sequence.
     */
    private List<Tuple> checks(ThirdGjOrgCustomer customer) {
        return jdbcTemplate.query("select * from third_gj_check_info where customer_id = ? and is_valid = 1 and is_auto_create = 1"
                        + " and org_id = ? order by create_contract_year, create_cycle",
                (rs, i) -> tuple(rs.getInt("create_contract_year"), rs.getInt("create_cycle"), rs.getInt("check_status"),
                        rs.getInt("supply_status"), rs.getInt("warning_status"), rs.getString("check_name"), rs.getLong("cid")),
                customer.getId(), org[0]);
    }
}
