/*
 * Carries filter values for an admin list query on top of the inherited JqGridParam fields, and
 * equals and hashCode also compare those inherited fields because callSuper is true.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 服务公司备案审核列表参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjFilingAuditListParam extends JqGridParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long areaId;
    private Integer areaLevel;
    private Integer loginAdminAreaLevel;

    /**
     * Typed as Byte here, while GjFilingAuditParam carries its state as Integer.
     */
    private Byte state;
}
