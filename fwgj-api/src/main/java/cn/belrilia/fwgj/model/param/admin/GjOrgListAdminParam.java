/*
 * Query naming the steward user whose organizations are listed, optionally for one statistics
 * year.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

@Data
public class GjOrgListAdminParam implements Serializable {
    private static final long serialVersionUID = -659979266483840205L;

    /**
     * Validation rejects a null id with this message.
     */
    @NotNull(message = "管家用户id不能为空")
    private Long gjUserId;

    /**
     * 选择的统计年份
     */
    private Integer year;
}
