package cn.belrilia.fwgj.model.param.company;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 历史签约记录查询参数（单位侧按 cid，法台侧按 orgId）
 * <p>
 * cid, orgId and keyword are inherited from JqGridParam.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CompanyCustomerSearchParam extends JqGridParam {

    private static final long serialVersionUID = -7164688840470199364L;

    /**
     * 签约状态，参考 ThirdGjOrgCustomerStateEnum
     */
    private Integer state;

    /**
     * 签约类型，参考 ThirdGjOrgCustomerTypeEnum
     */
    private Integer type;
}
