/*
 * Holds one area's statistics row for admin views: the area's id, level and names, and boxed
 * counts of bound units, stewards and units in each contract or cycle state. Any count may be
 * null. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 每个地区的统计数据(按服务，以及多个村/社区/社会单位统计)
 *
 */
@Data
public class UnitServiceAreaStatisticsAdminVo implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 5636997709607877753L;

    /** 区域id */
    private Long areaId;

    /** 区域编码等级1=区县, 2=街道/乡镇, 3=村/社区 */
    private Byte areaLevel;

    /** 区域名称 */
    private String areaName;

    /** 绑定单位数量 */
    private Integer orgNum;

    /** 管家数量 */
    private Integer gjNum;

    /** 曾经签约合同数量 */
    private Integer onceContractedUnitNum;

    /** 在合同中数量 */
    private Integer contractedUnitNum;

    /** 即将到期合同数量 */
    private Integer aboutToExpireUnitNum;

    /** 未服务数量 */
    private Integer unservicedUnitNum;

    /** 警报数量 */
    private Integer alarmUnitNum;

    /** 签约期上半数量 */
    private Integer upperHalfCycleServicedUnitNum;

    /** 签约期下半数量 */
    private Integer lowerHalfCycleServicedUnitNum;

    /** 回访周期上半数目 */
    private Integer upperHalfCycleUnitNum;

    /** 回访周期下半数目 */
    private Integer lowerHalfCycleUnitNum;

    /** 全名 */
    private String fullname;

    /** 企业等级 */
    @Deprecated
    private Integer enterpriseLevel;

    /** 0/null=local, 1=中间层 */
    private Integer belongType;

    /**
     * Mutable java.util.Date that the Lombok getter and setter pass through without copying, so a
     * change made through any holder's reference is shared.
     */
    private Date latestUpdateTime;
}
