// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.system;

import java.util.List;

import cn.belrilia.modules.datacentre.model.system.IndustryModel;

/**
 * 行业分类（远程服务）
 */
public interface IndustryProvideService {

    /** 下级行业 */
    List<IndustryModel> getIndustryListByPid(Long pid);

    /** 名称含 keyword 的四级行业；keyword 为空时返回全部 */
    List<IndustryModel> searchIndustryList4(String keyword);
}
