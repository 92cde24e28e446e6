// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业经营状态
 */
@Getter
@AllArgsConstructor
public enum CompanyBusinessState {

    /** 正常经营 */
    NORMAL(1),
    /** 停业 */
    CLOSE(2),
    ;

    private final Integer code;
}
