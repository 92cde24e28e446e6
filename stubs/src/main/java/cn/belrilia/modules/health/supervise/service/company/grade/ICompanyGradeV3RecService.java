// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.supervise.service.company.grade;

import cn.belrilia.modules.health.entity.base.company.grade.CompanyGradeV3Rec;

/**
 * 企业分级评定（远程服务）
 */
public interface ICompanyGradeV3RecService {

    /** 企业最近一次评定记录；无则返回 null */
    CompanyGradeV3Rec getGradeRecByCid(Long cid);
}
