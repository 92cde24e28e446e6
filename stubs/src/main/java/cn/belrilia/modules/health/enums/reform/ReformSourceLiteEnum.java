// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.reform;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 整改来源模块（值 1、2 属于其他模块：监管下发、预警）
 */
@Getter
@AllArgsConstructor
public enum ReformSourceLiteEnum {

    /** 第三方服务机构检查（本系统） */
    FWGJ((byte) 9, "第三方服务检查"),
    ;

    private final Byte value;
    private final String name;

    /** 来源值对应的名称；null 或未知值返回 null */
    public static String getSourceNameByValue(Byte value) {
        for (ReformSourceLiteEnum e : values()) {
            if (e.value.equals(value)) {
                return e.name;
            }
        }
        return null;
    }
}
