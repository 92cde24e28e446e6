// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider;

import java.util.List;

import cn.belrilia.modules.datacentre.entity.CompanyProposedChange;
import cn.belrilia.modules.datacentre.model.CompanyProposedChangeClueLastParam;

/**
 * 企业信息变更线索（远程服务）
 */
public interface ICompanyProposedChangeProviderService {

    /** 企业在某来源下、属于给定变更类型的线索；无则返回空列表 */
    List<CompanyProposedChange> getClueList(CompanyProposedChangeClueLastParam param);

    /** 无 id 时新增，否则更新 */
    boolean saveOrUpdate(CompanyProposedChange entity);
}
