// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.work.reform;

import java.util.Date;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.modules.health.entity.work.reform.ReformItemBasic;
import cn.belrilia.modules.health.entity.work.reform.param.ReformRecordAcceptanceParam;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjListVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjSearch;

/**
 * 隐患整改（远程服务）
 */
public interface IReformItemBasicService {

    /** 第三方服务机构可见的整改项分页 */
    JqGridData<RiskReformGjListVo> getGjReformListDataForThirdOrg(RiskReformGjSearch search);

    /** 按 cid 与 reformItemSource（2 预警设置时间，1 最近下发时间）取时间；无则返回 null */
    Date getWarnOrProtectTime(ReformItemBasic query);

    /** 整改记录验收 */
    void reformRecordAcceptance(ReformRecordAcceptanceParam param);
}
