/*
 * Carries the filter inputs for querying an organization's companies on top of JqGridParam; Lombok
 * generates the accessors, and its equals and hashCode also cover the inherited fields.
 */
package cn.belrilia.fwgj.model.param.third;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 机构公司查询参数类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjOrgCompanyQueryParam extends JqGridParam {

    /**
     * Changing this value breaks deserialization of instances written with the old one.
     */
    private static final long serialVersionUID = 6247052249612519186L;

    /**
     * 公司id
     */
    private Long orgId;

    /**
     * 查询类型，默认为1
     */
    private Integer type = 1;
    /**
     * 预警情况
     */
    private Integer warningSituation;

    /**
     * 审核备案结果
     */
    private Integer checkSituation;

    /**
     * 状态
     */
    private Byte state;

    /**
     * 转化客户状态
     */
    private Byte renewalCustomerState;

    /**
     * 是否在范围内
     */
    private Integer isInRange;

    /**
     * 是否为临期状态
     */
    private Integer hasNearDue;


    /**
     * Unlike type, hasSelectArea and isExport, these two fields have no initializer and stay null
     * until set.
     */
    private Long areaId;//地区id
    private Byte level;//机构等级
    /**
     * 是否已选择了地区，默认为0
     */
    private Integer hasSelectArea = 0;


    /**
     * 是否是导出列表，默认为false
     */
    private Boolean isExport = false;

}
