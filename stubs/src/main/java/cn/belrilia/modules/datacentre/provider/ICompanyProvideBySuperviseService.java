// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider;

import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;

/**
 * 监管视角的企业信息（远程服务）
 */
public interface ICompanyProvideBySuperviseService {

    /** 企业信息；不存在返回 null */
    CompanySuperviseModel getCompanyInfoById(Long cid);
}
