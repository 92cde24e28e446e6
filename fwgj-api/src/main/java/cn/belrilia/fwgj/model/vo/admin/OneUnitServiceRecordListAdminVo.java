package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 单一机构服务记录列表VO(后台审核管理-隐患排查与整改录入-服务记录)
 */
@Data
public class OneUnitServiceRecordListAdminVo implements Serializable {

    private static final long serialVersionUID = 4118431926403456438L;

    /**
     * 检查信息id
     */
    private Long checkInfoId;

    /**
     * 检查名称,检查表的检查名称/APP巡检任务的名称/运营端app登录名称
     */
    private String checkName;

    /**
     * 服务机构名称
     */
    private String serviceOrg;

    /**
     * 检查人
     */
    private String fullname;

    /**
     * 检查时间
     */
    private Date checkTime;

    /**
     * 检查状态(0待处理 1完成检查情况 参考ActiveStatusEnum)
     */
    private Integer checkStatus;

    /**
     * 检查完成状态(1:按时完成 2:超时完成 null:未完成  参考InspectMainDoneTypeEnum)
     */
    private Integer doneType;

    /**
     * 停用状态(1停用 0未停用 非停用展示企业部分 参考EnableEnum)
     */
    private Integer stopType;

    /**
     * 预警状态( 0:空 1: 红  2: 橙   3: 黄)
     */
    private Integer warningStatus;

    /**
     * 补录状态( 0: 正常  1 :补录不合格)
     */
    private Integer supplyStatus;

    /**
     * 补录是否被审核(1:待审核 2:已审核 null 或其他:未被审核 参考AuditStatusEnum)
     */
    private Integer supplyAuditState;

    /**
     * APP的类型(0:巡检任务 1:技防任务 2:日常巡检任务 3:IOT设备任务 4:公用设施任务, 申请类型传0并且该属性为null 参考AppTypeEnum)
     */
    private Integer identificationType;

    /**
     * 是否事件中心自动生成(0:否 1:是 参考ActiveStatusEnum 视频推流监控独有)
     */
    private Integer isAutoCreate;

    /**
     * 隐患数量（总）
     */
    private Integer riskNum;

    /**
     * 已整改隐患数量
     */
    private Integer rectifiedNum;

    /**
     * 待整改隐患数量
     */
    private Integer toBeRectifiedNum;

    /**
     * 待验收隐患数量
     */
    private Integer toBeAcceptedNum;

}
