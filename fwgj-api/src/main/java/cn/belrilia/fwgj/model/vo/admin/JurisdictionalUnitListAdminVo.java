/*
 * Holds one row of the admin list of jurisdictional units: customer identity, addresses, contacts,
 * contract and cycle timing, and status codes. Lombok's @Data generates the accessors, equals,
 * hashCode and toString for every field. The two half-cycle status names are the exception: their
 * hand-written getters replace the generated ones and derive the text from the matching integer
 * status. Set the status code, not the name, to change what callers and serializers that use
 * getters see.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.fwgj.enums.GjCustomerCheckStatusEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 管辖单位列表
 */
@Data
public class JurisdictionalUnitListAdminVo implements Serializable {
    /**
     * 序列化id
     */
    private static final long serialVersionUID = 5636997709607877753L;
    /**
     * 序号
     */
    private Integer index;

    /**
     * 客户编号
     */
    private Long cid;
    /**
     * 单位名称 id
     */
    private Long customerId;
    /**
     * 申请类型
     */
    private Integer applicationType;

    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 统一社会信用代码
     */
    private String unifiedSocialCc;
    /**
     * 注册地址
     */
    private String registerAddress;
    /**
     * 职场地址
     */
    private String workAddress;


    /**
     * 法定代表人加负责人
     */
    private String mainLeaderName;
    /**
     * 负责人电话
     */
    private String mainLeaderTel;

    /**
     * 营业执照名称
     */
    private String orgName;


    /**
     * 营业执照负责人
     */
    private String orgContactName;
    /**
     * 营业执照联系电话
     */
    private String orgContactPhone;


    /**
     * 签约时间
     */
    private String contractTime;

    /**
     * 当前周期时间
     */
    private String currentCycleTime;

    /**
     * 第二个上下半周期开始时间
     */
    private Date secondHalfCycleStartTime;

    /**
     * 剩余可签约时间
     */
    private Integer remainingSigningTime;
    /**
     * 周期内服务时长
     */
    private Integer cycleServiceTime;
    /**
     * 当前周期内合同年限
     */
    private Integer curContractYear;

    /**
     * 签约时间
     */
    private Date signTime;
    /**
     * 到期时间
     */
    private Date expireTime;

    /**
     * 上半周期状态
     */
    private Integer upperHalfCycleStatus;
    /**
     * 上半周期状态名称
     */
    private String upperHalfCycleStatusName;

    /**
     * 下半周期状态
     */
    private Integer lowerHalfCycleStatus;
    /**
     * 下半周期状态名称
     */
    private String lowerHalfCycleStatusName;


    /**
     * 是否快要到期了
     */
    private Boolean ifAboutToExpire;
    /**
     * 预警状态
     */
    private Integer warningStatus;
    /**
     * 签约状态
     */
    private Integer signingStatus;


    /**
     * 得到上半周期状态名称
     *
     * @return {@link String}
     */
    public String getUpperHalfCycleStatusName() {
        // The stored upperHalfCycleStatusName is never returned; the name is looked up from the
        // code on every call. A null status short-circuits to null without calling the enum
        // lookup.
        return upperHalfCycleStatus == null ? null : GjCustomerCheckStatusEnum.getName(upperHalfCycleStatus);
    }

    /**
     * 得到下半周期状态名称
     *
     * @return {@link String}
     */
    public String getLowerHalfCycleStatusName() {
        // The lower-half-cycle name follows the same rule: it comes only from
        // lowerHalfCycleStatus, and a null code gives a null name.
        return lowerHalfCycleStatus == null ? null : GjCustomerCheckStatusEnum.getName(lowerHalfCycleStatus);
    }
}
