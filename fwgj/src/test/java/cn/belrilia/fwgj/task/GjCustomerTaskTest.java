/*
 * Tests the contract jobs of GjCustomerTask against contract, check, company and move rows made
 * with JobRows and the helpers below. Each test runs one handler by name through JobRows.run and
 * compares columns read back as '/'-joined strings. A fresh organization is made for each test,
 * and contract dates are set relative to today, so the outcome depends on which half and year each
 * contract is in on the day of the run.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.FwgjTestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * The contract jobs of GjCustomerTask, run as the executor runs them. Contract states: 0 renewal not yet in force,
 * 2 signed, 4 cancellation under audit, 5 ended. Check codes as in GjCheckInfoTaskTest.
 */
class GjCustomerTaskTest extends FwgjTestBase {

    /** 上城区, 拱墅区, 西湖区 in the seeded area tree */
    private static final long AREA_SHANGCHENG = 330102000000L, AREA_GONGSHU = 330105000000L;

    @Autowired
    private GjCustomerTask task;

    private JobRows rows;
    private long orgId;
    /**
     * A new instance is made for each test, so its rows and expectations share one today.
     */
    private final LocalDate today = LocalDate.now();

    @BeforeEach
    void rows() {
        rows = new JobRows(jdbcTemplate);
        orgId = createOrganization("机构" + newId(), AREA_XIHU);
    }

    @Test
    void customerAboutCheckTasksCopiesTheCurrentHalfsCheckOntoTheContract() throws Exception {
        // A contract in half 1 with a done auto check and a done manual check for that half.
        long done = rows.customer(orgId, newId(), 2, today.minusMonths(2), today.plusMonths(10), 1, 1);
        rows.check(done, true, 1, 1, 2, 0);
        rows.check(done, false, 1, 1, 2, 0);
        // A contract in half 2, with an incomplete, overdue check for half 1 and a warned, open
        // check for half 2.
        long underWay = rows.customer(orgId, newId(), 6, today.minusMonths(8), today.plusMonths(4), 1, 2);
        rows.check(underWay, true, 1, 1, 4, 2);
        rows.check(underWay, true, 1, 2, 1, 1);
        // A contract in half 2 whose only check belongs to half 1.
        long noCheckOfItsHalf = rows.customer(orgId, newId(), 2, today.minusMonths(8), today.plusMonths(4), 1, 2);
        rows.check(noCheckOfItsHalf, true, 1, 1, 2, 0);

        JobRows.run(task, "GjCustomerTask-customerAboutCheckTasks", "");

        // Columns are state/isShowData/firstCheckStatus/secondCheckStatus/needCheck/warningStatus.
        // Here need_check equals the current half's check status: 2 for done and 1 for underWay.
        // For noCheckOfItsHalf it is 0, since that contract has no check for its half.
        assertThat(rows.customerState(done)).isEqualTo("2/1/2/0/2/0");
        // Both checks of half 1 are counted, the manual one as well as the auto-created one.
        assertThat(rows.get("third_gj_org_customer", "first_check_num", done)).isEqualTo(2);
        // warning 3: one check warned and one overdue
        assertThat(rows.customerState(underWay)).isEqualTo("6/1/0/1/1/3");
        // The half-1 check of a contract in half 2 fills none of its check columns,
        // first_check_status included.
        assertThat(rows.customerState(noCheckOfItsHalf)).isEqualTo("2/1/0/0/0/0");
    }

    @Test
    void customerAboutStateTasksEndsContractsInForcePastTheirEnd() throws Exception {
        long lapsed = rows.customer(orgId, newId(), 2, today.minusYears(1).minusDays(1), today.minusDays(1), 2, 1);
        long lapsedInCancelAudit = rows.customer(orgId, newId(), 4, today.minusYears(1).minusDays(2), today.minusDays(2), 2, 1);
        // running expires tomorrow, so it is still in force on the day of the run.
        long running = rows.customer(orgId, newId(), 2, today.minusMonths(1), today.plusDays(1), 1, 1);

        JobRows.run(task, "GjCustomerTask-customerAboutStateTasks", "");

        for (long id : new long[]{lapsed, lapsedInCancelAudit}) {
            assertThat(rows.get("third_gj_org_customer", "state", id)).isEqualTo(5);
            // unsigned because it expired, on its expiry day
            assertThat(rows.get("third_gj_org_customer", "unsign_type", id)).isEqualTo(2);
            // The cancel time is the expiry time, not the time of the run.
            assertThat(rows.get("third_gj_org_customer", "cancel_time", id)).isEqualTo(rows.get("third_gj_org_customer", "expire_time", id));
        }
        assertThat(rows.get("third_gj_org_customer", "state", running)).isEqualTo(2);
        assertThat(rows.get("third_gj_org_customer", "cancel_time", running)).isNull();
    }

