/*
 * Declares a single operation that records one SysLog entry.
 */
package cn.belrilia.fwgj.service.sys;

import cn.belrilia.modules.health.entity.sys.SysLog;

public interface ISysLogService {

    /**
     * 添加日志
     * @param record
     */
    void addLog(SysLog record);
}
