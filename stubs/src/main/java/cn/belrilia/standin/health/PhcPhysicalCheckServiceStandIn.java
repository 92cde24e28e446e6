// Stand-in for the health service's occupational health examination service (IPhcPhysicalCheckService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.sql.Timestamp;
import java.util.Date;

import cn.belrilia.modules.health.service.work.check.IPhcPhysicalCheckService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 最近一次在岗期间体检日期：phc_physical_check 中该企业 check_type = 2 的最大 check_date，无则 null
 */
@DubboService
@RequiredArgsConstructor
public class PhcPhysicalCheckServiceStandIn implements IPhcPhysicalCheckService {

    /** 在岗期间 */
    private static final int JOBING = 2;

    private final JdbcTemplate jdbcTemplate;

    @Override
    public Date getLastPhcCheckDateJobing(Long cid) {
        Timestamp last = jdbcTemplate.queryForObject("SELECT MAX(check_date) FROM phc_physical_check"
                + " WHERE cid = ? AND check_type = ? AND is_valid = 1", Timestamp.class, cid, JOBING);
        return last == null ? null : new Date(last.getTime());
    }
}
