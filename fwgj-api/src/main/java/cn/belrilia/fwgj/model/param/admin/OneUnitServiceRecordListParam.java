/*
 * Filter for the unpaged service-record list of one unit, so it implements Serializable directly
 * instead of extending JqGridParam. None of its three fields has a validation constraint.
 */
package cn.belrilia.fwgj.model.param.admin;

import java.io.Serializable;

import lombok.Data;

/**
 * 签订合同管理 - 单位服务统计列表 - 弹框 - 服务记录列表 入参（不分页）
 */
@Data
public class OneUnitServiceRecordListParam implements Serializable {

    private static final long serialVersionUID = -3410757406163126669L;

    /**
     * 单位id
     */
    private Long cid;

    /**
     * 客户（签约）id
     */
    private Long customerId;

    /**
     * 年份
     */
    private Integer year;
}
