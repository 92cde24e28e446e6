// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.enumd;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作状态
 */
@Getter
@AllArgsConstructor
public enum BusinessStatusEnum {

    SUCCESS(0),
    ;

    private final Integer value;
}
