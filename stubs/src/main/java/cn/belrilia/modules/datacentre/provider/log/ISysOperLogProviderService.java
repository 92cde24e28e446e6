// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.log;

import cn.belrilia.modules.sys.entity.SysOperLog;

/**
 * 操作日志（远程服务）
 */
public interface ISysOperLogProviderService {

    /** 保存操作日志，返回写入行数 */
    int insertOperlog(SysOperLog operLog);
}
