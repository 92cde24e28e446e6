/*
 * Carries the four tab counts for the pending key-unit module: awaiting review, passed, returned
 * and terminated. All are Integer, so an unset count stays null rather than zero.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 待审核重点单位模块Tab统计VO
 */
@Data
public class OrgGjAddedAuditTabStatisticsAdminVo implements Serializable {

    private static final long serialVersionUID = 6524576901811742718L;

    /**
     * 待审核重点单位数量
     */
    private Integer toBeReviewedNum;

    /**
     * 已通过重点单位数量
     */
    private Integer passedNum;

    /**
     * 被退回重点单位数量
     */
    private Integer returnedNum;

    /**
     * 终止重点单位数量
     */
    private Integer terminationNum;

}
