/*
 * Carries the area scope for counting unit audits per tab; Lombok @Data supplies accessors.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 单位审核：查询入参对象
 *
 */
@Data
public class OrgAuditTabStatisticsParam implements Serializable {
    private static final long serialVersionUID = -8677600942182338261L;

    @NotNull(message = "区域id不能为空")
    private Long areaId;

    /**
     * Only areaId is required; this field and those below may be null.
     */
    private Byte areaLevel;
    //仅查看自己的单位审核
    private Integer onlyCityLevel;
    //查看区域id
    private Long onlyCityAreaId;
}
