package cn.belrilia.fwgj.provider.third;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjListVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjSearch;

import java.util.Date;
import java.util.List;

/**
 * Check, reform and warning-sheet supply queries. The supply flow uses one GjOrgWarningCheckParam
 * for the status, completed, unaudited and history listings, and also for submitSupply and
 * auditSupply.
 */
public interface IThirdGjCheckProviderService {

    JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam param);

    /**
     * startDate and endDate bound the check records listed for the given company id (cid).
     */
    List<CheckRecordVo> listCheckInfoForGjOrj(Long cid, Date startDate, Date endDate);

    CheckVo getCheckSummaryInfoForOrj(Long checkId);

    JqGridData<RiskReformGjListVo> getGjReformListData(RiskReformGjSearch search);


    /**
     * Org-side listing of warning checks. The ForSup methods below take the same parameter type.
     */
    JqGridData<GjOrgWarningCheckVo> getGjOrgWarningCheckListForOrg(GjOrgWarningCheckParam param);

    /**
     * 警告单的补充通道 状态查询
     *
     * @param param 查询参数
     * @return 查询结果
     */
    JqGridData<GjOrgWarningCheckVo> listWarningCheckForSup(GjOrgWarningCheckParam param);

    /**
     * 保安公司警报单补充通道 已补充完成查询
     *
     * @param param 查询参数
     * @return 查询结果
     */
    JqGridData<GjOrgWarningCheckVo> listSupplyCompletedForSup(GjOrgWarningCheckParam param);

    /**
     * 补充记录查询
     *
     * @param param 查询参数
     * @return 查询结果
     */
    JqGridData<ThirdGjOrgAuditLog> listSupplyHistory(GjOrgWarningCheckParam param);

    /**
     * 保安公司警报单补充通道 未审核查询
     *
     * @param param 查询参数
     * @return 查询结果
     */
    JqGridData<GjOrgWarningCheckVo> listUnauditedSupplyForSup(GjOrgWarningCheckParam param);

    /**
     * 保安公司警报单提交补充通道
     *
     * @param param 提交参数
     */
    void submitSupply(GjOrgWarningCheckParam param);


    /**
     * 保安公司警报单补充审核
     *
     * @param param 审核参数
     */
    void auditSupply(GjOrgWarningCheckParam param);

}
