// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.enumd;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作日志数据来源（系统）
 */
@Getter
@AllArgsConstructor
public enum OperatorDataSourceEnum {

    /** 第三方服务机构端（本系统） */
    FWGJ(9),
    ;

    private final Integer value;
}
