/*
 * Serializable Lombok data row for a merchant's past signed services, holding provider details,
 * four lifecycle dates, and integer type and state codes. Two extra getters turn those codes into
 * display names through the customer enums.
 */
package cn.belrilia.fwgj.model.vo.company;

import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerTypeEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 商户历史签约服务列表VO
 */
@Data
public class CompanyCustomerHistoryListVo implements Serializable {
    private static final long serialVersionUID = 5335857365592173017L;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 服务商ID
     */
    private Long gjOrgId;
    /**
     * 服务商名称
     */
    private String orgName;

    /**
     * 服务商地址
     */
    private String orgAddress;

    /**
     * 统一社会信用代码
     */
    private String orgCreditCode;

    /**
     * 签约时间
     */
    private Date signTime;
    /**
     * 到期时间
     */
    private Date expireTime;

    /**
     * 终止时间
     */
    private Date concludeTime;

    /**
     * 注销时间
     */
    private Date cancelTime;

    /**
     * 客户类型
     */
    private Integer type;

    /**
     * 客户状态
     */
    private Integer state;

    /**
     * Not a stored field: it is worked out from type through the enum lookup on every call, so it
     * follows later setType calls.
     */
    public String getTypeName() {
        return ThirdGjOrgCustomerTypeEnum.getName(this.type);
    }

    /**
     * Works the same way, from the current state code through the state enum.
     */
    public String getStateName() {
        return ThirdGjOrgCustomerStateEnum.getName(this.state);
    }
}
