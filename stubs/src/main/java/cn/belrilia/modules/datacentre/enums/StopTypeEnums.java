// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业变更类型（3x 为迁移，列表中合并显示为 3）
 */
@Getter
@AllArgsConstructor
public enum StopTypeEnums {

    CLOSE(1, "停业"),
    NORMAL(2, "恢复正常"),
    CHANGECROSS(31, "跨市迁移"),
    CHANGEWITHIN(32, "市内跨区迁移"),
    CHANGEDISTRICTWITHIN(33, "区内迁移"),
    ;

    private final Integer code;
    private final String name;

    /** 类型代码对应的名称；null 或未知代码返回 null */
    public static String getNameByCode(Integer code) {
        for (StopTypeEnums e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
