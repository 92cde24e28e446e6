/*
 * Carries the organization id for counting ban reapplications, which Bean Validation rejects when
 * null.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 网管账号停封 -> 再申请网管：数量统计入参对象
 *
 */
@Data
public class OrgGjAuditAgainTabStatisticsParam implements Serializable {
    private static final long serialVersionUID = 7323273577846963155L;
    @NotNull(message = "机构id不能为空")
    private Long oid;
}
