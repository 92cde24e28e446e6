/*
 * Carries one company row for an organization-facing company list. Lombok's @Data generates plain
 * accessors for most fields, but several getters below compute their values from other fields.
 * Those computed getters cover the checked-cycle total, the near-due flag, the second-check start
 * date, two date-range strings and two status names. So the stored values of those fields are
 * mostly ignored on read; isNearDue is the one exception, whose stored value is used when the
 * state does not qualify.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.belrilia.common.util.DateUtils;
import cn.belrilia.fwgj.enums.GjCustomerCheckStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerCycleEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@Data
public class GjOrgCompanyListVo implements Serializable {
    private static final long serialVersionUID = -458366129618603630L;
    /**
     * 序号
     */
    private Integer index;
    /**
     * 企业id
     */
    private Long customerId;
    /**
     * 续检企业id
     */
    private Long renewalCustomerId;
    /**
     * 法人id
     */
    private Long cid;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 信用代码
     */
    private String unitCreditCode;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 续检企业状态
     */
    private Integer renewalCustomerState;
    /**
     * 已检循环数（初检循环与二检循环之和）
     */
    private Integer checkedNum;

    /**
     * 初检循环
     */
    private Integer firstCheckNum;
    /**
     * 二检循环
     */
    private Integer secondCheckNum;
    /**
     * 一检状态
     */
    private Integer firstCheckStatus;
    /**
     * 二检状态
     */
    private Integer secondCheckStatus;
    /**
     * 二检起始时间
     */
    private Date secondCheckStartDate;

    /**
     * 签约时间
     */
    private Date signTime;
    /**
     * 到期时间
     */
    private Date expireTime;
    /**
     * 当前合同第几年
     */
    private Integer curContractYear;
    /**
     * 当前循环
     */
    private Integer curCycle;
    /**
     * 当前循环合同开始时间
     */
    private Date curContractStartDate;
    /**
     * 当前循环合同到期时间
     */
    private Date curContractExpireDate;
    /**
     * 当前循环预警状态
     */
    private Integer warningStatus;
    /**
     * 是否即将到期
     */
    private Integer isNearDue;
    /**
     * 所属类型
     */
    private Integer belongType;
    /**
     * 是否在范围内
     */
    private Integer isInRange;
    /**
     * 辖区
     */
    private String areaName;
    /**
     * 单位地址
     */
    private String unitAddress;
    /**
     * 单位联系人
     */
    private String unitMan;
    /**
     * 联系人电话
     */
    private String unitTel;
    /**
     * 所属协会
     */
    private String orgName;
    /**
     * 协会联系人
     */
    private String orgMan;
    /**
     * 协会联系人电话
     */
    private String orgTel;
    /**
     * 合同期限
     */
    private String contractTimeStr;
    /**
     * 当前循环期限
     */
    private String curCycleDateStr;
    /**
     * 一检状态名称
     */
    private String firstCheckStatusStr;
    /**
     * 二检状态名称
     */
    private String secondCheckStatusStr;

    /**
     * Nulls in both counts are written back as 0 in the fields themselves, so this getter changes
     * state; with firstCheckNum 3 and secondCheckNum null it returns 3 and leaves secondCheckNum
     * at 0. The stored checkedNum is never read.
     */
    public Integer getCheckedNum() {
        if (null == firstCheckNum) {
            firstCheckNum = 0;
        }
        if (null == secondCheckNum) {
            secondCheckNum = 0;
        }
        return firstCheckNum + secondCheckNum;
    }

    public Integer getIsNearDue() {
        // The state test is a substring match on its decimal text, so 2, 4 and 6 qualify, and so
        // would any state whose text appears inside "2,4,6". The result is computed only when
        // expireTime is also set.
        if (null != expireTime && null != state && "2,4,6".contains(state.toString())) {
            // 到期时间早于今天零点起两个月后即视为即将到期
            return DateUtils.isBefore(expireTime, DateUtils.addMonth(DateUtils.getStartTime(new Date()), 2))
                    ? 1
                    : 0;
        }
        // Falls back to whatever was set, which may be null.
        return isNearDue;
    }

    public Date getSecondCheckStartDate() {
        // The date is computed whenever curCycle is set and differs from the SECOND value; in
        // every other case the result is null. This path requires signTime and curContractYear to
        // be non-null.
        if (null != curCycle && !GjCustomerCycleEnum.SECOND.getValue().equals(curCycle)) {
            // 签约时间加上（当前合同年 - 1）年，再加 6 个月零 1 天
            Calendar calendar = Calendar.getInstance();
            // With curContractYear 3 this adds 2 years, then 6 months, then 1 day to signTime; the
            // month is added before the day.
            calendar.setTime(signTime);
            calendar.add(Calendar.YEAR, curContractYear - 1);
            calendar.add(Calendar.MONTH, 6);
            calendar.add(Calendar.DATE, 1);
            return calendar.getTime();
        }
        return null;
    }

    /**
     * Both dates are needed; otherwise the result is an empty string, not null.
     */
    public String getContractTimeStr() {
        if (null != signTime && null != expireTime) {
            return DateUtils.getDate(signTime) + "至" + DateUtils.getDate(expireTime);
        }
        return "";
    }

    public String getCurCycleDateStr() {
        if (null != curContractStartDate && null != curContractExpireDate) {
            return DateUtils.getDate(curContractStartDate) + "至" + DateUtils.getDate(curContractExpireDate);
        }
        return "";
    }

    /**
     * The name comes from the status enum lookup; a null status yields an empty string.
     */
    public String getFirstCheckStatusStr() {
        if (null != firstCheckStatus) {
            return GjCustomerCheckStatusEnum.getName(firstCheckStatus);
        }
        return "";
    }

    public String getSecondCheckStatusStr() {
        if (null != secondCheckStatus) {
            return GjCustomerCheckStatusEnum.getName(secondCheckStatus);
        }
        return "";
    }
}
