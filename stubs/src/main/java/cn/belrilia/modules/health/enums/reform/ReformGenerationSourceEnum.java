// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.reform;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 隐患产生来源（检查项所属的业务）
 */
@Getter
@AllArgsConstructor
public enum ReformGenerationSourceEnum {

    /** 其他 */
    OTHER((byte) 0),
    /** 职业病危害因素检测 */
    DETECTION((byte) 20),
    /** 职业健康体检 */
    TJ((byte) 30),
    /** 职业禁忌证调岗 */
    type_40((byte) 40),
    /** 疑似职业病报告和诊断 */
    type_50((byte) 50),
    /** 警示标识与告知卡 */
    WARNING_SIGNS((byte) 60),
    /** 危害项目申报 */
    DECLARE((byte) 70),
    /** 负责人和管理员培训 */
    TRAIN((byte) 80),
    /** 个人防护用品 */
    PROTECTION((byte) 90),
    /** 建设项目"三同时" */
    THREE_TIME((byte) 100),
    /** 职业卫生档案 */
    ARCHIVES((byte) 110),
    ;

    private final Byte value;
}
