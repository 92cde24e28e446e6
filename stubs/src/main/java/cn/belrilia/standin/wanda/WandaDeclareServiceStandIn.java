// Stand-in for the occupational hazard declaration service (IWandaDeclareService), exported over Dubbo.
package cn.belrilia.standin.wanda;

import cn.belrilia.services.wanda.api.entity.WandaDeclare;
import cn.belrilia.services.wanda.api.service.IWandaDeclareService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业最近一次申报（wanda_declare 中申报时间最晚的一条），无则 null
 */
@DubboService
@RequiredArgsConstructor
public class WandaDeclareServiceStandIn implements IWandaDeclareService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public WandaDeclare getLastOneWandaDeclareByCid(Long cid) {
        // Only declare_time is selected, so every other property of the returned WandaDeclare
        // stays unset.
        return jdbcTemplate.query("SELECT declare_time FROM wanda_declare WHERE cid = ? AND is_valid = 1"
                        + " ORDER BY declare_time DESC, id DESC LIMIT 1",
                new BeanPropertyRowMapper<>(WandaDeclare.class), cid).stream().findFirst().orElse(null);
    }
}
