/*
 * Holds one customer's inspection summary for display: check counts, first and second check status
 * codes, open risk counts, service state, manual warning flag, days remaining and whether more
 * organisations can be followed. Every field is a plain value filled by the caller.
 */
package cn.belrilia.fwgj.model.vo.third;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from all fields, so two summaries match only when every count,
 * status and date agrees.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class GjOrgCustomerStatisticVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized summaries compatible across compatible edits.
     * Unlike the other fields, checkContinueGjOrgCustomer starts as false rather than null.
     */
    private static final long serialVersionUID = -331214418012896948L;

    /**
     * gjorgcustomer id
     */
    private Long cid;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 属地
     */
    private String address;

    /**
     * 总的被抽检次数
     */
    private Integer checkedTotalNum;

    /**
     * 一次抽检状态
     * 0未安排，1已安排，2已处罚，3检查成功
     */
    private Integer firstCheckStatus;

    /**
     * 二次抽检状态
     * 0未安排，1已安排，2已处罚，3检查成功
     */
    private Integer secondCheckStatus;

    /**
     * 二次抽检时间
     */
    private Date secondCheckStartDate;

    /**
     * 未接受风险
     */
    private Integer unAcceptRiskNum;

    /**
     * 未整改事项
     */
    private Integer unReformRiskNum;

    /**
     * 服务状态 1 服务中 0 停止服务
     */
    private Integer state;

    /**
     * 获取人工添加的 预警信息
     * 1 表示有预警信息 0 表示没有人为预警
     */
    private Integer warningStatus;

    /**
     * 所剩时间
     */
    private Integer expirationDays;

    /**
     * 可取消关注的条数
     */
    private Integer canCancelCustomerNum;

    /**
     * 是否可以继续关注消防机构
     */
    private Boolean checkContinueGjOrgCustomer = false;

}
