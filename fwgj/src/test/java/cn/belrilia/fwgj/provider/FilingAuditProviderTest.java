/*
 * Exercises the supervisors' filing audit service through its Dubbo interface. The rows come fresh
 * from SupervisorSideRows before each test, so every count asserted comes only from them. Setup
 * gives organisation A a pending filing (state 1) and B a passed one (state 2), each with one
 * member. The tests read the area statistics and the filtered list, the filing detail and the
 * staff lists. They then pass A's filing and return B's, checking the rows and the audit entries
 * the service writes; audit builds the request and logs reads the entries back.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjFilingAudit.IThirdGjOrgFilingAuditServiceProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The supervisors' filing audit over Dubbo: organisation A has a pending filing and a pending staff member,
 * organisation B a passed filing and one too.
 */
class FilingAuditProviderTest extends FwgjTestBase {

    private IThirdGjOrgFilingAuditServiceProvider provider;
    private SupervisorSideRows.Area area;
    private long orgA, orgB, filingA, filingB, logA, logB;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjOrgFilingAuditServiceProvider.class);
        SupervisorSideRows rows = new SupervisorSideRows(jdbcTemplate);
        area = rows.area();
        // A gets null and B gets "3" as the second argument; the last test expects B's org_types
        // to still read "3" after its filing is returned, while A's becomes "12" once passed.
        orgA = rows.organisation("机构甲" + newId(), null);
        orgB = rows.organisation("机构乙" + newId(), "3");
        // The third argument is the filing state: A's filing is pending (1) and B's is passed (2).
        filingA = rows.filing(orgA, area, 1);
        filingB = rows.filing(orgB, area, 2);
        // Both memberships take 1 and 2 as their last two arguments; getGjUserList(orgA, 1) then
        // finds logA, and passing A's filing turns logA's state to 2.
        logA = rows.membership(rows.staff("张三"), orgA, 1, 2);
        logB = rows.membership(rows.staff("李四"), orgB, 1, 2);
    }

    @Test
    void statisticsAndListShowTheFilingsOfTheArea() {
        GjFilingAuditListParam param = new GjFilingAuditListParam();
        param.setAreaId(area.city());
        param.setAreaLevel(2);
        param.setLoginAdminAreaLevel(2);
        List<GjFilingAuditStatisticsVo> stats = provider.fwgjFilingAuditStatisticsPageData(param);
        assertThat(stats).extracting(GjFilingAuditStatisticsVo::getAreaId, GjFilingAuditStatisticsVo::getAreaLevel,
                        GjFilingAuditStatisticsVo::getPendingAuditNum, GjFilingAuditStatisticsVo::getGjOrgNum)
                .containsExactly(tuple(area.city(), 2, "1", "1"), tuple(area.district(), 3, "1", "1"));
        // A real update time is expected, not the "-" placeholder.
        assertThat(stats.get(0).getUpdateTimeStr()).isNotEqualTo("-");

        param.setAreaId(area.district());
        param.setAreaLevel(3);
        // Narrowing to the district and state 1 leaves only A's pending filing, so the grid holds
        // one record.
        param.setState((byte) 1);
        JqGridData<GjFilingAuditVo> page = provider.fwgjFilingAuditPageData(param);
        assertThat(page.getRecords()).isEqualTo(1);
        assertThat(page.getRows()).extracting(GjFilingAuditVo::getId, GjFilingAuditVo::getOrgId, GjFilingAuditVo::getState)
                .containsExactly(tuple(filingA, orgA, 1));
        assertThat(page.getRows().get(0).getContactName()).startsWith("联系人");
    }

    @Test
    void detailAndStaffOfAnOrganisation() {
        GjOrgFilingDetailVo detail = provider.getGjOrgFilingDetailVo(filingA);
        assertThat(detail.getId()).isEqualTo(orgA);
        assertThat(detail.getOrgName()).startsWith("机构甲");
        assertThat(detail.getCreditCode()).isEqualTo("CC" + orgA);
        assertThat(detail.getApplyFile()).isEqualTo("1,2");

        assertThat(provider.getGjUserList(orgA, 1)).extracting(ThirdGjUserVo::getGjUserLogId, ThirdGjUserVo::getFullname)
                .containsExactly(tuple(logA, "张三"));
        // State 2 finds nobody, since A's only member is still pending.
        assertThat(provider.getGjUserList(orgA, 2)).isEmpty();
        // the user service answers null when no organisation is given
        assertThat(provider.getGjUserList(null, 1)).isNull();
    }

    @Test
    void passingAFilingPassesItsPendingStaffAndReturningOneSaysWhy() {
        provider.fwgjFilingAudit(audit(filingA, orgA, 2, null));
        // Passing (state 2) moves both the filing and A's pending member to state 2 and sets
        // org_types to "12".
        assertThat(jdbcTemplate.queryForObject("select state from third_gj_org where id = ?", Integer.class, filingA)).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("select state from third_gj_user_log where id = ?", Integer.class, logA)).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("select org_types from third_organization where id = ?", String.class, orgA)).isEqualTo("12");
        // One filing entry with opt_value 12 records the pass and the number of staff added, here
        // one.
        assertThat(logs(filingA, 1)).containsExactly(Map.of("opt_value", 12, "opt_desc", "备案成功，添加1名管家人员"));
        assertThat(logs(logA, 4)).containsExactly(Map.of("opt_value", 402, "opt_desc", "通过服务管家备案添加"));

        // Returning (state 3) sets B's member to state 3 with the reason prefixed. The filing
        // entry carries opt_value 13 and the bare reason, no membership entry is written, and
        // org_types keeps its "3".
        provider.fwgjFilingAudit(audit(filingB, orgB, 3, "材料不全"));
        assertThat(jdbcTemplate.queryForMap("select state, reason from third_gj_user_log where id = ?", logB))
                .isEqualTo(Map.of("state", 3, "reason", "备案审核被退回：材料不全"));
        assertThat(logs(filingB, 1)).containsExactly(Map.of("opt_value", 13, "opt_desc", "材料不全"));
        assertThat(logs(logB, 4)).isEmpty();
        assertThat(jdbcTemplate.queryForObject("select org_types from third_organization where id = ?", String.class, orgB)).isEqualTo("3");
    }

    /**
     * The reason may be null, as for the pass, and the operator name is fixed.
     */
    private GjFilingAuditParam audit(long gjOrgId, long orgId, int state, String reason) {
        GjFilingAuditParam param = new GjFilingAuditParam();
        param.setGjOrgId(gjOrgId);
        param.setOrgId(orgId);
        param.setState(state);
        param.setReason(reason);
        param.setOptPeople("监管员");
        return param;
    }

    /**
     * Only valid entries count; type 1 entries hang on a filing id, type 4 entries on a membership
     * id.
     */
    private List<Map<String, Object>> logs(long businessId, int type) {
        return jdbcTemplate.queryForList("select opt_value, opt_desc from third_gj_org_audit_log where business_id = ? and type = ? and is_valid = 1",
                businessId, type);
    }
}
