// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.entity.base.company.grade;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业分级评定记录
 */
@Data
public class CompanyGradeV3Rec implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cid;
    /** 职业病危害风险等级 */
    private Integer grade;
    /** 职业卫生管理等级 */
    private Integer judgeLevel;
    /** 危害风险等级 */
    private Integer riskLevel;
    /** 审核状态，1 已审核 */
    private Integer checkState;
}
