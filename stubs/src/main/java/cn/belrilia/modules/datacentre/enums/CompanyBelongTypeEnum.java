// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业属地类型
 */
@Getter
@AllArgsConstructor
public enum CompanyBelongTypeEnum {

    /** 非市属 */
    NO(0),
    /** 市属 */
    SHI(1),
    ;

    private final Integer value;
}
