package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构签约/解约企业的审核记录列表参数
 * <p>
 * orgId (机构id, required) is inherited from JqGridParam.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GjOrgSignCompLogParam extends JqGridParam {

    private static final long serialVersionUID = 539604846246698213L;

    /**
     * 日志类型（2 签约审核，3 解约审核），参考 ThirdGjOrgAuditLogTypeEnum；必填
     */
    private Integer type;
}
