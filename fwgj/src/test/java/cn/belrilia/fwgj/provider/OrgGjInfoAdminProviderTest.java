/*
 * Exercises the supervisors' staff administration service through its Dubbo interface. Fresh rows
 * from SupervisorSideRows mean every count comes only from what a test made. Setup gives
 * organisations A and B passed filings in the same area, with A's scored 90, and one member each
 * with states 2 and 2. Tests add checks, risks, contracts and further memberships, then read the
 * workload, service-record, selector, audit-list and tab-count queries. They also drive the
 * review, signing and restart decisions, checking the membership rows and the latest audit entry
 * that logOf reads back.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.AddedInfoReviewBatchParam;
import cn.belrilia.fwgj.model.param.admin.AuditRestartInfoBatchParam;
import cn.belrilia.fwgj.model.param.admin.ChangeSigningStatusParam;
import cn.belrilia.fwgj.model.param.admin.GjAuditLogListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgListAdminParam;
import cn.belrilia.fwgj.model.param.admin.GjServiceYearListParam;
import cn.belrilia.fwgj.model.param.admin.OneOrgStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedInfoAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjForbiddenListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjServiceListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OneOrgStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditStatisticsListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAddedAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjForbiddenListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjServiceListAdminVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjManage.IOrgGjInfoAdminManageServiceProvider;
import com.github.pagehelper.PageHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The supervisors' staff administration over Dubbo. Organisations A and B have passed filings in an area
 * of their own; staff member 1 is approved in A, staff member 2 in B.
 */
class OrgGjInfoAdminProviderTest extends FwgjTestBase {

    private IOrgGjInfoAdminManageServiceProvider provider;
    /**
     * Kept as a field so tests can add staff and memberships after setup.
     */
    private SupervisorSideRows rows;
    private SupervisorSideRows.Area area;
    private long orgA, orgB, staff1, staff2, log1, log2;

