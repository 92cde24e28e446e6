// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider;

import cn.belrilia.modules.datacentre.model.CompanyBaseInfoModel;

/**
 * 企业基本信息（远程服务）
 */
public interface ICompanyProvideByHSEService {

    /** 企业基本信息；不存在返回 null */
    CompanyBaseInfoModel getCompanyById(Long cid);
}
