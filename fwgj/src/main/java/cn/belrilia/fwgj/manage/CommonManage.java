/*
 * Serves area, industry and registration-type lookups. Each method calls a versioned Dubbo
 * provider and maps the models to view objects through CommonConverter. The industry search and
 * the economy list are cached under the fixed key 'all'.
 */
package cn.belrilia.fwgj.manage;

import cn.belrilia.fwgj.converter.CommonConverter;
import cn.belrilia.fwgj.model.vo.sys.AreaVo;
import cn.belrilia.fwgj.model.vo.sys.EconomyVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryDetailVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryVo;
import cn.belrilia.modules.datacentre.model.system.SysParamModel;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysParamProvideService;
import cn.belrilia.modules.datacentre.provider.system.IndustryProvideService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 通用接口
 */
@Service
@RequiredArgsConstructor
public class CommonManage {

    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;

    @DubboReference(version = "1.0.0")
    private IndustryProvideService industryProvideService;

    @DubboReference(version = "1.0.0")
    private ISysParamProvideService sysParamProvideService;

    private final CommonConverter converter;

    /**
     * 获取区域
     *
     * @param pid pid为空为顶层区域
     * @return
     */
    public List<AreaVo> getAreaList(Long pid) {
        // A null pid becomes 0, the top level; the second argument is always passed as null.
        pid = pid == null ? 0L : pid;
        var listModel = areaProvideService.getChildByParentId(pid, null);

        return converter.areaModel2AreaVo(listModel);
    }

    /**
     * 获取行业列表
     *
     * @param pid pid为空为顶层行业
     * @return
     */
    public List<IndustryDetailVo> getIndustryList(Long pid) {
        // A null pid is replaced by the fixed id 2478, which the javadoc treats as the top-level
        // industry.
        pid = pid == null ? 2478L : pid;
        var listModel = industryProvideService.getIndustryListByPid(pid);

        return converter.industryModel2IndustryDetailVo(listModel);
    }


    /**
     * Only calls with a null keyword are cached, and they all share the 'all' entry; keyword
     * searches always reach the provider and are never stored.
     */
    @Cacheable(value = "industry=24", key = "'all'", condition = "#keyword == null")
    public List<IndustryVo> searchIndustryList4(String keyword) {
        var listModel = industryProvideService.searchIndustryList4(keyword);
        return converter.industryModel2IndustryVo(listModel);
    }

    /**
     * 获取企业类型
     * @return List<EconomyVo>
     */
    @Cacheable(value = "economyList=24", key = "'all'")
    public List<EconomyVo> getEconomyList() {
        List<SysParamModel> sysParamList = sysParamProvideService.getSysParamList("registration_type");
        if (CollectionUtils.isEmpty(sysParamList)) {
            // Returns null rather than an empty list when no parameters exist, so callers must
            // check for null.
            return null;
        }
        // Removes entries without a parent, keeping only child types. This changes the provider's
        // list in place, so that list must be modifiable.
        sysParamList.removeIf(record -> record.getParentId() == null);
        return converter.sysParamModel2EconomyVo(sysParamList);
    }

}
