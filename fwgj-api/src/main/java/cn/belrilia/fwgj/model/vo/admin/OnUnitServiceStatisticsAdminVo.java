/*
 * Carries one inspected unit's service statistics for admin views as a serializable Lombok @Data
 * bean, with its details, contact, area and organization data, signing and overdue state,
 * half-year inspection flags and pending counts.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OnUnitServiceStatisticsAdminVo implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 4118431926403456438L;

    /**
     * Public, unlike most fields here, so it can be read or set directly as well as through the
     * generated accessors.
     */
    public Long cid;

    /**
     * 被巡检单位名称
     */
    private String unitName;

    /**
     * 监管单位
     */
    private String supervisionUnit;

    /**
     * 安管人员名称
     */
    private String occManagerName;

    private String occManagerTel;

    private Long areaId;

    /**
     * 详细地址
     */
    private String areaAddress;

    /**
     * 所属客户
     */
    private Long customerId;

    private Long orgId;

    private String orgName;

    /**
     * 距离签约结束时间相差天数
     */
    public Integer remainingSigningTime;

    /**
     * 是否逾期
     */
    private Integer isInspectionOverdue;

    /**
     * 上半年巡检 0未巡检，1已巡检
     */
    private Integer firstCheckStatus;

    /**
     * 下半年巡检 0未巡检，1已巡检
     */
    private Integer secondCheckStatus;

    /**
     * 服务数量
     */
    private Integer serviceNum;

    /**
     * 待整改数量
     */
    private Integer toBeRectifiedNum;

    /**
     * 待验收数量
     */
    private Integer toBeAcceptedNum;

    /**
     * 当前流程周期的下半年开始时间
     */
    private Date secondHalfCycleStartTime;
}
