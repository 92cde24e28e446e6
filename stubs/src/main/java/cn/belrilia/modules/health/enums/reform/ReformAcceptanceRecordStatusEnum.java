// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.reform;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 整改记录状态
 */
@Getter
@AllArgsConstructor
public enum ReformAcceptanceRecordStatusEnum {

    DZG((byte) 1, "待整改"),
    DYS((byte) 2, "待验收"),
    TG((byte) 3, "验收通过"),
    TH((byte) 4, "退回"),
    ;

    private final Byte value;
    private final String name;

    /** 状态值对应的名称；null 或未知值返回 null */
    public static String getNameByValue(Byte value) {
        for (ReformAcceptanceRecordStatusEnum e : values()) {
            if (e.value.equals(value)) {
                return e.name;
            }
        }
        return null;
    }
}
