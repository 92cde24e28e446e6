// Stand-in for the health supervision service's access log service (ISysLogService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.util.Date;

import cn.belrilia.modules.health.entity.sys.SysLog;
import cn.belrilia.modules.health.supervise.service.sys.ISysLogService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 访问日志：写入 sys_log
 */
@DubboService
@RequiredArgsConstructor
public class SysLogServiceStandIn implements ISysLogService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public void addLog(SysLog log) {
        jdbcTemplate.update("INSERT INTO sys_log (type, cid, username, fullname, title, request_method, remote_ip,"
                        + " params, request_uri, user_agent, log_source, create_by, create_date)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                log.getType(), log.getCid(), log.getUsername(), log.getFullname(), log.getTitle(),
                log.getRequestMethod(), log.getRemoteIp(), log.getParams(), log.getRequestUri(), log.getUserAgent(),
                log.getLogSource(), log.getCreateBy(), log.getCreateDate() == null ? new Date() : log.getCreateDate());
    }
}
