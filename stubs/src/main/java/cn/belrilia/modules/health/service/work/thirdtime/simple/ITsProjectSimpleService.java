// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.work.thirdtime.simple;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import cn.belrilia.modules.health.entity.work.thirdtime.TsProjectSimple;
import com.github.pagehelper.PageInfo;

/**
 * 建设项目"三同时"（远程服务）
 */
public interface ITsProjectSimpleService {

    /** 企业（param.cid）的建设项目分页；orgId、state 为 null 时不过滤 */
    PageInfo<TsProjectSimple> pageTsProjectSimple(JqGridParam param, Long orgId, Integer state);
}
