// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.work.reform;

import java.util.List;

import cn.belrilia.modules.health.vo.work.reform.ReformAddParam;

/**
 * 隐患整改生成（远程服务）
 */
public interface IReformItemBasicNewService {

    /** 为检查发现的隐患生成整改项 */
    void generateReform(List<ReformAddParam> params);
}
