/*
 * Holds one customer's statistics row for company-side analysis: the unit's identity, the
 * organisation it belongs to, a score, warning and check statuses, risk counts, expiry days, and a
 * flag that starts as false. Callers fill it through the setters and read it through the getters,
 * and nothing here validates or derives a value. equals, hashCode and toString all read through
 * the getters and cover the same 22 fields. Two instances are therefore equal only when every
 * field matches, with null matching only null. The class is Serializable, so changing its fields
 * changes its serialized form.
 */
package cn.belrilia.fwgj.model.vo.company;

import java.io.Serializable;
import java.util.Date;

/**
 * 查看公司客户详情 用于分析
 */
public class CompanyCustomerStatisticVo implements Serializable {
    /**
     * Fixed serial version id; Java serialization rejects a stream whose id differs from the
     * class's, so changing this value stops instances serialized before the change from being read
     * back.
     */
    private static final long serialVersionUID = 3526991020543154665L;
    /**
     * 客户ID
     */
    private Long customerId;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 单位地址
     */
    private String unitAddress;
    /**
     * 单位统一社会信用代码
     */
    private String unitCreditCode;
    /**
     * 客户所属组织机构
     */
    private Long orgId;
    /**
     * 机构ID
     */
    private Long gjOrgId;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 机构地址
     */
    private String orgAddress;
    /**
     * 机构信用代码
     */
    private String orgCreditCode;
    /**
     * 分数
     */
    private Integer score;
    /**
     * 告警状态
     */
    private Integer warningStatus;
    /**
     * 初检状态
     */
    private Integer firstCheckStatus;
    /**
     * 复检状态
     */
    private Integer secondCheckStatus;
    /**
     * 复检开始时间
     */
    private Date secondCheckStartDate;
    /**
     * 检测总数量
     */
    private Integer checkedTotalNum;
    /**
     * 不可接受风险数量
     */
    private Integer unAcceptRiskNum;
    /**
     * 未整改风险数量
     */
    private Integer unReformRiskNum;
    /**
     * 到期天数
     */
    private Integer expirationDays;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 可取消客户数量
     */
    private Integer canCancelCustomerNum;

    /**
     * Unlike every other field this one starts non-null, so a freshly built instance reports false
     * rather than null. It also adds Boolean.FALSE's hash code 1237 rather than the null
     * placeholder 43. Its setter accepts null, which then replaces the default.
     */
    private Boolean checkContinueGjOrgCustomer = false;

    /**
     * 获取 客户ID
     *
     * @return 客户ID
     */
    public Long getCustomerId() {
        // Getters return the stored reference as is, with no copying or defaulting; an unset
        // wrapper field comes back as null.
        return customerId;
    }

    /**
     * 获取 单位名称
     *
     * @return 单位名称
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * 获取 单位地址
     *
     * @return 单位地址
     */
    public String getUnitAddress() {
        return unitAddress;
    }

    /**
     * 获取 单位统一社会信用代码
     *
     * @return 单位统一社会信用代码
     */
    public String getUnitCreditCode() {
        return unitCreditCode;
    }

    /**
     * 获取 客户所属组织机构
     *
     * @return 客户所属组织机构
     */
    public Long getOrgId() {
        return orgId;
    }

    /**
     * 获取 机构ID
     *
     * @return 机构ID
     */
    public Long getGjOrgId() {
        return gjOrgId;
    }

    /**
     * 获取 机构名称
     *
     * @return 机构名称
     */
    public String getOrgName() {
        return orgName;
    }

    /**
     * 获取 机构地址
     *
     * @return 机构地址
     */
    public String getOrgAddress() {
        return orgAddress;
    }

    /**
     * 获取 机构信用代码
     *
     * @return 机构信用代码
     */
    public String getOrgCreditCode() {
        return orgCreditCode;
    }

    /**
     * 获取 分数
     *
     * @return 分数
     */
    public Integer getScore() {
        // Score is null until setScore is called, so unboxing it to int without a null check
        // throws NullPointerException; the same holds for every Integer count and status getter.
        return score;
    }

    /**
     * 获取 告警状态
     *
     * @return 告警状态
     */
    public Integer getWarningStatus() {
        return warningStatus;
    }

    /**
     * 获取 初检状态
     *
     * @return 初检状态
     */
    public Integer getFirstCheckStatus() {
        return firstCheckStatus;
    }

