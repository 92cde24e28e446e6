// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业规模
 */
@Getter
@AllArgsConstructor
public enum CompanySizeEnum {

    LARGE(1, "大型"),
    MEDIUM(2, "中型"),
    SMALL(3, "小型"),
    MICRO(4, "微型"),
    ;

    private final Integer code;
    private final String name;

    /** 规模代码对应的名称；null 或未知代码返回 null */
    public static String getName(Integer code) {
        for (CompanySizeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
