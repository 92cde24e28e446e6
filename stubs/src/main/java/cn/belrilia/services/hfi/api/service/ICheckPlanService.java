// Stand-in for the API jar of one of the maker's in-house services: only the members this project calls.
package cn.belrilia.services.hfi.api.service;

import java.time.LocalDateTime;

/**
 * 监督检查计划 (remote Dubbo service)
 */
public interface ICheckPlanService {

    /**
     * Time of the company's latest supervision check, null when none.
     */
    LocalDateTime getLatestCheckDate(Long cid);
}