    /**
     * 获取 复检状态
     *
     * @return 复检状态
     */
    public Integer getSecondCheckStatus() {
        return secondCheckStatus;
    }

    /**
     * 获取 复检开始时间
     *
     * @return 复检开始时间
     */
    public Date getSecondCheckStartDate() {
        // Returns the very Date object held in the field, so changing it through this reference
        // also changes what equals, hashCode and toString see on this instance.
        return secondCheckStartDate;
    }

    /**
     * 获取 检测总数量
     *
     * @return 检测总数量
     */
    public Integer getCheckedTotalNum() {
        return checkedTotalNum;
    }

    /**
     * 获取 不可接受风险数量
     *
     * @return 不可接受风险数量
     */
    public Integer getUnAcceptRiskNum() {
        return unAcceptRiskNum;
    }

    /**
     * 获取 未整改风险数量
     *
     * @return 未整改风险数量
     */
    public Integer getUnReformRiskNum() {
        return unReformRiskNum;
    }

    /**
     * 获取 到期天数
     *
     * @return 到期天数
     */
    public Integer getExpirationDays() {
        return expirationDays;
    }

    /**
     * 获取 类型
     *
     * @return 类型
     */
    public Integer getType() {
        return type;
    }

    /**
     * 获取 状态
     *
     * @return 状态
     */
    public Integer getState() {
        return state;
    }

    /**
     * 获取 可取消客户数量
     *
     * @return 可取消客户数量
     */
    public Integer getCanCancelCustomerNum() {
        return canCancelCustomerNum;
    }

    /**
     * A wrapper Boolean needs the get prefix rather than is for JavaBeans property discovery to
     * find it. It returns false unless a setter changed it, and null after
     * setCheckContinueGjOrgCustomer(null).
     */
    public Boolean getCheckContinueGjOrgCustomer() {
        return checkContinueGjOrgCustomer;
    }

    /**
     * 设置 客户ID
     *
     * @param customerId 客户ID
     */
    public void setCustomerId(final Long customerId) {
        // Setters store the argument unchanged, including null; none checks ranges or agreement
        // with other fields.
        this.customerId = customerId;
    }

    /**
     * 设置 单位名称
     *
     * @param unitName 单位名称
     */
    public void setUnitName(final String unitName) {
        this.unitName = unitName;
    }

    /**
     * 设置 单位地址
     *
     * @param unitAddress 单位地址
     */
    public void setUnitAddress(final String unitAddress) {
        this.unitAddress = unitAddress;
    }

    /**
     * 设置 单位统一社会信用代码
     *
     * @param unitCreditCode 单位统一社会信用代码
     */
    public void setUnitCreditCode(final String unitCreditCode) {
        this.unitCreditCode = unitCreditCode;
    }

    /**
     * 设置 客户所属组织机构
     *
     * @param orgId 客户所属组织机构
     */
    public void setOrgId(final Long orgId) {
        this.orgId = orgId;
    }

    /**
     * 设置 机构ID
     *
     * @param gjOrgId 机构ID
     */
    public void setGjOrgId(final Long gjOrgId) {
        this.gjOrgId = gjOrgId;
    }

    /**
     * 设置 机构名称
     *
     * @param orgName 机构名称
     */
    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    /**
     * 设置 机构地址
     *
     * @param orgAddress 机构地址
     */
    public void setOrgAddress(final String orgAddress) {
        this.orgAddress = orgAddress;
    }

    /**
     * 设置 机构信用代码
     *
     * @param orgCreditCode 机构信用代码
     */
    public void setOrgCreditCode(final String orgCreditCode) {
        this.orgCreditCode = orgCreditCode;
    }

    /**
     * 设置 分数
     *
     * @param score 分数
     */
    public void setScore(final Integer score) {
        this.score = score;
    }

