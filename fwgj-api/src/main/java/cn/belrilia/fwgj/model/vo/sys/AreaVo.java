/*
 * Area node with parentId and the flattened ids and names of its province, city, district and
 * street. Here areaId and areaName mean the district level, not the node's own id, which is id.
 */
package cn.belrilia.fwgj.model.vo.sys;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划（由 AreaModel 转换）
 */
@Data
public class AreaVo implements Serializable {

    private static final long serialVersionUID = -7081035718746471772L;

    private Long id;

    private Long parentId;

    private String name;

    /**
     * 区域级别（1 省，2 市，3 区县，4 街道）
     */
    private Byte level;

    private Long provinceId;

    private String provinceName;

    private Long cityId;

    private String cityName;

    /**
     * 区县id
     */
    private Long areaId;

    /**
     * 区县名称
     */
    private String areaName;

    private Long streetId;

    private String streetName;
}
