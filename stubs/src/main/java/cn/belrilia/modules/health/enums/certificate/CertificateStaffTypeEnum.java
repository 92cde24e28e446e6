// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.enums.certificate;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 培训证书类型
 */
@Getter
@AllArgsConstructor
public enum CertificateStaffTypeEnum {

    /** 职业卫生培训 */
    OccTrain(1),
    /** 安全培训 */
    SaftyTrain(2),
    ;

    private final Integer id;
}
