// Stand-in for the health service's staff training certificate service (ICertificateStaffDetailService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.sql.Timestamp;
import java.util.Date;

import cn.belrilia.modules.health.service.work.certificate.ICertificateStaffDetailService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 证书有效期截止日：certificate_staff_detail 中该企业该证书类型、人员类型的最晚 validate_date，无则 null
 */
@DubboService
@RequiredArgsConstructor
public class CertificateStaffDetailServiceStandIn implements ICertificateStaffDetailService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public Date getCertificateValidate(Long cid, Integer certificateType, Integer staffType) {
        Timestamp validate = jdbcTemplate.queryForObject("SELECT MAX(validate_date) FROM certificate_staff_detail"
                + " WHERE cid = ? AND certificate_type = ? AND staff_type = ? AND is_valid = 1",
                Timestamp.class, cid, certificateType, staffType);
        return validate == null ? null : new Date(validate.getTime());
    }
}
