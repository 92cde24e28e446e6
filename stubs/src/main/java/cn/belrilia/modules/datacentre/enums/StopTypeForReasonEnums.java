// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 停业原因类型；TWO（重复企业）需填写重复企业cid
 */
@Getter
@AllArgsConstructor
public enum StopTypeForReasonEnums {

    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    ;

    private final Integer code;
}
