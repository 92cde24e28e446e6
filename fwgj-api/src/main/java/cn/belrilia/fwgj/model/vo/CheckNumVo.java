/*
 * One aggregate row per contract year and service cycle, in which checkNum counts the check
 * records and doneNum counts the finished ones. For example, contractYear 1 with cycle 2 gives the
 * second-cycle counts of the first contract year.
 */
package cn.belrilia.fwgj.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 单位检查次数统计（按合同年度、服务周期分组）
 */
@Data
public class CheckNumVo implements Serializable {

    private static final long serialVersionUID = -5357750614692005562L;

    /**
     * 合同年度（第几个合同年，从 1 开始）
     */
    private Integer contractYear;

    /**
     * 服务周期，参考 GjCustomerCycleEnum
     */
    private Integer cycle;

    /**
     * 检查单数
     */
    private Integer checkNum;

    /**
     * 已完成（已完成/已终止）检查数
     */
    private Integer doneNum;
}
