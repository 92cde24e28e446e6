package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>企业签约记录查询参数（已入驻服务单位 / 某单位指定时间内的签约记录）</p>
 * <p>
 * cid (企业id), orgId (机构id) and the time range beginTime/endTime are inherited from
 * JqGridParam.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GjOrgCustomerQueryParam extends JqGridParam {

    private static final long serialVersionUID = 4661199472945613213L;

    /**
     * 签约状态，参考 ThirdGjOrgCustomerStateEnum
     */
    private Integer state;

    /**
     * 签约类型，参考 ThirdGjOrgCustomerTypeEnum
     */
    private Integer type;
}
