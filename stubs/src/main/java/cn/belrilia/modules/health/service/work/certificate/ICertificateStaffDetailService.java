// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.work.certificate;

import java.util.Date;

/**
 * 企业人员培训证书（远程服务）
 */
public interface ICertificateStaffDetailService {

    /**
     * 证书有效期截止日；无证书返回 null
     *
     * @param certificateType CertificateStaffTypeEnum.id
     * @param staffType       OccHeaStaffTypeEnum.code
     */
    Date getCertificateValidate(Long cid, Integer certificateType, Integer staffType);
}
