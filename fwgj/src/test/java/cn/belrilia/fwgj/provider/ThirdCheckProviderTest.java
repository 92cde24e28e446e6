/*
 * Exercises the check and back-fill provider through a Dubbo consumer, over rows that OrgWebRows
 * builds fresh before each test, so every list and count sees only this test's area, organisations
 * and companies. Setup gives organisation A two checks and organisation B one; both organisations
 * check company 2. It hangs two hazards off A's checks and adds a type 7 audit log marking B's
 * check as submitted. Tests call the provider, then confirm results from the returned pages or by
 * reading the tables through jdbcTemplate. The last test also calls the in-process bean, so it can
 * see thread-local paging state.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.fwgj.provider.third.IThirdGjCheckProviderService;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjListVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjSearch;
import com.github.pagehelper.PageHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The organisations' web side of checks and back-fills over Dubbo. Organisation A's staff member checked
 * company 1 (done, one open hazard) and company 2 (over 30 days late, cannot be back-filled); organisation B's
 * staff member checked company 2 as well (late, back-fill waiting for audit).
 */
class ThirdCheckProviderTest extends FwgjTestBase {

    /**
     * Bean called directly, so PageHelper's thread-local page can be inspected on the test thread
     * after the call returns.
     */
    @Autowired
    private IThirdGjCheckProviderService localProvider;
    /**
     * Proxy from dubboConsumer, rebuilt in each setup; every call but one in these tests goes
     * through it.
     */
    private IThirdGjCheckProviderService provider;
    private OrgWebRows.Area area;
    /**
     * Ids kept for assertions: checkDone, checkLate and checkUnaudited are the three checks, while
     * hazard and pastHazard are the reform_item_basic ids.
     */
    private long orgA, orgB, staffA, cid1, cid2, checkDone, checkLate, checkUnaudited, hazard, pastHazard;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjCheckProviderService.class);
        OrgWebRows rows = new OrgWebRows(jdbcTemplate);
        area = rows.area();
        orgA = rows.organisation("机构甲" + newId());
        orgB = rows.organisation("机构乙" + newId());
        staffA = rows.staff("张三");
        long staffB = rows.staff("李四");
        // Both memberships get state 2 and forbidden state 2, so the two organisations' staff
        // stand alike.
        rows.membership(staffA, orgA, 2, 2);
        rows.membership(staffB, orgB, 2, 2);
        cid1 = rows.company("企业一" + newId(), area);
        cid2 = rows.company("企业二" + newId(), area);
        // Customers get a null filing id; customer3 ties organisation B to company 2, which is how
        // company 2 ends up with checks from two organisations.
        long customer1 = rows.customer(orgA, null, cid1, area, 2);
        long customer2 = rows.customer(orgA, null, cid2, area, 2);
        long customer3 = rows.customer(orgB, null, cid2, area, 2);
        // The last three arguments are warning, supply and supply audit states: 0/0/0 for the done
        // check, 3/2/0 for the late one and 2/2/1 for B's, which the warning and back-fill lists
        // tell apart.
        checkDone = rows.check(orgA, customer1, cid1, staffA, 0, 0, 0);
        checkLate = rows.check(orgA, customer2, cid2, staffA, 3, 2, 0);
        checkUnaudited = rows.check(orgB, customer3, cid2, staffB, 2, 2, 1);
        // hazard belongs to checkDone with status 1; pastHazard comes from checkLate but is filed
        // on company 1, so company 1 has one hazard from its own check and one raised elsewhere.
        hazard = rows.reform(checkDone, cid1, orgA, staffA, 1);
        pastHazard = rows.reform(checkLate, cid1, orgA, staffA, 3);
        // Type 7 log with value 701 on B's check; its opt_desc is what listUnauditedSupplyForSup
        // returns as the reason.
        jdbcTemplate.update("insert into third_gj_org_audit_log (id, type, business_id, opt_value, opt, opt_desc) values (?, 7, ?, 701, '提交补录', '漏检')",
                newId(), checkUnaudited);
    }

    @Test
    void checksOfAStaffMemberAndOfACompany() {
        GjCheckQueryParam query = new GjCheckQueryParam();
        query.setGjUserId(staffA);
        query.setOrgId(orgA);
        // Filtering by staff member and organisation gives A's two checks; B's check on company 2
        // stays out.
        JqGridData<GjCheckListVo> page = provider.getGjCheckListData(query);
        assertThat(page.getRecords()).isEqualTo(2);
        assertThat(page.getRows()).extracting(GjCheckListVo::getId).containsExactlyInAnyOrder(checkDone, checkLate);

        // Start of a 60-day window; the long literal keeps 60 * 86,400,000 = 5,184,000,000 ms from
        // overflowing int.
        Date from = new Date(System.currentTimeMillis() - 60L * 24 * 3600 * 1000);
        // Company 2's two checks, each done a month ago and so inside the window, come back with
        // the name of the organisation that made them.
        assertThat(provider.listCheckInfoForGjOrj(cid2, from, new Date())).extracting(CheckRecordVo::getId, CheckRecordVo::getOrgName)
                .containsExactlyInAnyOrder(tuple(checkLate, jdbcTemplate.queryForObject("select name from third_organization where id = ?", String.class, orgA)),
                        tuple(checkUnaudited, jdbcTemplate.queryForObject("select name from third_organization where id = ?", String.class, orgB)));
        // Company 1's single check counts one unreformed risk, the status 1 hazard.
        assertThat(provider.listCheckInfoForGjOrj(cid1, from, new Date()).get(0).getReformStasticsVo().getUnReformRiskNum()).isEqualTo(1);
        // A null company id yields null rather than an empty list.
        assertThat(provider.listCheckInfoForGjOrj(null, from, new Date())).isNull();
    }

    @Test
    void summaryOfACheckListsItsHazardsFirstThenTheCompanysOpenOnes() {
        CheckVo summary = provider.getCheckSummaryInfoForOrj(checkDone);
        assertThat(summary.getCheckInfoVo().getOrgName()).startsWith("机构甲");
        // Only the hazard found by this check counts in the statistics, though the list below
        // shows two.
        assertThat(summary.getReformStasticsVo().getReformRiskNum()).isEqualTo(1);
        // Hazards found by this check come first (flag 1), then the company's other open hazard
        // (flag 0), which the next assertion shows is pastHazard.
        assertThat(summary.getReformListVo()).extracting(ReformListVo::getIsThisFind).containsExactly(1, 0);
        assertThat(summary.getReformListVo().get(1).getReformName()).isEqualTo("隐患" + pastHazard);

        RiskReformGjSearch search = new RiskReformGjSearch();
        search.setOrgId(orgA);
        search.setCid(cid1);
        // Both hazards carry organisation A and company 1, so both match this search.
        JqGridData<RiskReformGjListVo> reforms = provider.getGjReformListData(search);
        assertThat(reforms.getRows()).extracting(RiskReformGjListVo::getId).containsExactlyInAnyOrder(hazard, pastHazard);
    }

    @Test
    void warningAndBackFillLists() {
        GjOrgWarningCheckParam forOrg = new GjOrgWarningCheckParam();
        forOrg.setOrgId(orgA);
        // Of A's checks only checkLate comes back, with belong type 0 from its company.
        assertThat(provider.getGjOrgWarningCheckListForOrg(forOrg).getRows()).extracting(GjOrgWarningCheckVo::getId, GjOrgWarningCheckVo::getBelongType)
                .containsExactly(tuple(checkLate, 0));
        // Without an organisation id the rows are null.
        assertThat(provider.getGjOrgWarningCheckListForOrg(new GjOrgWarningCheckParam()).getRows()).isNull();

        GjOrgWarningCheckParam forSup = new GjOrgWarningCheckParam();
        // The city id covers the district where every row in this setup sits.
        forSup.setAreaId(area.city());
        // Both late checks appear, one from each organisation; the done check does not.
        assertThat(provider.listWarningCheckForSup(forSup).getRows()).extracting(GjOrgWarningCheckVo::getId)
                .containsExactlyInAnyOrder(checkLate, checkUnaudited);
        GjOrgWarningCheckParam noArea = new GjOrgWarningCheckParam();
        // With no area filter and only a login user id, no rows come back.
        noArea.setLoginUserId(7L);
        assertThat(provider.listWarningCheckForSup(noArea).getRows()).isNullOrEmpty();
        // Only B's check has supply audit state 1, and its reason is read from the setup's audit
        // log.
        assertThat(provider.listUnauditedSupplyForSup(forSup).getRows()).extracting(GjOrgWarningCheckVo::getId, GjOrgWarningCheckVo::getReason)
                .containsExactly(tuple(checkUnaudited, "漏检"));
        // Raising the done check's supply status to 4 puts it, alone, in the completed list.
        jdbcTemplate.update("update third_gj_check_info set supply_status = 4 where id = ?", checkDone);
        assertThat(provider.listSupplyCompletedForSup(forSup).getRows()).extracting(GjOrgWarningCheckVo::getId).containsExactly(checkDone);
    }

    @Test
    void submittingAndAuditingABackFillLeaveAHistory() {
        GjOrgWarningCheckParam submit = new GjOrgWarningCheckParam();
        submit.setCheckInfoId(checkLate);
        submit.setOptName("机构甲");
        submit.setReason("企业停产");
        // Submitting moves checkLate from supply 2/audit 0 to 2/1 and logs value 701 under the
        // submitter's name.
        provider.submitSupply(submit);
        assertThat(state(checkLate)).isEqualTo(Map.of("supply_status", 2, "supply_audit_state", 1));
        // A second submit while the audit state is 1 is refused.
        assertThatThrownBy(() -> provider.submitSupply(submit)).hasMessageContaining("当前补录已处于待审核！");

        GjOrgWarningCheckParam audit = new GjOrgWarningCheckParam();
        audit.setCheckInfoId(checkLate);
        audit.setOptName("监管员");
        audit.setSupplyAuditState(2);
        // Audit state 2 sets supply 1/audit 2 and logs value 702 under the auditor's name.
        provider.auditSupply(audit);
        assertThat(state(checkLate)).isEqualTo(Map.of("supply_status", 1, "supply_audit_state", 2));
        audit.setSupplyAuditState(1);
        // Once audited, a further audit with state 1 fails with the parameter message.
        assertThatThrownBy(() -> provider.auditSupply(audit)).hasMessageContaining("参数异常！");

        GjOrgWarningCheckParam history = new GjOrgWarningCheckParam();
        history.setCheckInfoId(checkLate);
        // Only the two entries written here appear; the setup's 701 log belongs to checkUnaudited.
        assertThat(provider.listSupplyHistory(history).getRows()).extracting(ThirdGjOrgAuditLog::getOptValue, ThirdGjOrgAuditLog::getOptPeople)
                .containsExactlyInAnyOrder(tuple(702, "监管员"), tuple(701, "机构甲"));
        // without a check there is no history, and no paging is left behind for the thread's next query
        assertThat(localProvider.listSupplyHistory(new GjOrgWarningCheckParam())).isNull();
        // A null page proves the early return left nothing pending for the thread.
        assertThat(PageHelper.getLocalPage()).isNull();
    }

    /**
     * Reads both supply columns into a map, so the asserts can compare it with Map.of; that
     * equality holds only if the driver returns Integer values.
     */
    private Map<String, Object> state(long checkId) {
        return jdbcTemplate.queryForMap("select supply_status, supply_audit_state from third_gj_check_info where id = ?", checkId);
    }
}
