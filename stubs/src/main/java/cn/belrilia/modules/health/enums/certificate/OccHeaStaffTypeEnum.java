// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.certificate;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 持证人员类型
 */
@Getter
@AllArgsConstructor
public enum OccHeaStaffTypeEnum {

    /** 主要负责人 */
    MAIN(1),
    /** 职业卫生管理人员 */
    OccHeaMan(2),
    ;

    private final Integer code;
}
