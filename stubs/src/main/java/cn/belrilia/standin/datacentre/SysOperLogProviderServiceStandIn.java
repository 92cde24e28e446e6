// Stand-in for the operation log service of another in-house system (datacentre): stores each record in sys_oper_log.
package cn.belrilia.standin.datacentre;

import cn.belrilia.modules.datacentre.provider.log.ISysOperLogProviderService;
import cn.belrilia.modules.sys.entity.SysOperLog;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * 操作日志：写入 sys_oper_log
 */
@DubboService
@RequiredArgsConstructor
public class SysOperLogProviderServiceStandIn implements ISysOperLogProviderService {

    private final NamedParameterJdbcTemplate jdbc;

    @Override
    public int insertOperlog(SysOperLog operLog) {
        KeyHolder keys = new GeneratedKeyHolder();
        int rows = jdbc.update("INSERT INTO sys_oper_log (title, business_type, cid, user_name, oper_name, method, request_method,"
                + " oper_url, oper_ip, oper_param, status, data_of, data_source, create_by, create_date, is_valid) VALUES (:title,"
                + " :businessType, :cid, :userName, :operName, :method, :requestMethod, :operUrl, :operIp, :operParam, :status,"
                + " :dataOf, :dataSource, :createBy, COALESCE(:createDate, CURRENT_TIMESTAMP), COALESCE(:isValid, 1))",
                new BeanPropertySqlParameterSource(operLog), keys, new String[] {"id"});
        operLog.setId(keys.getKey().longValue());
        return rows;
    }
}
