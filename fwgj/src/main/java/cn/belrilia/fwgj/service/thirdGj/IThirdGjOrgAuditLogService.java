package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;

import java.util.List;

/**
 * <p>第三方机构确认日志 服务类</p>
 *
 */
public interface IThirdGjOrgAuditLogService extends IService<ThirdGjOrgAuditLog> {

    /**
     * 获取单位服务确认记录
     *
     * @param businessId 业务id
     * @param type       日志类型
     * @return 审核日志
     */
    List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type);

    /**
     * 获取某个消防机构的所有注册单位的签约变更信息（签到或解约时的变更）
     *
     * @param param 参数
     * @return grid
     */
    JqGridData<GjOrgSignCompHistoryVo> getGjOrgSignAllCompLog(GjOrgSignCompLogParam param);

    /**
     * 获取某个消防机构的某个注册单位的签约变更信息
     *
     * @param type   日志类型
     * @param orgId      机构id
     * @param cid  单位id
     * @return list
     */
    List<ThirdGjOrgAuditLog> getGjOrgSignOneCompLog(Integer type, Long orgId, Long cid);

    /**
     * 获取单位所有服务确认记录
     *
     * @param gjUserId 管家用户id
     * @param type 日志类型
     * @return logs
     */
    List<ThirdGjOrgAuditLog> getAllGjOrgAuditLogList(Long gjUserId, Integer type);

    /**
     * 区、县级管理人员补充信息列表
     *
     * @param param 参数
     * @return list
     */
    JqGridData<ThirdGjOrgAuditLog> listSupplyAuditLog(GjOrgWarningCheckParam param, Integer type);

    /**
     * 添加补充标注记录
     *
     * @param checkInfo 检查信息
     * @param param     参数
     * @return log
     */
    ThirdGjOrgAuditLog addSupplyAuditLog(ThirdGjCheckInfo checkInfo, GjOrgWarningCheckParam param);

    /**
     * 获取补充信息记录填写的补充原因
     *
     * @param checkInfoId 检查id
     * @return reason
     */
    String getSupplyReasonByCheckInfoId(Long checkInfoId);
}
