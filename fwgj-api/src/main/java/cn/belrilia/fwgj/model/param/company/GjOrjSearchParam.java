/*
 * Carries the filters and sort choice for a company list query on top of the inherited JqGridParam
 * fields; Lombok generates the accessors, and its equals and hashCode also compare the inherited
 * fields.
 */
package cn.belrilia.fwgj.model.param.company;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @description 公司列表查询参数类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjOrjSearchParam extends JqGridParam {

    /**
     * Changing this value breaks deserialization of instances written with the old one.
     */
    private static final long serialVersionUID = 7463260747839958416L;

    /**
     * 地区id
     */
    private Long areaId;

    /**
     * 公司列表排序类型
     */
    private Integer sort;

    /**
     * 地区权限id列表
     */
    private List<Long> areaIdList;

    /**
     * 公司归属类型
     */
    private Integer belongType;

    /**
     * 地区id
     */
    private Long areaId1;
    /**
     * 地区id
     */
    private Long areaId2;
}
