/*
 * Holds the two counts shown on the re-review tabs, pending and returned, as nullable Integer
 * values with Lombok accessors.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * 办理人信息复审数据
 */
@Data
public class OrgGjAuditAgainTabStatisticsAdminVo implements Serializable {
    private static final long serialVersionUID = -5744861732255657630L;

    //待处理的数量
    private Integer toBeReviewedNum;
    //退回的数量
    private Integer returnedNum;
}
