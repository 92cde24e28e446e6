/*
 * Carries one review action applied to many signing records at once; @NotNull rejects only a
 * missing id list or operation type, so an empty list still passes, and operator and reason are
 * unchecked.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 批量处理补充信息审核
 */
@Data
public class AddedInfoReviewBatchParam implements Serializable {
    private static final long serialVersionUID = 1674521422652621939L;

    /**
     * 管家与机构的签约id
     */
    @NotNull(message = "管家与机构的签约id不能为空")
    private List<Long> thirdGjUserLogIdList;

    /**
     * 操作类型
     */
    @NotNull(message = "操作类型不能为空")
    private Integer optType;

    /**
     * 操作人id
     */
    private Long operator;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 审核不通过原因
     */
    private String reason;

}
