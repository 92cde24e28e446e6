package cn.belrilia.fwgj.model.param;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 整改记录新增or修改入参
 *
 */
@Data
public class SaveReformRecordParam {
    /**
     * 修改时，整改记录Id
     */
    private Long cid;

    /**
     * 整改单ID
     */
    @NotNull
    private Long reformId;

    /**
     * 验收负责人
     */
    @NotNull
    private String acceptanceDirectorName;

    /**
     * 验收相关附件
     */
    private String acceptanceFiles;

    /**
     * 状态
     */
    @NotNull
    private Integer status;

    /**
     * 整改内容情况说明
     */
    @Length(max = 2000)
    private String situationDescription;

    /**
     * 当前处理人Id
     */
    private Long userId;

    /**
     * 当前处理人名称
     */
    private String fullName;
}
