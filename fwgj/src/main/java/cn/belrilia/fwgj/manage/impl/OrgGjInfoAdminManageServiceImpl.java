/*
 * Serves the admin side of organisation and worker management: list and statistics queries pass
 * straight through to the user, check-info, user-log, organisation and customer services, while
 * the audit operations change batches of ThirdGjUserLog rows. Each batch operation dispatches on
 * optType 0 or 1, loads the rows by id, sets state or forbidden fields plus the operator, builds
 * one ThirdGjOrgAuditLog per row that points back to it, and then writes the rows and the audit
 * records. The class runs read-only by default, and the write entry points declare their own
 * read-write transactions.
 */
package cn.belrilia.fwgj.manage.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjUserLogStateEnums;
import cn.belrilia.fwgj.manage.IOrgGjInfoAdminManageService;
import cn.belrilia.fwgj.model.param.admin.AddedInfoReviewBatchParam;
import cn.belrilia.fwgj.model.param.admin.AuditRestartInfoBatchParam;
import cn.belrilia.fwgj.model.param.admin.ChangeSigningStatusParam;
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
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.smarthse.framework.exception.ServiceException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@Transactional(readOnly = true)
public class OrgGjInfoAdminManageServiceImpl implements IOrgGjInfoAdminManageService {

    @Autowired
    private IThirdGjUserService thirdGjUserService;

    @Autowired
    private IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;

    @Autowired
    private IThirdGjCheckInfoService thirdGjCheckInfoService;

    @Autowired
    private IThirdGjUserLogService thirdGjUserLogService;

    @Autowired
    private IThirdGjOrgService thirdGjOrgService;

    @Autowired
    private IThirdGjOrgCustomerService thirdGjOrgCustomerService;

