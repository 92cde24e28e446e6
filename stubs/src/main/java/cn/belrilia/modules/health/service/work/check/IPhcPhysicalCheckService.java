// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.work.check;

import java.util.Date;

/**
 * 职业健康体检（远程服务）
 */
public interface IPhcPhysicalCheckService {

    /** 最近一次在岗期间体检日期；无则返回 null */
    Date getLastPhcCheckDateJobing(Long cid);
}
