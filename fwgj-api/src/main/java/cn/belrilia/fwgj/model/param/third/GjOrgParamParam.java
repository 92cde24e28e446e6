/*
 * Grid query parameters that add an area id and an area level to the inherited jqGrid fields.
 */
package cn.belrilia.fwgj.model.param.third;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash codes also compare the inherited grid fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GjOrgParamParam extends JqGridParam {

    private static final long serialVersionUID = -571176543393037292L;

    private Long areaId;
    // 区域级别
    private Byte level;
}
