// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 变更线索来源
 */
@Getter
@AllArgsConstructor
public enum StopDataSourceEnums {

    /** 第三方服务机构检查（本系统） */
    FWGJ(1),
    /** 乡镇巡查 */
    XZXG(2),
    ;

    private final Integer code;
}