    @Test
    void customerAboutUpdateNotEffectTasksPutsRenewalsInForceOnTheirSignDay() throws Exception {
        long cid = newId();
        // The company's earlier contract has already ended (5) and expires today, so nothing in
        // force blocks the renewal.
        long ended = rows.customer(orgId, cid, 5, today.minusYears(1), today, 1, 1);
        long renewal = renewal(cid, today);
        long renewalSignedEarlier = renewal(newId(), today.minusMonths(9));
        long renewalOfTomorrow = renewal(newId(), today.plusDays(1));
        long blockingCid = newId();
        // A signed contract still in force for blockingCid, which should keep that company's
        // renewal waiting.
        rows.customer(orgId, blockingCid, 2, today.minusMonths(3), today.plusMonths(9), 1, 1);
        long blockedRenewal = renewal(blockingCid, today);

        JobRows.run(task, "GjCustomerTask-customerAboutUpdateNotEffectTasks", "");

        // The renewal goes into force (2), is shown, and gets its first half's check as under way
        // (1). The ended contract it replaces is hidden.
        assertThat(rows.customerState(renewal)).isEqualTo("2/1/1/0/0/0");
        assertThat(rows.get("third_gj_org_customer", "is_show_data", ended)).isEqualTo(0);
        assertThat(rows.autoChecks(renewal)).containsExactly("1-1:1/0/0");
        // the first half ended three months ago, the second is under way
        assertThat(rows.autoChecks(renewalSignedEarlier)).containsExactly("1-1:4/3/2", "1-2:1/0/0");
        // A sign day in the future leaves the renewal waiting, with all columns at 0.
        assertThat(rows.customerState(renewalOfTomorrow)).isEqualTo("0/0/0/0/0/0");
        // the company still has a contract in force
        assertThat(rows.customerState(blockedRenewal)).isEqualTo("0/0/0/0/0/0");
        assertThat(rows.autoChecks(blockedRenewal)).isEmpty();
    }

    @Test
    void customerAboutCurTasksMovesContractsIntoTheirNewHalfAndOpensItsCheck() throws Exception {
        long intoSecondHalf = rows.customer(orgId, newId(), 2, today.minusMonths(7).minusDays(10), today.plusMonths(5), 1, 1);
        // The contract shows its first-half check under way, but no check row exists for it.
        jdbcTemplate.update("update third_gj_org_customer set first_check_status = 1 where id = ?", intoSecondHalf);
        // Thirteen months and ten days in: past the end of year 1, whose half 2 it is in.
        long intoSecondYear = rows.customer(orgId, newId(), 2, today.minusMonths(13).minusDays(10), today.plusMonths(11), 1, 2);
        long firstHalf = rows.customer(orgId, newId(), 2, today.minusMonths(2), today.plusMonths(10), 1, 1);

        JobRows.run(task, "GjCustomerTask-customerAboutCurTasks", "");

        assertThat(cur(intoSecondHalf)).isEqualTo("1-2");
        // the first half's check went undone
        assertThat(rows.customerState(intoSecondHalf)).isEqualTo("2/1/4/1/1/0");
        assertThat(rows.autoChecks(intoSecondHalf)).containsExactly("1-2:1/0/0");
        assertThat(cur(intoSecondYear)).isEqualTo("2-1");
        // In a new year the first half's check status starts again at 1, and the second goes back
        // to 0.
        assertThat(rows.customerState(intoSecondYear)).isEqualTo("2/1/1/0/1/0");
        assertThat(rows.autoChecks(intoSecondYear)).containsExactly("2-1:1/0/0");
        assertThat(cur(firstHalf)).isEqualTo("1-1");
        // Two months in, the contract stays in half 1, and no check is made for it.
        assertThat(rows.autoChecks(firstHalf)).isEmpty();
    }