    /**
     * The query methods from here down to getOrgGjAddedAuditTabStatistics add no logic; paging,
     * filtering and counting all happen in the delegated service, inside the class-wide read-only
     * transaction.
     */
    @Override
    public JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam param) {
        return thirdGjUserService.getOrgGJStatisticsListForAdmin(param);
    }

    @Override
    public OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam param) {
        // Single-record counterpart of the statistics list above, also answered entirely by the
        // user service.
        return thirdGjUserService.getOneOrgGJInfoStatisticsForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam param) {
        return thirdGjCheckInfoService.getGjServiceListForAdmin(param);
    }

    @Override
    public List<Integer> getGjServiceYearList(GjServiceYearListParam param) {
        return thirdGjCheckInfoService.getGjServiceYearListForAdmin(param);
    }

    @Override
    public List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam param) {
        return thirdGjUserLogService.getGjOrgSelectListForAdmin(param);
    }

    /**
     * Takes the same parameter type as the select list above but is served by a different query on
     * the user-log service.
     */
    @Override
    public List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam param) {
        return thirdGjUserLogService.getOrgOptListForAdmin(param);
    }

    @Override
    public JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditList(OrgAuditListParam param) {
        return thirdGjUserService.getOrgAuditListForAdmin(param);
    }

    @Override
    public List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatistics(OrgAuditTabStatisticsParam param) {
        return thirdGjUserService.getOrgAuditTabStatisticsForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param) {
        return thirdGjUserService.getOrgGjAddedInfoAuditListForAdmin(param);
    }

    @Override
    public List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param) {
        return thirdGjUserService.getOrgGjAddedAuditTabStatistics(param);
    }

    @Override
    @Transactional
    public void auditAddedInfoReview(AddedInfoReviewBatchParam param) {
        // Type 0 returns the whole batch and type 1 approves it; any other value throws before any
        // row is read or written.
        if (param.getOptType() == 0) {//退回
            returnAddedInfoReview(param);
        } else if (param.getOptType() == 1) {//批准
            approveAddedInfoReview(param);
        } else {
            throw new ServiceException("操作类型错误");
        }
    }

    /**
     * 批准添加信息审核
     *
     * @param param
     */
    @Transactional
    public void approveAddedInfoReview(AddedInfoReviewBatchParam param) {

        // Runs inside the transaction opened by auditAddedInfoReview when called from it; only ids
        // that match stored rows come back, so unknown ids are skipped without error.
        List<Long> thirdGjUserLogIdList = param.getThirdGjUserLogIdList();
        //批量更新添加审核
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(thirdGjUserLogIdList);
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        // Each row is marked passed, with the shared reason and operator, and gets one audit
        // record whose business id is the row's own id.
        thirdGjUserLogList.forEach(e -> {
            e.setState(ThirdGjUserLogStateEnums.PASS.getValue());
            e.setReason(param.getReason());
            e.setUpdateBy(param.getOperator());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            // The setters chain, each returning the audit record itself; the type value marks the
            // business id as a third_gj_user_log id.
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptName())
                    .setOptDesc(param.getReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        // Rows are updated before the audit records are inserted, and both writes share one
        // transaction, so the audit trail holds one record per updated row.
        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        thirdGjOrgAuditLogService.saveBatch(auditLogs);
    }

    /**
     * 退回添加信息审核
     *
     * @param param
     */
    @Transactional
    public void returnAddedInfoReview(AddedInfoReviewBatchParam param) {
        // Mirrors the approval path but sets the refused state and logs the user_log_state_3
        // operation; the reason is stored on the row and as the audit description.
        List<Long> thirdGjUserLogIdList = param.getThirdGjUserLogIdList();
        //批量更新添加审核
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(thirdGjUserLogIdList);
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        thirdGjUserLogList.forEach(e -> {
            e.setState(ThirdGjUserLogStateEnums.REFUED.getValue());
            e.setReason(param.getReason());
            e.setUpdateBy(param.getOperator());
            e.setReason(param.getReason());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_state_3.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_state_3.getOptName())
                    .setOptDesc(param.getReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        thirdGjOrgAuditLogService.saveBatch(auditLogs);

    }

    /**
     * 修改签约状态
     *
     * @param param
     */
    @Override
    @Transactional
    public void changeSigningStatus(ChangeSigningStatusParam param) {
        // Type 0 disables signing and type 1 re-enables it; other values throw a ServiceException
        // before any lookup.
        if (param.getOptType() == 0) {//禁用
            disableSigningStatus(param);
        } else if (param.getOptType() == 1) {//启用
            enableSigningStatus(param);
        } else {
            throw new ServiceException("操作类型错误");
        }
    }

    /**
     * 禁用签约状态
     *
     * @param param
     */
    @Transactional
    public void disableSigningStatus(ChangeSigningStatusParam param) {
        // The ids come from getGjUserLogIdList here, not from getThirdGjUserLogIdList as in the
        // review flows.
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(param.getGjUserLogIdList());
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        thirdGjUserLogList.forEach(e -> {
            // Disabling sets the forbidden state, stamps the forbidden date and stores the reason
            // in the forbidden reason field, which is separate from the review reason field; it
            // logs user_log_opt_4.
            e.setForbiddenState(ThirdGjUserLogForbiddenStateEnum.Forbidden.getValue());
            // new Date() is taken for each row, so rows in one batch can carry slightly different
            // timestamps.
            e.setForbiddenDate(new Date());
            e.setUpdateBy(param.getOperator());
            e.setForbiddenReason(param.getReason());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_opt_4.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_opt_4.getOptName())
                    .setOptDesc(param.getReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        // The reason given on disable is kept both on the row and as the audit description.
        thirdGjOrgAuditLogService.saveBatch(auditLogs);
    }

    /**
     * 启用签约状态
     *
     * @param param
     */
    @Transactional
    public void enableSigningStatus(ChangeSigningStatusParam param) {
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(param.getGjUserLogIdList());
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        thirdGjUserLogList.forEach(e -> {
            // Enabling restores the PASS forbidden state, which getOrgList in the home service
            // treats as not disabled, and overwrites the forbidden date with the enable time; the
            // earlier forbidden reason stays on the row, while the new reason only reaches the
            // audit record as user_log_opt_2.
            e.setForbiddenState(ThirdGjUserLogForbiddenStateEnum.PASS.getValue());
            e.setForbiddenDate(new Date());
            e.setUpdateBy(param.getOperator());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_opt_2.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_opt_2.getOptName())
                    .setOptDesc(param.getReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        thirdGjOrgAuditLogService.saveBatch(auditLogs);
    }

    /**
     * 生成审核日志
     *
     * @param businessId
     * @param typeEnum
     * @param optEnum
     * @param optDesc
     * @param optor
     * @param optorName
     * @return
     */
    public ThirdGjOrgAuditLog genLog(Long businessId, ThirdGjOrgAuditLogTypeEnum typeEnum, ThirdGjOrgAuditOptEnum optEnum,
                                     String optDesc, Long optor, String optorName) {
        // Builds the same audit record as the inline blocks in the batch methods but does not save
        // it; the caller must persist it, for example through saveBatch.
        ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
        auditLog.setOptValue(optEnum.getOptValue())
                .setBusinessId(businessId)
                .setType(typeEnum.getValue())
                .setOpt(optEnum.getOptName())
                .setOptDesc(optDesc)
                .setOptPeople(optorName)
                .setCreateBy(optor)
                .setUpdateBy(optor);
        return auditLog;
    }

    /**
     * 重新开启工解员获取列表
     *
     * @param param
     * @return
     */
    @Override
    public JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param) {
        return thirdGjUserService.getOrgGjForbiddenListForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam param) {
        return thirdGjUserService.getOrgGjAuditAgainList(param);
    }

    @Override
    public List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatistics(OrgGjAuditAgainTabStatisticsParam param) {
        return thirdGjUserService.getOrgGjAuditAgainTabStatisticsForAdmin(param);
    }

    @Override
    @Transactional
    public void auditRestartInfo(AuditRestartInfoBatchParam param) {
        // Type 0 rejects the restart request and type 1 grants it; other values throw before any
        // row is touched.
        if (param.getOptType() == 0) {//拒绝
            returnRestartInfo(param);
        } else if (param.getOptType() == 1) {//同意
            approveRestartInfo(param);
        } else {
            throw new ServiceException("操作类型错误");
        }
    }

    @Override
    public OneOrgStatisticsVo getOneOrgStatistics(OneOrgStatisticsParam param) {
        // Material information is the base object; if none exists for the parameter, null is
        // returned and the score, company and worker counts are not queried.
        OneOrgStatisticsVo vo = thirdGjOrgService.getMaterialInformation(param);
        if (vo == null) return null;

        //获取机构得分情况
        vo.setOrgScoreList(thirdGjOrgService.getScoreListByOrgId(param.getOid()));

        //签约企业数量
        vo.setSignedCompanyNum(thirdGjOrgCustomerService.getSignedCompanyNumByOrgId(param.getOid()));

        //工解员数量
        vo.setGjNum(thirdGjUserLogService.getGjUserNumByOrgId((param.getOid())));

        // The returned object carries material, scores, signed company count and worker count
        // together.
        return vo;
    }

    /**
     * 拒绝重启
     *
     * @param param
     */
    @Transactional
    public void returnRestartInfo(AuditRestartInfoBatchParam param) {
        // A refused restart sets the forbidden state to REFUED and stores the rejection text in
        // the forbidden reason, read from getForbiddenReason rather than getReason.
        List<Long> thirdGjUserLogIdList = param.getThirdGjUserLogIdList();
        //批量更新重启信息审核
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(thirdGjUserLogIdList);
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        thirdGjUserLogList.forEach(e -> {
            e.setForbiddenState(ThirdGjUserLogForbiddenStateEnum.REFUED.getValue());
            e.setForbiddenReason(param.getForbiddenReason());
            e.setUpdateBy(param.getOperator());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            // The audit operation is user_log_state_3, the same value used when added info is
            // returned, so the two kinds of rejection share an operation code and differ only in
            // the row fields they change.
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_state_3.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_state_3.getOptName())
                    .setOptDesc(param.getForbiddenReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        thirdGjOrgAuditLogService.saveBatch(auditLogs);
    }

    /**
     * 同意重启
     *
     * @param param
     */
    @Transactional
    public void approveRestartInfo(AuditRestartInfoBatchParam param) {
        // Granting a restart sets the forbidden state back to PASS and overwrites the forbidden
        // reason with the approval text; unlike enableSigningStatus, it leaves the forbidden date
        // unchanged.
        List<Long> thirdGjUserLogIdList = param.getThirdGjUserLogIdList();
        //批量更新重启申请审核
        List<ThirdGjUserLog> thirdGjUserLogList = thirdGjUserLogService.listByIds(thirdGjUserLogIdList);
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        thirdGjUserLogList.forEach(e -> {
            e.setForbiddenState(ThirdGjUserLogForbiddenStateEnum.PASS.getValue());
            e.setForbiddenReason(param.getForbiddenReason());
            e.setUpdateBy(param.getOperator());
            ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
            // Logged as user_log_state_2, the same operation value as an approved added-info
            // review.
            auditLog.setOptValue(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptValue())
                    .setBusinessId(e.getId())
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptName())
                    .setOptDesc(param.getForbiddenReason())
                    .setOptPeople(param.getOperatorName())
                    .setCreateBy(param.getOperator())
                    .setUpdateBy(param.getOperator());
            auditLogs.add(auditLog);
        });

        // Same order as the other batch writes: rows first, then one audit record per row, within
        // the caller's transaction.
        thirdGjUserLogService.updateBatchById(thirdGjUserLogList);
        thirdGjOrgAuditLogService.saveBatch(auditLogs);

    }

}
