// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.enumd;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 用户所属系统
 */
@Getter
@AllArgsConstructor
public enum UserSystemWideEnum {

    /** 第三方服务机构 */
    ZLWQ_ORGANIZATION(3),
    ;

    private final Integer code;
}
