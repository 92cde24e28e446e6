/*
 * Holds request filters for per-institution service statistics, adding a project id and a customer
 * id to the JqGridParam fields; equality includes inherited fields.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目统计分析-本机构服务统计入参
 *
 */

@EqualsAndHashCode(callSuper = true)
@Data
public class OnUnitServiceStatisticsParam extends JqGridParam implements Serializable {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6709322311380266061L;

    /**
     * 物业项目id
     */
    private Long cid;
    /**
     * 客户id
     */
    private Long customerId;
}
