/*
 * Carries the filters for a paged unit-audit table query; it inherits grid paging fields from
 * JqGridParam, and Bean Validation requires areaId and listType.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 单位审核：表格查询入参对象
 *
 */
@Data
public class OrgAuditListParam extends JqGridParam implements Serializable {

    private static final long serialVersionUID = 1674521422652621939L;
    @NotNull(message = "区域id不能为空")
    private Long areaId;
    @NotNull(message = "列表类型不能为空")
    private Integer listType;

    /**
     * This field and the fields below have no constraint and may be null after validation passes.
     */
    private Byte areaLevel;

    //审核状态
    private Integer auditStatus;
    //仅查看自己的单位审核
    private Integer onlyCityLevel;
    //查看区域id
    private Long onlyCityAreaId;
}
