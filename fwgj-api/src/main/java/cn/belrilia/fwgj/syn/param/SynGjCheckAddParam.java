/*
 * Sync request that adds one check together with its item data. @NotNull rejects a missing check
 * or checkItem, and @Valid makes validation descend into both so that their own constraints are
 * enforced.
 */
package cn.belrilia.fwgj.syn.param;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * 同步新增检查（检查信息 + 检查项）
 */
@Data
public class SynGjCheckAddParam implements Serializable {

    private static final long serialVersionUID = -7265213301881091175L;

    /**
     * 检查信息
     */
    @Valid
    @NotNull
    private CheckInfoParam check;

    /**
     * 检查项
     */
    @Valid
    @NotNull
    private CheckItemParam checkItem;
}
