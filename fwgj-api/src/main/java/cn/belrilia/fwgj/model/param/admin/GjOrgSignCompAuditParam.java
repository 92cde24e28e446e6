package cn.belrilia.fwgj.model.param.admin;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class GjOrgSignCompAuditParam implements Serializable {

    private static final long serialVersionUID = -1L;

    /**
     * No field here is validated, so the id and the coded Integer fields may be null or outside
     * their listed values.
     */
    private Long gjOrgCustomerId;

    /**
     * 审核类型，0 签约审核，1 解约审核
     */
    private Integer type;

    /**
     * 签约类型，0 电梯，1 特种设备
     */
    private Integer signType;

    /**
     * 审核状态，0 待审核，1 已通过 ，2 已驳回
     */
    private Integer state;

    /**
     * 解约类型 0 到期，1 拒签，2 合同内失效
     */
    private Integer unsignType;

    private String reason;

    private String optPeople;


}
