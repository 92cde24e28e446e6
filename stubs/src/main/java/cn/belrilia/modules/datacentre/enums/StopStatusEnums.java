// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 变更线索状态
 */
@Getter
@AllArgsConstructor
public enum StopStatusEnums {

    PENDING_CONFIRMATION(1, "待确认"),
    PROCESS(2, "确认中"),
    CONFIRMED(3, "已确认"),
    ;

    private final Integer code;
    private final String name;

    /** 状态代码对应的名称；null 或未知代码返回 null */
    public static String getName(Integer code) {
        for (StopStatusEnums e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
