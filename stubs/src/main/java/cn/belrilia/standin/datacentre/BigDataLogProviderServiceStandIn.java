// Stand-in for the big-data portal log service of another in-house system (datacentre): stores each record in big_data_log.
package cn.belrilia.standin.datacentre;

import cn.belrilia.modules.datacentre.provider.bigdata.IBigDataLogProviderService;
import com.sx.log.enums.ActionTypeEnum;
import com.sx.log.enums.UserRoleEnum;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 大数据门户使用日志：一次调用写入一行
 */
@DubboService
@RequiredArgsConstructor
public class BigDataLogProviderServiceStandIn implements IBigDataLogProviderService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public void handleBigDataLog(ActionTypeEnum actionType, UserRoleEnum userRole, String actionId, Long userId, String areaCode, String appCode) {
        jdbcTemplate.update("INSERT INTO big_data_log (action_type, user_role, action_id, user_id, area_code, app_code)"
                + " VALUES (?, ?, ?, ?, ?, ?)", actionType == null ? null : actionType.name(),
                userRole == null ? null : userRole.name(), actionId, userId, areaCode, appCode);
    }
}
