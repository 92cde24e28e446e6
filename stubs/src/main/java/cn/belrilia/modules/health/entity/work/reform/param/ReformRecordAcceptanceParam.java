// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.entity.work.reform.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 整改验收参数
 */
@Data
public class ReformRecordAcceptanceParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 整改项id（reform_item_basic.id） */
    private Long reformItemId;
    private Long userId;
    private String fullName;
    private String acceptanceResultExplain;
    private String acceptanceDirectorName;
    /** 验收附件id，逗号分隔 */
    private String acceptanceFiles;
    /** 验收结果：0 退回，1 通过 */
    private Byte acceptanceResult;
}
