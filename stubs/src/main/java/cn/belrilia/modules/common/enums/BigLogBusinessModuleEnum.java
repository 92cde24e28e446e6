// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 大数据日志业务模块：value 是功能ID的前缀（后接业务ID）
 */
@Getter
@AllArgsConstructor
public enum BigLogBusinessModuleEnum {

    module5("M05"),
    ;

    private final String value;
}
