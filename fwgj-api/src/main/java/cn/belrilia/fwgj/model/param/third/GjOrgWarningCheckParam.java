/*
 * Carries the filters for listing organization warning checks (organization, operator name, check
 * record, warning, supplement and audit states, area) on top of the paging and sorting fields
 * inherited from JqGridParam.
 */
package cn.belrilia.fwgj.model.param.third;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * equals and hashCode include the inherited grid fields because callSuper is true, but toString
 * lists only the fields declared here.
 */
@ToString
@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
public class GjOrgWarningCheckParam extends JqGridParam {
    private static final long serialVersionUID = -94094708075369152L;

    /**
     * 机构id
     */
    private Long orgId;

    private String optName;

    private Integer belongType;


    private Long checkInfoId;

    /**
     * 告警状态
     */
    private Integer warningStatus;

    /**
     * 补充状态
     */
    private Integer supplyStatus;

    /**
     * 补充审核状态
     */
    private Integer supplyAuditState;

    private String reason;

    private Long areaId;

    private Integer areaLevel;


}
