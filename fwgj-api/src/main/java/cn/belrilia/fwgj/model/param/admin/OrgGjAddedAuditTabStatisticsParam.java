/*
 * Carries only the organization id needed to count added-information audits, rejected by Bean
 * Validation when null.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 单位审核->网管->新增信息审核
 *
 */
@Data
public class OrgGjAddedAuditTabStatisticsParam implements Serializable {
    private static final long serialVersionUID = 7323273577846963155L;


    @NotNull(message = "机构id不能为空")
    private Long oid;
}
