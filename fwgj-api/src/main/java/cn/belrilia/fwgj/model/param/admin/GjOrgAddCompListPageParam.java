/*
 * Extends JqGridParam with an area id and area level for a paged list query, and its equals and
 * hashCode include the inherited fields.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 管家添加服务关系列表参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjOrgAddCompListPageParam extends JqGridParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long areaId;
    private Integer areaLevel;
}
