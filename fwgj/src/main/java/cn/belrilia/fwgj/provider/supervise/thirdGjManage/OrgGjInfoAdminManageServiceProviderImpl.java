/*
 * Answers administrator requests about third-party organisations over Dubbo, covering statistics
 * grids, audit and re-audit lists with their tab counts, option lists, audit actions and signing
 * status changes. Nearly every method hands its param unchanged to the injected manage service and
 * returns that service's result as is, so paging, filtering and validation for those calls happen
 * there. The exception is the audit log grid, which pages and queries the audit log service
 * directly. That method relies on PageHelper's per-thread paging state, so its query must be the
 * first one run after paging starts.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjManage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.manage.IOrgGjInfoAdminManageService;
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
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dubbo provider that passes each call straight to IOrgGjInfoAdminManageService; only
 * getGjAuditLogList queries and pages here itself.
 */
@DubboService
public class OrgGjInfoAdminManageServiceProviderImpl implements IOrgGjInfoAdminManageServiceProvider {

    /**
     * Receives every call except getGjAuditLogList, and nothing in this class changes its params
     * or results on the way.
     */
    @Autowired
    private IOrgGjInfoAdminManageService orgGjInfoAdminManageService;

    /**
     * Used only by getGjAuditLogList, for the two audit log queries.
     */
    @Autowired
    private IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;

    /**
     * Like the other delegating methods, this does no null check, so a null param reaches the
     * manage service as it is. The JqGridData comes back already built there.
     */
    @Override
    public JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam param) {
        return orgGjInfoAdminManageService.getOrgGJStatisticsListForAdmin(param);
    }

    @Override
    public OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam param) {
        return orgGjInfoAdminManageService.getOneOrgGJInfoStatisticsForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam param) {
        return orgGjInfoAdminManageService.getGjServiceListForAdmin(param);
    }

    /**
     * Returns the service's year list unchanged; an empty or null list is passed on as received.
     */
    @Override
    public List<Integer> getGjServiceYearList(GjServiceYearListParam param) {
        return orgGjInfoAdminManageService.getGjServiceYearList(param);
    }

    /**
     * Takes the same param type as getOrgOptListForAdmin below but calls a different service
     * method, so a caller must pick the one it means.
     */
    @Override
    public List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam param) {
        return orgGjInfoAdminManageService.getGjOrgSelectListForAdmin(param);
    }

    /**
     * Same input type as the method above, yet a separate service call whose result may differ for
     * the same param.
     */
    @Override
    public List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam param) {
        return orgGjInfoAdminManageService.getOrgOptListForAdmin(param);
    }

    @Override
    public JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditList(OrgAuditListParam param) {
        return orgGjInfoAdminManageService.getOrgAuditList(param);
    }

    @Override
    public List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatistics(OrgAuditTabStatisticsParam param) {
        return orgGjInfoAdminManageService.getOrgAuditTabStatistics(param);
    }

    @Override
    public JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param) {
        return orgGjInfoAdminManageService.getOrgGjAddedInfoAuditListForAdmin(param);
    }

    @Override
    public List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param) {
        return orgGjInfoAdminManageService.getOrgGjAddedAuditTabStatistics(param);
    }

    /**
     * Returns nothing, so the caller learns of a failed review only through an exception thrown by
     * the service, which propagates out of this method unchanged.
     */
    @Override
    public void auditAddedInfoReview(AddedInfoReviewBatchParam param) {
        orgGjInfoAdminManageService.auditAddedInfoReview(param);
    }

    /**
     * As with the review call, no result is returned and any exception from the service passes
     * straight through.
     */
    @Override
    public void changeSigningStatus(ChangeSigningStatusParam param) {
        orgGjInfoAdminManageService.changeSigningStatus(param);
    }

    @Override
    public JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param) {
        return orgGjInfoAdminManageService.getOrgGjForbiddenListForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam param) {
        return orgGjInfoAdminManageService.getOrgGjAuditAgainList(param);
    }

    @Override
    public List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatistics(OrgGjAuditAgainTabStatisticsParam param) {
        return orgGjInfoAdminManageService.getOrgGjAuditAgainTabStatistics(param);
    }

    /**
     * Takes a batch param like auditAddedInfoReview and likewise returns nothing; exceptions from
     * the service reach the caller unchanged.
     */
    @Override
    public void auditRestartInfo(AuditRestartInfoBatchParam param) {
        orgGjInfoAdminManageService.auditRestartInfo(param);
    }

    @Override
    public OneOrgStatisticsVo getOneOrgStatistics(OneOrgStatisticsParam param) {
        return orgGjInfoAdminManageService.getOneOrgStatistics(param);
    }

    /**
     * The param must be non-null, because getPage and getRows are read before any ID is checked,
     * and a null param fails there with a NullPointerException.
     */
    @Override
    public JqGridData<ThirdGjOrgAuditLog> getGjAuditLogList(GjAuditLogListParam param) {
        // PageHelper pages the next query run on this thread, so this must stay directly before
        // the audit log query with nothing that queries in between. If neither ID is set, no query
        // follows, so the page is cleared below rather than left for the thread's next query.
        PageHelper.startPage(param.getPage(), param.getRows());
        // Stays null when the param has neither a log ID nor a user ID, and that null is what
        // reaches JqGridData.
        List<ThirdGjOrgAuditLog> list = null;
        // 如果存在日志ID，按日志ID查询日志数据
        if (param.getGjUserLogId() != null){
            // The log ID takes precedence: when both IDs are set, the user ID is ignored. Both
            // branches keep only logs of type third_gj_user_log.
            list = thirdGjOrgAuditLogService.getGjOrgAuditLogList(param.getGjUserLogId(), ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue());
        }
        // 否则如果存在用户ID，查询该用户相关的所有日志数据
        else if(param.getGjUserId() != null){
            // This is the first query after startPage on this path, so PageHelper pages it, and it
            // returns a Page. Without that, the cast in the return statement would fail.
            list = thirdGjOrgAuditLogService.getAllGjOrgAuditLogList(param.getGjUserId(), ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue());
        } else {
            // On this path the list stays null. Casting null to Page in the return does not throw
            // in Java, so JqGridData receives a null page and handles it however it does.
            PageHelper.clearPage();
        }

        // The cast works only because the list comes from the query PageHelper intercepted, which
        // returns a Page carrying the total count the grid needs.
        return new JqGridData<>((Page<ThirdGjOrgAuditLog>) list, param);
    }
}
