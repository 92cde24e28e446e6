// Stand-in for the API jar of one of the maker's in-house services: only the members this project calls.
package cn.belrilia.services.wanda.api.service;

import cn.belrilia.services.wanda.api.entity.WandaDeclare;

/**
 * 职业病危害项目申报 (remote Dubbo service)
 */
public interface IWandaDeclareService {

    /**
     * The company's latest declaration, null when none.
     */
    WandaDeclare getLastOneWandaDeclareByCid(Long cid);
}
