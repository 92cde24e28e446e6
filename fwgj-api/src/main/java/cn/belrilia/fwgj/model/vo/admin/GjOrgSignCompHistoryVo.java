/*
 * Admin-side serializable record of one unit's signing history with an organisation, holding ids,
 * dates and integer type and state codes that the two getters below turn into display names.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerTypeEnum;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 单位签约历史记录
 */
@Data
public class GjOrgSignCompHistoryVo implements Serializable {


    private static final long serialVersionUID = -1L;

    private Long gjOrgCustomerId; // ID

    private Long orgId; // 归属机构

    private Long cid; // 客户ID

    private String unitName; // 单位名称

    private Date signTime;

    private Date expireTime;

    private Date signDate; // 签约时间

    private Date cancelDate; // 取消时间

    private Integer type; // 类型

    private Integer state; // 状态

    /**
     * Computed on each call from type, so the name always matches the stored code.
     */
    public String getTypeName(){
        return ThirdGjOrgCustomerTypeEnum.getName(type);
    }
    /**
     * Same lookup as getTypeName, but against the state enum.
     */
    public String getStateName(){
        return ThirdGjOrgCustomerStateEnum.getName(state);
    }
}
