/*
 * Builds the data for the home page: the list of organisations linked to a worker id, with
 * disabled ones flagged in their names, and a per-organisation summary of check counts and reform
 * risk counts. getHomeData merges figures from the customer service and the reform module into one
 * new HomeData, which is cached by organisation id.
 */
package cn.belrilia.fwgj.manage.impl;

import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.manage.IHomeManage;
import cn.belrilia.fwgj.manage.IReformManage;
import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
@AllArgsConstructor
public class HomeManageImpl implements IHomeManage {

    private final IThirdGjUserLogService thirdGjUserLogService;

    private final IThirdGjCheckInfoService checkInfoService;

    private final IThirdGjOrgCustomerService thirdGjOrgCustomerService;

    private final IReformManage reformManage;

    @Override
    public List<GjOrgListAdminVo> getOrgList(Long gjUserId) {
        // A null worker id returns null rather than an empty list, so callers must handle both a
        // null result and an empty one.
        if (gjUserId == null) return null;
        //根据工解员id 查询工解员相关机构
        List<GjOrgListAdminVo> list = thirdGjUserLogService.getGjOrgList(gjUserId);
        if (!CollectionUtils.isEmpty(list)) {
            //拼接状态以及名称
            list.forEach(record -> {
                // PASS is the receiver of equals, so a row whose forbidden state is null also
                // counts as not passed; for example, a row named A in any other state comes back
                // as A followed by the bracketed disabled marker, changed in place in the returned
                // list.
                if (!ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(record.getForbiddenState())) {
                    record.setOrgName(record.getOrgName() + "（禁用）");
                }
            });

        }
        return list;
    }

    /**
     * Results are cached under the homeData cache by organisation id; the method always returns a
     * new, non-null HomeData, so each computed result is stored.
     */
    @Cacheable(
            value = {"homeData=15m"},
            key = "#orgId",
            unless = "#result == null"
    )
    @Override
    public HomeData getHomeData(Long orgId) {
        HomeData result = new HomeData();
        HomeData data = thirdGjOrgCustomerService.getHomeData(orgId, new Date());
        if (data != null) {
            result.setUnCheckNum(data.getUnCheckNum());
            result.setNeedCheckNum(data.getNeedCheckNum());
            result.setLastUpdateDate(data.getLastUpdateDate());
        }
        //模块整改
        ReformStasticsVo reformStasticsVo = reformManage.getHomeData(orgId);
        result.setUnacceptRiskNum(reformStasticsVo.getUnacceptRiskNum());
        result.setUnReformRiskNum(reformStasticsVo.getUnReformRiskNum());
        result.setReformRiskNum(reformStasticsVo.getReformRiskNum());
        return result;
    }
}