    /**
     * 设置 告警状态
     *
     * @param warningStatus 告警状态
     */
    public void setWarningStatus(final Integer warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * 设置 初检状态
     *
     * @param firstCheckStatus 初检状态
     */
    public void setFirstCheckStatus(final Integer firstCheckStatus) {
        this.firstCheckStatus = firstCheckStatus;
    }

    /**
     * 设置 复检状态
     *
     * @param secondCheckStatus 复检状态
     */
    public void setSecondCheckStatus(final Integer secondCheckStatus) {
        this.secondCheckStatus = secondCheckStatus;
    }

    /**
     * 设置 复检开始时间
     *
     * @param secondCheckStartDate 复检开始时间
     */
    public void setSecondCheckStartDate(final Date secondCheckStartDate) {
        // Keeps the caller's Date reference rather than a copy, so later changes the caller makes
        // to that Date show up in this object.
        this.secondCheckStartDate = secondCheckStartDate;
    }

    /**
     * 设置 检测总数量
     *
     * @param checkedTotalNum 检测总数量
     */
    public void setCheckedTotalNum(final Integer checkedTotalNum) {
        this.checkedTotalNum = checkedTotalNum;
    }

    /**
     * 设置 不可接受风险数量
     *
     * @param unAcceptRiskNum 不可接受风险数量
     */
    public void setUnAcceptRiskNum(final Integer unAcceptRiskNum) {
        this.unAcceptRiskNum = unAcceptRiskNum;
    }

    /**
     * 设置 未整改风险数量
     *
     * @param unReformRiskNum 未整改风险数量
     */
    public void setUnReformRiskNum(final Integer unReformRiskNum) {
        this.unReformRiskNum = unReformRiskNum;
    }

    /**
     * 设置 到期天数
     *
     * @param expirationDays 到期天数
     */
    public void setExpirationDays(final Integer expirationDays) {
        this.expirationDays = expirationDays;
    }

    /**
     * 设置 类型
     *
     * @param type 类型
     */
    public void setType(final Integer type) {
        this.type = type;
    }

    /**
     * 设置 状态
     *
     * @param state 状态
     */
    public void setState(final Integer state) {
        this.state = state;
    }

    /**
     * 设置 可取消客户数量
     *
     * @param canCancelCustomerNum 可取消客户数量
     */
    public void setCanCancelCustomerNum(final Integer canCancelCustomerNum) {
        this.canCancelCustomerNum = canCancelCustomerNum;
    }

    /**
     * Replaces the default false; passing null makes the getter return null and the hash
     * contribution for this field 43.
     */
    public void setCheckContinueGjOrgCustomer(final Boolean checkContinueGjOrgCustomer) {
        this.checkContinueGjOrgCustomer = checkContinueGjOrgCustomer;
    }

    /**
     * equals 比较
     *
     * @param o 对象
     * @return 是否相等
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal to itself, so the field-by-field walk is skipped.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so this one test rejects both null and unrelated types.
        if (!(o instanceof CompanyCustomerStatisticVo)) {
            return false;
        }
        final CompanyCustomerStatisticVo other = (CompanyCustomerStatisticVo) o;
        // Asks the other object whether it accepts this type as well. A subclass that overrides
        // canEqual to require its own type returns false here, so a.equals(b) and b.equals(a) give
        // the same answer across parent and subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field pair is compared null-safely: both null counts as a match and exactly one
        // null fails. Otherwise the wrapper's own equals decides, so two distinct Long objects
        // holding 5 match. The first mismatch returns false.
        final Object this$customerId = getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId)) {
            return false;
        }
        final Object this$orgId = getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) {
            return false;
        }
        final Object this$gjOrgId = getGjOrgId();
        final Object other$gjOrgId = other.getGjOrgId();
        if (this$gjOrgId == null ? other$gjOrgId != null : !this$gjOrgId.equals(other$gjOrgId)) {
            return false;
        }
        // Integer fields compare by value, and an Integer 0 is not equal to null, so a row with an
        // unset count differs from one with an explicit zero.
        final Object this$score = getScore();
        final Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            return false;
        }
        final Object this$warningStatus = getWarningStatus();
        final Object other$warningStatus = other.getWarningStatus();
        if (this$warningStatus == null ? other$warningStatus != null : !this$warningStatus.equals(other$warningStatus)) {
            return false;
        }
        final Object this$firstCheckStatus = getFirstCheckStatus();
        final Object other$firstCheckStatus = other.getFirstCheckStatus();
        if (this$firstCheckStatus == null ? other$firstCheckStatus != null : !this$firstCheckStatus.equals(other$firstCheckStatus)) {
            return false;
        }
        final Object this$secondCheckStatus = getSecondCheckStatus();
        final Object other$secondCheckStatus = other.getSecondCheckStatus();
        if (this$secondCheckStatus == null ? other$secondCheckStatus != null : !this$secondCheckStatus.equals(other$secondCheckStatus)) {
            return false;
        }
        final Object this$checkedTotalNum = getCheckedTotalNum();
        final Object other$checkedTotalNum = other.getCheckedTotalNum();
        if (this$checkedTotalNum == null ? other$checkedTotalNum != null : !this$checkedTotalNum.equals(other$checkedTotalNum)) {
            return false;
        }
        final Object this$unAcceptRiskNum = getUnAcceptRiskNum();
        final Object other$unAcceptRiskNum = other.getUnAcceptRiskNum();
        if (this$unAcceptRiskNum == null ? other$unAcceptRiskNum != null : !this$unAcceptRiskNum.equals(other$unAcceptRiskNum)) {
            return false;
        }
        final Object this$unReformRiskNum = getUnReformRiskNum();
        final Object other$unReformRiskNum = other.getUnReformRiskNum();
        if (this$unReformRiskNum == null ? other$unReformRiskNum != null : !this$unReformRiskNum.equals(other$unReformRiskNum)) {
            return false;
        }
        final Object this$expirationDays = getExpirationDays();
        final Object other$expirationDays = other.getExpirationDays();
        if (this$expirationDays == null ? other$expirationDays != null : !this$expirationDays.equals(other$expirationDays)) {
            return false;
        }
        final Object this$type = getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
            return false;
        }
        final Object this$state = getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            return false;
        }
        final Object this$canCancelCustomerNum = getCanCancelCustomerNum();
        final Object other$canCancelCustomerNum = other.getCanCancelCustomerNum();
        if (this$canCancelCustomerNum == null ? other$canCancelCustomerNum != null : !this$canCancelCustomerNum.equals(other$canCancelCustomerNum)) {
            return false;
        }
        // With the false default, two freshly built instances match here, but one holding null and
        // one holding false do not.
        final Object this$checkContinueGjOrgCustomer = getCheckContinueGjOrgCustomer();
        final Object other$checkContinueGjOrgCustomer = other.getCheckContinueGjOrgCustomer();
        if (this$checkContinueGjOrgCustomer == null ? other$checkContinueGjOrgCustomer != null : !this$checkContinueGjOrgCustomer.equals(other$checkContinueGjOrgCustomer)) {
            return false;
        }
        // String fields compare by exact content, case-sensitive, so a trailing space or a
        // letter-case difference in a name, address or credit code makes two rows unequal.
        final Object this$unitName = getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) {
            return false;
        }
        final Object this$unitAddress = getUnitAddress();
        final Object other$unitAddress = other.getUnitAddress();
        if (this$unitAddress == null ? other$unitAddress != null : !this$unitAddress.equals(other$unitAddress)) {
            return false;
        }
        final Object this$unitCreditCode = getUnitCreditCode();
        final Object other$unitCreditCode = other.getUnitCreditCode();
        if (this$unitCreditCode == null ? other$unitCreditCode != null : !this$unitCreditCode.equals(other$unitCreditCode)) {
            return false;
        }
        final Object this$orgName = getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) {
            return false;
        }
        final Object this$orgAddress = getOrgAddress();
        final Object other$orgAddress = other.getOrgAddress();
        if (this$orgAddress == null ? other$orgAddress != null : !this$orgAddress.equals(other$orgAddress)) {
            return false;
        }
        final Object this$orgCreditCode = getOrgCreditCode();
        final Object other$orgCreditCode = other.getOrgCreditCode();
        if (this$orgCreditCode == null ? other$orgCreditCode != null : !this$orgCreditCode.equals(other$orgCreditCode)) {
            return false;
        }
        // Date equality compares millisecond values, so two dates on the same day but at different
        // times are unequal.
        final Object this$secondCheckStartDate = getSecondCheckStartDate();
        final Object other$secondCheckStartDate = other.getSecondCheckStartDate();
        if (this$secondCheckStartDate == null ? other$secondCheckStartDate != null : !this$secondCheckStartDate.equals(other$secondCheckStartDate)) {
            return false;
        }
        // Reached only after all 22 field pairs have matched.
        return true;
    }

    /**
     * Hook used by equals. It accepts any instance of this class or a subclass, and a subclass
     * that adds fields can override it to refuse plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompanyCustomerStatisticVo;
    }

    /**
     * hashCode
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Combines the same 22 fields as equals, in the same order, so equal objects get equal
        // hashes. A null field adds 43, and overflow wraps around in int arithmetic. Example:
        // customerId 7 with orgId null gives 1*59+7=66, then 66*59+43=3937 before the remaining
        // fields. The hash depends on mutable fields, so changing one while the object is in a
        // HashSet or is a HashMap key makes it unfindable there.
        final int PRIME = 59;
        int result = 1;
        final Object $customerId = getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $orgId = getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $gjOrgId = getGjOrgId();
        result = result * PRIME + ($gjOrgId == null ? 43 : $gjOrgId.hashCode());
        final Object $score = getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Object $warningStatus = getWarningStatus();
        result = result * PRIME + ($warningStatus == null ? 43 : $warningStatus.hashCode());
        final Object $firstCheckStatus = getFirstCheckStatus();
        result = result * PRIME + ($firstCheckStatus == null ? 43 : $firstCheckStatus.hashCode());
        final Object $secondCheckStatus = getSecondCheckStatus();
        result = result * PRIME + ($secondCheckStatus == null ? 43 : $secondCheckStatus.hashCode());
        final Object $checkedTotalNum = getCheckedTotalNum();
        result = result * PRIME + ($checkedTotalNum == null ? 43 : $checkedTotalNum.hashCode());
        final Object $unAcceptRiskNum = getUnAcceptRiskNum();
        result = result * PRIME + ($unAcceptRiskNum == null ? 43 : $unAcceptRiskNum.hashCode());
        final Object $unReformRiskNum = getUnReformRiskNum();
        result = result * PRIME + ($unReformRiskNum == null ? 43 : $unReformRiskNum.hashCode());
        final Object $expirationDays = getExpirationDays();
        result = result * PRIME + ($expirationDays == null ? 43 : $expirationDays.hashCode());
        final Object $type = getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $state = getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $canCancelCustomerNum = getCanCancelCustomerNum();
        result = result * PRIME + ($canCancelCustomerNum == null ? 43 : $canCancelCustomerNum.hashCode());
        // With the default false this adds 1237, the hash code of Boolean.FALSE; true adds 1231.
        final Object $checkContinueGjOrgCustomer = getCheckContinueGjOrgCustomer();
        result = result * PRIME + ($checkContinueGjOrgCustomer == null ? 43 : $checkContinueGjOrgCustomer.hashCode());
        final Object $unitName = getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $unitAddress = getUnitAddress();
        result = result * PRIME + ($unitAddress == null ? 43 : $unitAddress.hashCode());
        final Object $unitCreditCode = getUnitCreditCode();
        result = result * PRIME + ($unitCreditCode == null ? 43 : $unitCreditCode.hashCode());
        final Object $orgName = getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $orgAddress = getOrgAddress();
        result = result * PRIME + ($orgAddress == null ? 43 : $orgAddress.hashCode());
        final Object $orgCreditCode = getOrgCreditCode();
        result = result * PRIME + ($orgCreditCode == null ? 43 : $orgCreditCode.hashCode());
        final Object $secondCheckStartDate = getSecondCheckStartDate();
        result = result * PRIME + ($secondCheckStartDate == null ? 43 : $secondCheckStartDate.hashCode());
        return result;
    }

    /**
     * toString方法
     *
     * @return string
     */
    @Override
    public String toString() {
        // Lists all 22 fields in declaration order, not the order equals uses. Null values print
        // as the text null, and the Date prints in its default toString format.
        return "CompanyCustomerStatisticVo(customerId=" + getCustomerId() + ", unitName=" + getUnitName() + ", unitAddress=" + getUnitAddress() + ", unitCreditCode=" + getUnitCreditCode() + ", orgId=" + getOrgId() + ", gjOrgId=" + getGjOrgId() + ", orgName=" + getOrgName() + ", orgAddress=" + getOrgAddress() + ", orgCreditCode=" + getOrgCreditCode() + ", score=" + getScore() + ", warningStatus=" + getWarningStatus() + ", firstCheckStatus=" + getFirstCheckStatus() + ", secondCheckStatus=" + getSecondCheckStatus() + ", secondCheckStartDate=" + getSecondCheckStartDate() + ", checkedTotalNum=" + getCheckedTotalNum() + ", unAcceptRiskNum=" + getUnAcceptRiskNum() + ", unReformRiskNum=" + getUnReformRiskNum() + ", expirationDays=" + getExpirationDays() + ", type=" + getType() + ", state=" + getState() + ", canCancelCustomerNum=" + getCanCancelCustomerNum() + ", checkContinueGjOrgCustomer=" + getCheckContinueGjOrgCustomer() + ")";
    }
}
