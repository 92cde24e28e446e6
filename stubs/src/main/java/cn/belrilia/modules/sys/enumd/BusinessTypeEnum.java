// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.enumd;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作业务类型
 */
@Getter
@AllArgsConstructor
public enum BusinessTypeEnum {

    /** 修改密码 */
    CHANGEPASSWORD(10),
    ;

    private final Integer value;
}