    @Test
    void customerAboutRangeTasksMovesContractsWithTheirCompanyAndRechecksTheOrgsRange() throws Exception {
        // the org serves 上城区 only; belong_type 0: companies are matched on their district
        jdbcTemplate.update("insert into third_gj_org (id, org_id, level, area_id, area_id1, area_id2, area_id3, state) values (?, ?, 3, ?, 330000000000, 330100000000, ?, 2)",
                newId(), orgId, AREA_SHANGCHENG, AREA_SHANGCHENG);
        // The daily run handles moves made on the previous day. Noon keeps this time inside that
        // day.
        LocalDateTime yesterday = today.minusDays(1).atTime(12, 0);
        // The starting range flags are the opposite of the expected ones, so the assertions show
        // the job setting them.
        long intoRange = movedCustomer(AREA_SHANGCHENG, yesterday, 0);
        long outOfRange = movedCustomer(AREA_GONGSHU, yesterday, 1);
        long cidMovedToday = newId();
        // Moved at midnight today, this move falls outside yesterday's window.
        long movedToday = movedCustomer(cidMovedToday, AREA_GONGSHU, today.atStartOfDay(), 1);

        // the daily run: yesterday's moves
        JobRows.run(task, "GjCustomerTask-customerAboutRangeTasks", "");

        // area_id and area_id3 both take the new district. The flag is 1 because the org serves
        // 上城区, and 0 for 拱墅区.
        assertThat(area(intoRange)).isEqualTo(AREA_SHANGCHENG + "/330102000000/1");
        assertThat(area(outOfRange)).isEqualTo(AREA_GONGSHU + "/330105000000/0");
        // Today's move is left alone by the daily run; the contract keeps its 西湖区 area and flag 1.
        assertThat(area(movedToday)).isEqualTo(AREA_XIHU + "/330106000000/1");

        // by hand: one company's moves of one day
        JobRows.run(task, "GjCustomerTask-customerAboutRangeTasks", cidMovedToday + "," + today.format(BASIC_ISO_DATE));
        // A "cid,yyyyMMdd" parameter picks that company's moves of that day, so the move made
        // today is applied.
        assertThat(area(movedToday)).isEqualTo(AREA_GONGSHU + "/330105000000/0");
    }

    /** a renewal (type 2) waiting to take effect: hidden, in state 0, for a year from its sign day */
    private long renewal(long cid, LocalDate sign) {
        // JobRows.customer writes neither type nor is_show_data, so the update below turns the row
        // into a hidden type-2 renewal.
        long id = rows.customer(orgId, cid, 0, sign, sign.plusYears(1), 1, 1);
        jdbcTemplate.update("update third_gj_org_customer set type = 2, is_show_data = 0 where id = ?", id);
        return id;
    }

    private long movedCustomer(long toArea, LocalDateTime movedAt, int isInRange) {
        // Uses a new company id for each moved customer.
        return movedCustomer(newId(), toArea, movedAt, isInRange);
    }

    /** a company in 西湖区 with a signed contract there, and the record of its move to another area */
    private long movedCustomer(long cid, long toArea, LocalDateTime movedAt, int isInRange) {
        // belong_type 0, so the company is matched on its district, as set up in the range test.
        jdbcTemplate.update("insert into company (id, name, area_id, belong_type) values (?, ?, ?, 0)", cid, "单位" + cid, AREA_XIHU);
        long id = rows.customer(orgId, cid, 2, today.minusMonths(2), today.plusMonths(10), 1, 1);
        // JobRows.customer sets no area, so the contract gets its company's starting district and
        // the given range flag.
        jdbcTemplate.update("update third_gj_org_customer set area_id = ?, area_id3 = ?, is_in_range = ? where id = ?", AREA_XIHU, AREA_XIHU, isInRange, id);
        // A type-1 change record from 西湖区 to toArea. Its create_date is what places the move on a
        // day.
        jdbcTemplate.update("insert into company_change_record (cid, type, before_area_id, after_area_id, create_date) values (?, 1, ?, ?, ?)",
                cid, AREA_XIHU, toArea, Timestamp.valueOf(movedAt));
        return id;
    }

    /** "curContractYear-curCycle" */
    private String cur(long id) {
        // Joined as "year-cycle", the same form as the prefix of a JobRows.autoChecks entry.
        return rows.get("third_gj_org_customer", "cur_contract_year", id) + "-" + rows.get("third_gj_org_customer", "cur_cycle", id);
    }

    /** "areaId/areaId3/isInRange" */
    private String area(long id) {
        // The three columns the range job changes, joined with '/'.
        return jdbcTemplate.queryForObject("select concat_ws('/', area_id, area_id3, is_in_range) from third_gj_org_customer where id = ?", String.class, id);
    }
}
