// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.company;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业规模（以 {code, name} 输出为 JSON）
 */
@Getter
@AllArgsConstructor
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CompanySizeEnum {

    LARGE(1, "大型"),
    MEDIUM(2, "中型"),
    SMALL(3, "小型"),
    MICRO(4, "微型"),
    ;

    private final Integer code;
    private final String name;
}
