/*
 * List query for organization info management, combining jqGrid paging and sorting with area and
 * login filters.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * callSuper makes the inherited grid fields count in equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjOrgInfoManageListParam extends JqGridParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long areaId;
    private Integer areaLevel;
    private Long loginAreaId;
    private Integer loginAreaLevel;
    /**
     * 类型
     */
    private Integer type;
}