    /**
     * The in-process bean, used where the call must run on the test's own thread.
     */
    @Autowired
    private IOrgGjInfoAdminManageServiceProvider localProvider;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IOrgGjInfoAdminManageServiceProvider.class);
        rows = new SupervisorSideRows(jdbcTemplate);
        area = rows.area();
        orgA = rows.organisation("机构甲" + newId(), "12");
        orgB = rows.organisation("机构乙" + newId(), "12");
        // rows.filing returns the filing id, whose score is set to 90 so
        // statisticsOfOneOrganisation finds it in the score list.
        jdbcTemplate.update("update third_gj_org set score = 90 where id = ?", rows.filing(orgA, area, 2));
        rows.filing(orgB, area, 2);
        staff1 = rows.staff("张三");
        staff2 = rows.staff("李四");
        // The arguments are staff, organisation, then two states. Later tests expect a 0 in the
        // last place to show as forbidden and a 1 to show as a restart request.
        log1 = rows.membership(staff1, orgA, 2, 2);
        log2 = rows.membership(staff2, orgB, 2, 2);
    }

    /** a done check of staff member 1 for a company of organisation A in the given year */
    private long check(int year) {
        // The company id is fresh and only check_time fixes the year, so check(2023) and
        // check(2022) fall into different service years.
        long id = newId();
        jdbcTemplate.update("insert into third_gj_check_info (id, check_name, org_id, gj_user_id, cid, unit_name, check_status, check_time) values (?, ?, ?, ?, ?, ?, 2, ?)",
                id, "检查" + year, orgA, staff1, newId(), "单位" + id, year + "-05-01 10:00:00");
        return id;
    }

    @Test
    void workloadStatisticsOfTheStaffInTheArea() {
        check(2023);
        // One done check plus one open risk (status 1) created by staff1 in 2023 give staff1 1
        // company overall, 1 this year and 1 risk; staff2 made nothing and shows zeros.
        jdbcTemplate.update("insert into reform_item_basic (id, name, reform_item_source, create_by, find_time, status) values (?, '隐患', 9, ?, '2023-05-01', 1)",
                newId(), staff1);
        OrgGjStatisticsListParam list = new OrgGjStatisticsListParam();
        list.setAreaId(area.district());
        list.setAreaLevel((byte) 3);
        list.setCurrentYear(2023);
        assertThat(provider.getOrgGJStatisticsListForAdmin(list).getRows())
                .extracting(OrgGjListAdminVo::getId, OrgGjListAdminVo::getCompanyTotalNum,
                        OrgGjListAdminVo::getCurrentYearCompanyTotalNum, OrgGjListAdminVo::getCurrentYearRiskNum)
                .containsExactlyInAnyOrder(tuple(staff1, 1, 1, 1), tuple(staff2, 0, 0, 0));

        OrgGjStatisticsParam one = new OrgGjStatisticsParam();
        one.setGjUserId(staff1);
        one.setCurrentYear(2023);
        OrgGjAdminVo vo = provider.getOneOrgGJInfoStatisticsForAdmin(one);
        assertThat(vo.getOrgNames()).startsWith("机构甲");
        // The same risk, still at status 1, counts as unresolved.
        assertThat(vo.getUnresolvedRiskNum()).isEqualTo(1);
        assertThat(vo.getAccountStatus()).isZero();
    }

    @Test
    void serviceRecordsAndTheirYears() {
        long check2023 = check(2023);
        // Filtering on 2023 leaves only check2023, but the 2022 check still adds its year, so the
        // year list reads newest first: 2023, 2022.
        check(2022);
        OrgGjServiceListParam param = new OrgGjServiceListParam();
        param.setGjUserId(staff1);
        param.setOid(orgA);
        param.setCurrentYear(2023);
        JqGridData<OrgGjServiceListAdminVo> page = provider.getGjServiceListForAdmin(param);
        assertThat(page.getRecords()).isEqualTo(1);
        assertThat(page.getRows()).extracting(OrgGjServiceListAdminVo::getCheckInfoId, OrgGjServiceListAdminVo::getCheckName)
                .containsExactly(tuple(check2023, "检查2023"));

        GjServiceYearListParam years = new GjServiceYearListParam();
        years.setGjUserId(staff1);
        assertThat(provider.getGjServiceYearList(years)).containsExactly(2023, 2022);
    }

    @Test
    void selectorsOfTheOrganisationsOfAStaffMember() {
        check(2023);
        // staff1 also joins B with 0 in the last place, so the options list both memberships, A's
        // first, with forbidden states 2 and 0.
        long logB = rows.membership(staff1, orgB, 2, 0);
        GjOrgListAdminParam param = new GjOrgListAdminParam();
        param.setGjUserId(staff1);
        assertThat(provider.getOrgOptListForAdmin(param)).extracting(GjOrgListAdminVo::getGjUserLogId, GjOrgListAdminVo::getForbiddenState)
                .containsExactly(tuple(log1, 2), tuple(logB, 0));
        param.setYear(2023);
        // With a year set, only organisations where the member has a check in that year remain;
        // the only check is with A in 2023.
        assertThat(provider.getGjOrgSelectListForAdmin(param)).extracting(GjOrgListAdminVo::getOrgId).containsExactly(orgA);
    }

    @Test
    void organisationsWithStaffToAuditAndTheirTabCounts() {
        // This adds a pending member to A and a member of B with 1 in the last place. List type 1
        // then shows A with one to audit, list type 3 shows B, and the tabs count 1 to audit, 0
        // forbidden and 1 to audit again.
        rows.membership(rows.staff("王五"), orgA, 1, 2);
        rows.membership(rows.staff("赵六"), orgB, 2, 1);
        OrgAuditListParam param = new OrgAuditListParam();
        param.setAreaId(area.district());
        param.setAreaLevel((byte) 3);
        param.setListType(1);
        assertThat(provider.getOrgAuditList(param).getRows()).extracting(OrgAuditStatisticsListAdminVo::getOrgId, OrgAuditStatisticsListAdminVo::getToBeAuditNum)
                .containsExactly(tuple(String.valueOf(orgA), 1));
        param.setListType(3);
        assertThat(provider.getOrgAuditList(param).getRows()).extracting(OrgAuditStatisticsListAdminVo::getOrgId).containsExactly(String.valueOf(orgB));

        OrgAuditTabStatisticsParam tabs = new OrgAuditTabStatisticsParam();
        tabs.setAreaId(area.district());
        tabs.setAreaLevel((byte) 3);
        assertThat(provider.getOrgAuditTabStatistics(tabs)).extracting(OrgAuditTabStatisticsAdminVo::getToBeAuditNum,
                OrgAuditTabStatisticsAdminVo::getForbiddenNum, OrgAuditTabStatisticsAdminVo::getAuditAgainNum).containsExactly(tuple(1, 0, 1));
    }

    @Test
    void newStaffAreListedCountedAndReviewed() {
        // Two pending members of A, both listed under signing status 1.
        long pass = rows.membership(rows.staff("王五"), orgA, 1, 2);
        long back = rows.membership(rows.staff("赵六"), orgA, 1, 2);
        OrgGjAddedInfoAuditListParam list = new OrgGjAddedInfoAuditListParam();
        list.setOid(orgA);
        list.setSigningStatus(1);
        assertThat(provider.getOrgGjAddedInfoAuditListForAdmin(list).getRows()).extracting(OrgGjAuditListAdminVo::getThirdGjUserLogId)
                .containsExactlyInAnyOrder(pass, back);

        // Opt type 1 passes and 0 returns, and the returned row gets state 3 with the reason as
        // given. Each decision leaves a type 4 entry, 402 or 403, whose text is the reason.
        provider.auditAddedInfoReview(review(pass, 1, "符合"));
        provider.auditAddedInfoReview(review(back, 0, "证件不清"));
        assertThat(jdbcTemplate.queryForMap("select state, reason from third_gj_user_log where id = ?", back))
                .isEqualTo(Map.of("state", 3, "reason", "证件不清"));
        assertThat(logOf(pass)).isEqualTo(Map.of("opt_value", 402, "opt_desc", "符合"));
        assertThat(logOf(back)).isEqualTo(Map.of("opt_value", 403, "opt_desc", "证件不清"));

        // None are left waiting after the decisions. Passed counts staff1 from setup plus the one
        // just passed, giving 2, and returned counts 1.
        OrgGjAddedAuditTabStatisticsParam tabs = new OrgGjAddedAuditTabStatisticsParam();
        tabs.setOid(orgA);
        assertThat(provider.getOrgGjAddedAuditTabStatistics(tabs)).extracting(OrgGjAddedAuditTabStatisticsAdminVo::getToBeReviewedNum,
                OrgGjAddedAuditTabStatisticsAdminVo::getPassedNum, OrgGjAddedAuditTabStatisticsAdminVo::getReturnedNum).containsExactly(tuple(0, 2, 1));

        // Opt type 5 is refused with a message.
        assertThatThrownBy(() -> provider.auditAddedInfoReview(review(pass, 5, null))).hasMessageContaining("操作类型错误");
    }

    @Test
    void signingIsSwitchedOffAndOn() {
        ChangeSigningStatusParam param = new ChangeSigningStatusParam();
        param.setGjUserLogIdList(List.of(log1));
        // Opt type 0 switches signing off: forbidden_state becomes 0, the reason is stored and a
        // 44 entry is written.
        param.setOptType(0);
        param.setReason("违规");
        param.setOperatorName("监管员");
        provider.changeSigningStatus(param);
        assertThat(jdbcTemplate.queryForMap("select forbidden_state, forbidden_reason from third_gj_user_log where id = ?", log1))
                .isEqualTo(Map.of("forbidden_state", 0, "forbidden_reason", "违规"));
        assertThat(logOf(log1)).isEqualTo(Map.of("opt_value", 44, "opt_desc", "违规"));

        // The same param object is reused; opt type 1 switches signing back on, to forbidden_state
        // 2, with a 42 entry carrying the new reason.
        param.setOptType(1);
        param.setReason("整改完成");
        provider.changeSigningStatus(param);
        assertThat(jdbcTemplate.queryForObject("select forbidden_state from third_gj_user_log where id = ?", Integer.class, log1)).isEqualTo(2);
        assertThat(logOf(log1)).isEqualTo(Map.of("opt_value", 42, "opt_desc", "整改完成"));

        // Opt type 2 is refused.
        param.setOptType(2);
        assertThatThrownBy(() -> provider.changeSigningStatus(param)).hasMessageContaining("操作类型错误");
    }

    @Test
    void restartRequestsAreListedCountedAndDecided() {
        // log1 is disabled by direct SQL, so staff1 appears in the forbidden list, with no
        // companies since setup made no checks.
        jdbcTemplate.update("update third_gj_user_log set forbidden_state = 0 where id = ?", log1);
        // Two more members of A with 1 in the last place form the restart requests.
        long asks = rows.membership(rows.staff("王五"), orgA, 2, 1);
        long refused = rows.membership(rows.staff("赵六"), orgA, 2, 1);
        OrgGjForbiddenListParam forbidden = new OrgGjForbiddenListParam();
        forbidden.setOid(orgA);
        assertThat(provider.getOrgGjForbiddenListForAdmin(forbidden).getRows()).extracting(OrgGjForbiddenListAdminVo::getId, OrgGjForbiddenListAdminVo::getCompanyTotalNum)
                .containsExactly(tuple(staff1, 0));
        OrgGjAuditAgainListParam again = new OrgGjAuditAgainListParam();
        again.setOid(orgA);
        assertThat(provider.getOrgGjAuditAgainList(again).getRows()).extracting(OrgGjAuditAgainListAdminVo::getThirdGjUserLogId)
                .containsExactlyInAnyOrder(asks, refused);

        // Agreeing sets forbidden_state to 2 and refusing writes a 403 entry with the reason. The
        // tabs then show 0 waiting and 1 returned.
        provider.auditRestartInfo(restart(asks, 1, "同意"));
        provider.auditRestartInfo(restart(refused, 0, "不同意"));
        assertThat(jdbcTemplate.queryForObject("select forbidden_state from third_gj_user_log where id = ?", Integer.class, asks)).isEqualTo(2);
        assertThat(logOf(refused)).isEqualTo(Map.of("opt_value", 403, "opt_desc", "不同意"));
        OrgGjAuditAgainTabStatisticsParam tabs = new OrgGjAuditAgainTabStatisticsParam();
        tabs.setOid(orgA);
        assertThat(provider.getOrgGjAuditAgainTabStatistics(tabs)).extracting(OrgGjAuditAgainTabStatisticsAdminVo::getToBeReviewedNum,
                OrgGjAuditAgainTabStatisticsAdminVo::getReturnedNum).containsExactly(tuple(0, 1));

        // Opt type -1 is refused.
        assertThatThrownBy(() -> provider.auditRestartInfo(restart(asks, -1, null))).hasMessageContaining("操作类型错误");
    }

    @Test
    void statisticsOfOneOrganisation() {
        // This member is approved but has 0 in the last place, and the expected staff count stays
        // 1.
        rows.membership(rows.staff("王五"), orgA, 2, 0);
        // A bare contract row of A in state 2 gives one signed company.
        jdbcTemplate.update("insert into third_gj_org_customer (id, org_id, cid, unit_name, state) values (?, ?, ?, '单位', 2)", newId(), orgA, newId());
        OneOrgStatisticsParam param = new OneOrgStatisticsParam();
        param.setAreaId(area.district());
        param.setOid(orgA);
        OneOrgStatisticsVo vo = provider.getOneOrgStatistics(param);
        assertThat(vo.getName()).startsWith("机构甲");
        assertThat(vo.getApplyFileIds()).isEqualTo("1,2");
        assertThat(vo.getGjNum()).isEqualTo(1);
        assertThat(vo.getSignedCompanyNum()).isEqualTo(1);
        // The single score is the 90 set during setup.
        assertThat(vo.getOrgScoreList()).singleElement().satisfies(s -> assertThat(s.getScore()).isEqualTo(90));

        // An organisation id with no rows yields null.
        param.setOid(newId());
        assertThat(provider.getOneOrgStatistics(param)).isNull();
    }

    @Test
    void auditLogsOfAMembershipOrOfAllOfAStaffMember() {
        long logB = rows.membership(staff1, orgB, 2, 2);
        ChangeSigningStatusParam off = new ChangeSigningStatusParam();
        off.setGjUserLogIdList(List.of(log1, logB));
        off.setOptType(0);
        // Both of staff1's memberships are switched off in one call without a reason.
        provider.changeSigningStatus(off);

        GjAuditLogListParam param = new GjAuditLogListParam();
        param.setGjUserLogId(log1);
        // By membership id, only log1's entry comes back.
        assertThat(provider.getGjAuditLogList(param).getRows()).extracting(ThirdGjOrgAuditLog::getOpt).containsExactly("管家账号禁用");
        param.setGjUserLogId(null);
        param.setGjUserId(staff1);
        // By staff id, the entries of all of staff1's memberships come back, two here.
        JqGridData<ThirdGjOrgAuditLog> all = provider.getGjAuditLogList(param);
        assertThat(all.getRecords()).isEqualTo(2);
        assertThat(all.getRows()).extracting(ThirdGjOrgAuditLog::getBusinessId).containsExactlyInAnyOrder(log1, logB);

        // neither id: an empty grid, and no page left pending for the next query on the thread
        param.setGjUserId(null);
        // The local bean runs on this thread, so PageHelper's thread-bound page can be inspected
        // right after the call.
        assertThat(localProvider.getGjAuditLogList(param).getRows()).isEmpty();
        assertThat(PageHelper.getLocalPage()).isNull();
    }

    /**
     * Wraps one membership id in the batch list, with the reason in setReason.
     */
    private AddedInfoReviewBatchParam review(long logId, int optType, String reason) {
        AddedInfoReviewBatchParam param = new AddedInfoReviewBatchParam();
        param.setThirdGjUserLogIdList(List.of(logId));
        param.setOptType(optType);
        param.setReason(reason);
        param.setOperatorName("监管员");
        return param;
    }

    /**
     * Restart decisions carry their reason in the forbidden-reason field.
     */
    private AuditRestartInfoBatchParam restart(long logId, int optType, String reason) {
        AuditRestartInfoBatchParam param = new AuditRestartInfoBatchParam();
        param.setThirdGjUserLogIdList(List.of(logId));
        param.setOptType(optType);
        param.setForbiddenReason(reason);
        param.setOperatorName("监管员");
        return param;
    }

    /** the latest audit entry of a membership */
    private Map<String, Object> logOf(long userLogId) {
        // create_date sorts the entries newest first, and id breaks ties between entries written
        // in the same instant, as the off and on switches of one test can be.
        return jdbcTemplate.queryForMap("select opt_value, opt_desc from third_gj_org_audit_log where business_id = ? and type = 4 and is_valid = 1 "
                + "order by create_date desc, id desc limit 1", userLogId);
    }
}
