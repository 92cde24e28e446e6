// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业属地类型: 0 区县属, 1 省属, 2 市属 (as the application's range and filing code reads belongType)
 */
@Getter
@AllArgsConstructor
public enum CompanyBelongTypeEnum {

    /** 非省市属 */
    NO(0),
    /** 市属 */
    SHI(2),
    ;

    private final Integer value;
}
