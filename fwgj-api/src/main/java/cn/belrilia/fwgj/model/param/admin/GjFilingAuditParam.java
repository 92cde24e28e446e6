/*
 * Serializable carrier for one audit request, holding two organisation ids, a state, a reason text
 * and an operator name, with accessors generated by Lombok.
 */
package cn.belrilia.fwgj.model.param.admin;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 服务公司备案审核参数
 */
@Data
@ToString
public class GjFilingAuditParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long gjOrgId;
    private Long orgId;
    private Integer state;
    private String reason;
    private String optPeople;
}
