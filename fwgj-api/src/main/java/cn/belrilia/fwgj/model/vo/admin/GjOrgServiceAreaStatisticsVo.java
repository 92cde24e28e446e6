/*
 * Serializable per-area statistics row with Lombok accessors, built either empty or through the
 * three-argument constructor.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分公司列表 - 服务区域统计
 */
@Data
@NoArgsConstructor
public class GjOrgServiceAreaStatisticsVo implements Serializable {

    private static final long serialVersionUID = -1L;

    /**
     * 归集机构表ID
     */
    private Long gjOrgId;

    /**
     * 区域ID
     */
    private Long areaId;

    /**
     * 服务名称
     */
    private String baName;

    /**
     * 所属区域-级别
     */
    private Integer level;

    /**
     * 所属区域-所属级别
     */
    private Integer belongType;

    /**
     * 管辖公积金数量
     */
    private Integer unitNum;

    /**
     * 构造方法
     */
    public GjOrgServiceAreaStatisticsVo(Long areaId, String baName, Integer unitNum) {
        // The constructor fills only area id, name and count; gjOrgId, level and belongType stay
        // null until their generated setters are called.
        this.areaId = areaId;
        this.baName = baName;
        this.unitNum = unitNum;
    }
}
