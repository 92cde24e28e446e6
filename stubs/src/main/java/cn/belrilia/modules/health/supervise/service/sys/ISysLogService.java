// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.supervise.service.sys;

import cn.belrilia.modules.health.entity.sys.SysLog;

/**
 * 访问日志（远程服务）
 */
public interface ISysLogService {

    /** 保存访问日志 */
    void addLog(SysLog log);
}
