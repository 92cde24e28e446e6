// Stand-in for the supervision check plan service (ICheckPlanService), exported over Dubbo.
package cn.belrilia.standin.hfi;

import java.time.LocalDateTime;

import cn.belrilia.services.hfi.api.service.ICheckPlanService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业最近一次监督检查时间：check_plan_record 中该企业最大的 check_date，无则 null
 */
@DubboService
@RequiredArgsConstructor
public class CheckPlanServiceStandIn implements ICheckPlanService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public LocalDateTime getLatestCheckDate(Long cid) {
        return jdbcTemplate.queryForObject("SELECT MAX(check_date) FROM check_plan_record WHERE cid = ? AND is_valid = 1",
                LocalDateTime.class, cid);
    }
}
