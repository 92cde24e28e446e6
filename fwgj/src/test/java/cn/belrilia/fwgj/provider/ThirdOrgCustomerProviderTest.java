/*
 * Exercises the customer and contract provider through a Dubbo consumer, over rows that OrgWebRows
 * builds fresh before each test. Setup gives organisation A a filing of state 2 in the district
 * and one staff membership. A also gets a state 2 contract with company 1, signed a year ago and
 * ending two years from now. One check is added, made by a second staff member who has no
 * membership. Tests read statistics and lists, then drive signing, resubmission, cancellation,
 * renewal and range updates, checking the stored rows and audit logs through jdbcTemplate. The
 * signing helper builds each new contract for A in the shared district.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerChooseCompanyVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.provider.third.IThirdGjOrgCustomerProviderService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The organisations' web side of their customers and contracts over Dubbo. Organisation A (filed in the
 * district, one staff member) has signed company 1; company 2 in the same district is free; organisation B has
 * no filing.
 */
class ThirdOrgCustomerProviderTest extends FwgjTestBase {

    private IThirdGjOrgCustomerProviderService provider;
    /**
     * Kept as a field because one test adds a second district to the same city.
     */
    private OrgWebRows rows;
    private OrgWebRows.Area area;
    private long orgA, orgB, cid1, cid2, customer1;
    /**
     * A's generated name, compared with names the provider returns and with the opt_people it
     * logs.
     */
    private String nameA;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjOrgCustomerProviderService.class);
        rows = new OrgWebRows(jdbcTemplate);
        area = rows.area();
        nameA = "机构甲" + newId();
        orgA = rows.organisation(nameA);
        orgB = rows.organisation("机构乙" + newId());
        long filingA = rows.filing(orgA, area, 2);
        // Only this staff member gets a membership; the check below uses a member-less one, which
        // is why the staff count is 1.
        rows.membership(rows.staff("张三"), orgA, 2, 2);
        cid1 = rows.company("企业一" + newId(), area);
        cid2 = rows.company("企业二" + newId(), area);
        // customer1 carries filingA as its gj_org_id and runs from a year ago to two years ahead.
        customer1 = rows.customer(orgA, filingA, cid1, area, 2);
        rows.check(orgA, customer1, cid1, rows.staff("李四"), 0, 0, 0);
    }

    @Test
    void statisticsOfAnOrganisationAndOfACustomer() {
        GjOrgCheckStatisticVo stats = provider.getGjOrjCheckStatistic(orgA);
        assertThat(stats.getOrgName()).isEqualTo(nameA);
        // The service area name equals the district's name column, the prefix plus its id as
        // OrgWebRows writes it.
        assertThat(stats.getServiceAreaName()).isEqualTo("区" + area.district());
        // One member, one signed company and none near due, since the contract ends two years out.
        assertThat(List.of(stats.getGjUserNum(), stats.getSignedCompanyNum(), stats.getNearDueNum())).containsExactly(1, 1, 0);
        assertThat(stats.getScoreList()).hasSize(1);
        // A null organisation id yields null.
        assertThat(provider.getGjOrjCheckStatistic(null)).isNull();

        // Company 1 is the only signed company, grouped under its district.
        assertThat(provider.getGjOrjCompanyAreaList(orgA)).extracting(GjOrgCompanyAreaVo::getAreaId, GjOrgCompanyAreaVo::getAreaName, GjOrgCompanyAreaVo::getCompanyNum)
                .containsExactly(tuple(area.district(), "区" + area.district(), 1));

        GjOrgCompanyQueryParam query = new GjOrgCompanyQueryParam();
        query.setOrgId(orgA);
        JqGridData<GjOrgCompanyListVo> companies = provider.getGjOrgCompanyList(query);
        assertThat(companies.getRecords()).isEqualTo(1);
        // Company 2 is unsigned, so only company 1 is listed.
        assertThat(companies.getRows()).extracting(GjOrgCompanyListVo::getCid).containsExactly(cid1);

        GjOrgCustomerStatisticVo customer = provider.getGjOrjCustomerStatistic(customer1);
        assertThat(customer.getUnitName()).startsWith("企业一");
        assertThat(customer.getCheckedTotalNum()).isEqualTo(1);
        // About 730 days remain, as the contract ends two years from today.
        assertThat(customer.getExpirationDays()).isGreaterThan(700);
        // Far from its end, so the contract is not open for renewal.
        assertThat(customer.getCheckContinueGjOrgCustomer()).isFalse();
    }

    @Test
    void signingAFreeCompanyThenResubmittingAndCancelling() {
        // Signing company 2 stores state 1, source 2 and area ids filled from the district's tree,
        // and logs type 2 value 21 under A's name.
        long id = provider.addGjOrgCustomer(signing(cid2, 1));
        Map<String, Object> row = jdbcTemplate.queryForMap("select state, source, area_id1, area_id3, is_show_data from third_gj_org_customer where id = ?", id);
        assertThat(row).isEqualTo(Map.of("state", 1, "source", 2, "area_id1", area.province(), "area_id3", area.district(), "is_show_data", 1));
        assertThat(logs(id, 2)).containsExactly(Map.of("opt_value", 21, "opt_people", nameA));
        // Signing the same company again while the first is in flow is refused.
        assertThatThrownBy(() -> provider.addGjOrgCustomer(signing(cid2, 1))).hasMessageContaining("该企业已签约或在签约流程中！");

        GjOrgCustomerVo contract = provider.getGjOrgCustomer(id);
        assertThat(contract.getOrgName()).isEqualTo(nameA);
        assertThat(provider.getLastGjOrgCustomer(orgA, cid2).getId()).isEqualTo(id);
        assertThat(provider.checkPermission(id, orgA)).isTrue();
        assertThat(provider.checkPermission(id, orgB)).isFalse();

        GjOrgCustomerAddParam again = signing(cid2, 1);
        again.setId(id);
        // Resubmission is allowed only from state 3, which the next statement forces directly.
        assertThatThrownBy(() -> provider.submitGjOrgCustomer(again)).hasMessageContaining("签约被退回的才能重新提交审核！");
        jdbcTemplate.update("update third_gj_org_customer set state = 3 where id = ?", id);
        // After resubmission the contract is back in state 1.
        provider.submitGjOrgCustomer(again);
        assertThat(jdbcTemplate.queryForObject("select state from third_gj_org_customer where id = ?", Integer.class, id)).isEqualTo(1);

        // Cancelling sets state 4 and the reason, and logs type 3 value 31.
        provider.cancelGjOrgCustomer(customer1, "不再合作", nameA);
        assertThat(jdbcTemplate.queryForMap("select state, cancel_reason from third_gj_org_customer where id = ?", customer1))
                .isEqualTo(Map.of("state", 4, "cancel_reason", "不再合作"));
        assertThat(logs(customer1, 3)).containsExactly(Map.of("opt_value", 31, "opt_people", nameA));
    }

    @Test
    void aRenewalIsOnlyTakenWithinSixtyDaysOfTheEnd() {
        // Two years from its end, renewal is closed and a type 2 signing fails.
        assertThat(provider.checkContinueGjOrgCustomer(cid1, orgA)).isFalse();
        assertThatThrownBy(() -> provider.addGjOrgCustomer(signing(cid1, 2))).hasMessageContaining("该企业已存在续约流程中！");

        // Moving the end to 45 days away brings it inside the 60-day window.
        jdbcTemplate.update("update third_gj_org_customer set expire_time = date_add(curdate(), interval 45 day) where id = ?", customer1);
        assertThat(provider.checkContinueGjOrgCustomer(cid1, orgA)).isTrue();
        // The renewal is stored with state 1, type 2 and is_show_data 0, where the first signing
        // got 1.
        long renewal = provider.addGjOrgCustomer(signing(cid1, 2));
        assertThat(jdbcTemplate.queryForMap("select state, type, is_show_data from third_gj_org_customer where id = ?", renewal))
                .isEqualTo(Map.of("state", 1, "type", 2, "is_show_data", 0));
        GjOrgCompanyQueryParam history = new GjOrgCompanyQueryParam();
        history.setOrgId(orgA);
        history.setType(2);
        // Listing with type 2 ties the signed company to its renewal contract id.
        assertThat(provider.getGjOrgCompanyList(history).getRows()).extracting(GjOrgCompanyListVo::getRenewalCustomerId).containsExactly(renewal);
    }

    @Test
    void companySearchHistoryAndSignedCompanies() {
        assertThat(provider.searchCompanyWithGjOrg(orgA, "企业")).extracting(GjOrgCustomerChooseCompanyVo::getCid).containsExactlyInAnyOrder(cid1, cid2);
        // The text is trimmed and also matches the unified social credit code, "U" plus the
        // company id.
        assertThat(provider.searchCompanyWithGjOrg(orgA, " U" + cid2 + " ")).extracting(GjOrgCustomerChooseCompanyVo::getCid).containsExactly(cid2);
        // Blank text yields null.
        assertThat(provider.searchCompanyWithGjOrg(orgA, " ")).isNull();
        // Organisation B has no filing, and its search yields null.
        assertThat(provider.searchCompanyWithGjOrg(orgB, "企业")).isNull();

        CompanyCustomerSearchParam history = new CompanyCustomerSearchParam();
        history.setOrgId(orgA);
        assertThat(provider.listCustomerHistoryForOrj(history).getRows()).extracting(GjOrgSignCompHistoryVo::getGjOrgCustomerId, GjOrgSignCompHistoryVo::getCid)
                .containsExactly(tuple(customer1, cid1));

        // Only company 1 is signed, mapped to A; company 2 has no entry.
        assertThat(provider.getSignedEnterpriseIdList(List.of(cid1, cid2))).isEqualTo(Map.of(cid1, orgA));
    }

    @Test
    void aCompanyMovedOutOfTheFiledDistrictIsOutOfRange() {
        long elsewhere = rows.otherDistrict(area);
        // Type 1 change record moving company 1 from the filed district to another district of the
        // same city.
        jdbcTemplate.update("insert into company_change_record (id, cid, type, before_area_id, after_area_id) values (?, ?, 1, ?, ?)",
                newId(), cid1, area.district(), elsewhere);
        // The update moves customer1's area ids to the new district and marks it out of range.
        provider.searchAndUpdateCustomerAboutRange(cid1, LocalDate.now());
        assertThat(jdbcTemplate.queryForMap("select area_id, area_id3, is_in_range from third_gj_org_customer where id = ?", customer1))
                .isEqualTo(Map.of("area_id", elsewhere, "area_id3", elsewhere, "is_in_range", 0));
    }

    /**
     * Builds a signing for A in the shared district with belong type 0, running a year from now;
     * the tests pass type 1 to sign and 2 to renew.
     */
    private GjOrgCustomerAddParam signing(long cid, int type) {
        GjOrgCustomerAddParam param = new GjOrgCustomerAddParam();
        param.setOrgId(orgA);
        param.setCid(cid);
        param.setUnitName("企业");
        param.setAreaId(area.district());
        param.setBelongType((byte) 0);
        param.setType(type);
        param.setContractFileId("1");
        param.setSignTime(new Date());
        // 365 days in ms is 31,536,000,000, so the literal must be long.
        param.setExpireTime(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        return param;
    }

    /**
     * Valid audit logs (is_valid = 1) of one business id and type.
     */
    private List<Map<String, Object>> logs(long businessId, int type) {
        return jdbcTemplate.queryForList("select opt_value, opt_people from third_gj_org_audit_log where business_id = ? and type = ? and is_valid = 1",
                businessId, type);
    }
}
