// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.platform.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划及其各级上级（level 1 省、2 市、3 区县、4 街道）
 */
@Data
public class AreaModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private String name;
    /** 全称 */
    private String fullname;
    private Byte level;
    private Long provinceId;
    private String provinceName;
    private Long cityId;
    private String cityName;
    /** 区县id */
    private Long areaId;
    private String areaName;
    private Long streetId;
    private String streetName;
}
