/*
 * Holds one row of the third_gj_check_item table as a mutable MyBatis-Plus entity. The row carries
 * ids that tie it to a customer, a parent check, an organization and two users, plus Integer check
 * answers, several java.util.Date values, String flags coded "0"/"1" for each safety or health
 * file, and audit columns. MyBatis-Plus binds id to the primary-key column ID and treats isValid
 * as the logical-delete column. Beyond plain accessors, equals, hashCode and toString each read
 * every instance field, so a new field must be added to all three to keep them consistent.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * @description: 工检检查表格明细表
 */
@TableName("third_gj_check_item")
public class ThirdGjCheckItem {
    private static final long serialVersionUID = 5802499246192398148L;

    /**
     * id
     */
    @TableId(value = "ID")
    private Long id;

    /**
     * 所属客户 id
     */
    private Long cid;

    /**
     * 关联 check_id
     */
    private Long checkId;

    /**
     * 组织机构 id
     */
    private Long orgId;

    /**
     * 任务领取人 id
     */
    private Long userId;

    /**
     * 工检人员 id
     */
    private Long gjUserId;

    /**
     * 营业执照是否违规
     */
    private Integer check1;

    /**
     * 工商登记经营范围是否违规
     */
    private Integer check2;

    /**
     * 是否没有开展上级或监管部门要求的重大活动
     */
    private Integer check3;

    /**
     * 上季度是否被上级或监管部门通报批评
     */
    private Integer check4;

    /**
     * 检查日期
     */
    private Date checkDate;

    /**
     * 风险评估日期
     */
    private Date evalDate;

    /**
     * 是否每月履行安全
     */
    private Integer check5;

    /**
     * 是否每季度履行安全
     */
    private Integer check6;

    /**
     * 健康评估日期
     */
    private Date healthDate;

    /**
     * 是否签订最新劳动合同
     */
    private Integer check7;

    /**
     * 是否没有变更关键岗位人员
     */
    private Integer check8;

    /**
     * 是否依据最新法定代表人签发了授权文件
     */
    private Integer check9;

    /**
     * 是否签订最新版安全
     */
    private Integer check10;

    /**
     * 是否按照履行程序
     */
    private Integer check11;

    /**
     * 预警信息设置日期
     */
    private Date warnSetDate;

    /**
     * 安全投入账是否符合监管要求
     */
    private Integer check12;

    /**
     * 安全投入申报日期
     */
    private Date declareDate;

    /**
     * 是否上季度接待过监管部门检查
     */
    private Integer check13;

    /**
     * 是否按要求整改
     */
    private Integer check14;

    /**
     * 上季度关键环节作业人员是否参加过主要负责人安全培训，是否在有效期内
     */
    private Integer trainMainValid;

    /**
     * 上季度重点管理人员是否参加过主要负责人安全培训，是否在有效期内
     */
    private Integer trainManageValid;

    /**
     * 上季度关键环节作业人员是否参加过岗位安全培训，是否在有效期内
     */
    private Integer check15;

    /**
     * 上季度重点管理人员是否参加过岗位安全培训，是否在有效期内
     */
    private Integer check16;

    /**
     * 部门负责人是否按照要求参加安全培训，是否在有效期内
     */
    private Integer check17;

    /**
     * 按照要求组织全员安全培训，是否在有效期内
     */
    private Integer check18;

    /**
     * 关键环节及重点管理人员名单是否变更
     */
    private Integer check19;

    /**
     * 最近一次教育培训主要负责人资料发放日期
     */
    private Date lastDistributeDate;

    /**
     * 主要负责人是否参加答辩
     */
    private Integer check20;

    /**
     * 三级资料质量评分
     */
    private Integer threeNum;

    /**
     * 第一季度对工检人员每月一次是否符合要求
     */
    private Integer check21;

    /**
     * 上个季度工检人员每年行业或专业培训是否符合要求
     */
    private Integer check22;

    /**
     * 是否存在三级资料 0-存在；1-不存在
     */
    private String hseFileThree;

    /**
     * 三级资料是否最新 0-是；1-否
     */
    private String hseFileThreeLast;

    /**
     * 是否存在安全生产管理检查记录 0-存在；1-不存在
     */
    private String hseFileManage;

    /**
     * 安全生产管理检查记录资料是否最新 0-是；1-否
     */
    private String hseFileManageLast;

    /**
     * 是否存在教育培训记录 0-存在；1-不存在
     */
    private String hseFileTrain;

    /**
     * 教育培训记录资料是否最新 0-是；1-否
     */
    private String hseFileTrainLast;

    /**
     * 是否存在日常检查记录 0-存在；1-不存在
     */
    private String hseFileCheck;

    /**
     * 日常检查记录资料是否最新 0-是；1-否
     */
    private String hseFileCheckLast;

    /**
     * 是否存在单位职业健康记录 0-存在；1-不存在
     */
    private String hseFileUnitHealth;

    /**
     * 单位职业健康记录资料是否最新 0-是；1-否
     */
    private String hseFileUnitHealthLast;

    /**
     * 是否存在个人健康记录 0-存在；1-不存在
     */
    private String hseFileStaffHealth;

    /**
     * 个人健康记录资料是否最新 0-是；1-否
     */
    private String hseFileStaffHealthLast;

    /**
     * 创建日期
     */
    private LocalDateTime createDate;

    /**
     * 最后修改时间
     */
    private LocalDateTime updateDate;

    /**
     * 创建人
     */
    private Long createBy;

    /**
     * 修改人
     */
    private Long updateBy;

    /**
     * 是否删除 1-删除 0-未删除
     */
    @TableLogic
    @TableField(select = true)
    private Integer isValid;

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the customer id exactly as stored. No lookup or default is applied, so null comes
     * back whenever neither the loaded row nor a setter supplied a value.
     */
    public Long getCid() {
        return this.cid;
    }

    /**
     * Returns the id that links this row to its parent check record. This class keeps only the
     * number and never loads or validates the referenced record.
     */
    public Long getCheckId() {
        return this.checkId;
    }

    /**
     * Returns the organization id unchanged. Like every other id field it is a boxed Long, so
     * callers must check for null before unboxing it.
     */
    public Long getOrgId() {
        return this.orgId;
    }

    /**
     * Returns the id of the user who took the task. This is a separate field from gjUserId, and
     * equals compares the two independently, so two objects whose user ids are swapped are not
     * equal.
     */
    public Long getUserId() {
        return this.userId;
    }

    /**
     * Returns the id of the inspection person, kept apart from userId. The class does not require
     * the two ids to differ or to match.
     */
    public Long getGjUserId() {
        return this.gjUserId;
    }

    /**
     * Check answers are boxed Integers, and this class enforces no range on them. Compare them
     * with equals, or unbox only after a null check, because unboxing a null answer throws
     * NullPointerException.
     */
    public Integer getCheck1() {
        return this.check1;
    }

    public Integer getCheck2() {
        return this.check2;
    }

    public Integer getCheck3() {
        return this.check3;
    }

    public Integer getCheck4() {
        return this.check4;
    }

    /**
     * Returns the same Date object that the field holds, not a copy. Calling setTime on it changes
     * this entity in place and also changes its equals and hashCode results.
     */
    public Date getCheckDate() {
        return this.checkDate;
    }

    /**
     * Returns the risk-evaluation date by reference, shared with the field in the same way as
     * checkDate.
     */
    public Date getEvalDate() {
        return this.evalDate;
    }

    public Integer getCheck5() {
        return this.check5;
    }

    public Integer getCheck6() {
        return this.check6;
    }

    /**
     * Returns the health-evaluation date by reference. Any mutation a caller makes to the returned
     * Date is visible through this entity.
     */
    public Date getHealthDate() {
        return this.healthDate;
    }

    public Integer getCheck7() {
        return this.check7;
    }

    public Integer getCheck8() {
        return this.check8;
    }

    public Integer getCheck9() {
        return this.check9;
    }

    public Integer getCheck10() {
        return this.check10;
    }

    public Integer getCheck11() {
        return this.check11;
    }

    /**
     * Returns the warning-setup date by reference. The class never compares it with checkDate or
     * any other date.
     */
    public Date getWarnSetDate() {
        return this.warnSetDate;
    }

    public Integer getCheck12() {
        return this.check12;
    }

    public Date getDeclareDate() {
        return this.declareDate;
    }

    public Integer getCheck13() {
        return this.check13;
    }

    public Integer getCheck14() {
        return this.check14;
    }

    /**
     * Although this field and trainManageValid are named apart from the checkN series, equals,
     * hashCode and toString compare, hash and print them exactly like the numbered checks.
     */
    public Integer getTrainMainValid() {
        return this.trainMainValid;
    }

    public Integer getTrainManageValid() {
        return this.trainManageValid;
    }

    public Integer getCheck15() {
        return this.check15;
    }

    public Integer getCheck16() {
        return this.check16;
    }

    public Integer getCheck17() {
        return this.check17;
    }

    public Integer getCheck18() {
        return this.check18;
    }

    public Integer getCheck19() {
        return this.check19;
    }

    /**
     * Returns the last distribution date by reference. The class keeps no ordering rule between
     * this date and the other dates.
     */
    public Date getLastDistributeDate() {
        return this.lastDistributeDate;
    }

    public Integer getCheck20() {
        return this.check20;
    }

    /**
     * Returns the quality score as stored. No minimum, maximum or default is applied here, so null
     * and negative values pass through unchanged.
     */
    public Integer getThreeNum() {
        return this.threeNum;
    }

    public Integer getCheck21() {
        return this.check21;
    }

    public Integer getCheck22() {
        return this.check22;
    }

    /**
     * File flags are Strings, and equals compares them with String.equals. As a result "0" and "
     * 0" count as different values. The 0/1 meaning in the field comments is not checked anywhere
     * in this class.
     */
    public String getHseFileThree() {
        return this.hseFileThree;
    }

    /**
     * Returns the "is latest" flag paired with hseFileThree. The class does not tie the two flags
     * together, so a missing file can still carry any value here.
     */
    public String getHseFileThreeLast() {
        return this.hseFileThreeLast;
    }

    public String getHseFileManage() {
        return this.hseFileManage;
    }

    public String getHseFileManageLast() {
        return this.hseFileManageLast;
    }

    public String getHseFileTrain() {
        return this.hseFileTrain;
    }

    public String getHseFileTrainLast() {
        return this.hseFileTrainLast;
    }

    public String getHseFileCheck() {
        return this.hseFileCheck;
    }

    public String getHseFileCheckLast() {
        return this.hseFileCheckLast;
    }

    public String getHseFileUnitHealth() {
        return this.hseFileUnitHealth;
    }

    public String getHseFileUnitHealthLast() {
        return this.hseFileUnitHealthLast;
    }

    public String getHseFileStaffHealth() {
        return this.hseFileStaffHealth;
    }

    public String getHseFileStaffHealthLast() {
        return this.hseFileStaffHealthLast;
    }

    /**
     * Returns the creation timestamp. LocalDateTime is immutable, so handing it out exposes no
     * shared mutable state, unlike the Date fields.
     */
    public LocalDateTime getCreateDate() {
        return this.createDate;
    }

    public LocalDateTime getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Returns the id of the creating user. Neither this class nor its annotations fill it in; it
     * holds whatever was loaded or set.
     */
    public Long getCreateBy() {
        return this.createBy;
    }

    public Long getUpdateBy() {
        return this.updateBy;
    }

    public Integer getIsValid() {
        return this.isValid;
    }

    /**
     * Stores the id without validation. id takes part in equals and hashCode, so changing it while
     * the object sits in a HashSet or serves as a HashMap key leaves the object unreachable under
     * its old hash.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Assigns the customer id directly. null is accepted and stored as is.
     */
    public void setCid(final Long cid) {
        this.cid = cid;
    }

    /**
     * Links this row to a parent check by number only. Nothing here checks whether that parent
     * exists.
     */
    public void setCheckId(final Long checkId) {
        this.checkId = checkId;
    }

    public void setOrgId(final Long orgId) {
        this.orgId = orgId;
    }

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    public void setGjUserId(final Long gjUserId) {
        this.gjUserId = gjUserId;
    }

    /**
     * Every setter in this class assigns its argument without checks, conversion or side effects.
     * Any Integer, including null, becomes the stored answer.
     */
    public void setCheck1(final Integer check1) {
        this.check1 = check1;
    }

    public void setCheck2(final Integer check2) {
        this.check2 = check2;
    }

    public void setCheck3(final Integer check3) {
        this.check3 = check3;
    }

    public void setCheck4(final Integer check4) {
        this.check4 = check4;
    }

    /**
     * Keeps the caller's Date reference rather than a copy. Later changes the caller makes to that
     * same Date object show up in this entity, including in its equals and hashCode results.
     */
    public void setCheckDate(final Date checkDate) {
        this.checkDate = checkDate;
    }

    public void setEvalDate(final Date evalDate) {
        this.evalDate = evalDate;
    }

    public void setCheck5(final Integer check5) {
        this.check5 = check5;
    }

    public void setCheck6(final Integer check6) {
        this.check6 = check6;
    }

    public void setHealthDate(final Date healthDate) {
        this.healthDate = healthDate;
    }

    public void setCheck7(final Integer check7) {
        this.check7 = check7;
    }

    public void setCheck8(final Integer check8) {
        this.check8 = check8;
    }

    public void setCheck9(final Integer check9) {
        this.check9 = check9;
    }

    public void setCheck10(final Integer check10) {
        this.check10 = check10;
    }

    public void setCheck11(final Integer check11) {
        this.check11 = check11;
    }

    public void setWarnSetDate(final Date warnSetDate) {
        this.warnSetDate = warnSetDate;
    }

    public void setCheck12(final Integer check12) {
        this.check12 = check12;
    }

    public void setDeclareDate(final Date declareDate) {
        this.declareDate = declareDate;
    }

    public void setCheck13(final Integer check13) {
        this.check13 = check13;
    }

    public void setCheck14(final Integer check14) {
        this.check14 = check14;
    }

    /**
     * Assigns the flag directly. Its value takes part in equals and hashCode just like check1
     * through check22.
     */
    public void setTrainMainValid(final Integer trainMainValid) {
        this.trainMainValid = trainMainValid;
    }

    public void setTrainManageValid(final Integer trainManageValid) {
        this.trainManageValid = trainManageValid;
    }

    public void setCheck15(final Integer check15) {
        this.check15 = check15;
    }

    public void setCheck16(final Integer check16) {
        this.check16 = check16;
    }

    public void setCheck17(final Integer check17) {
        this.check17 = check17;
    }

    public void setCheck18(final Integer check18) {
        this.check18 = check18;
    }

    public void setCheck19(final Integer check19) {
        this.check19 = check19;
    }

    public void setLastDistributeDate(final Date lastDistributeDate) {
        this.lastDistributeDate = lastDistributeDate;
    }

    public void setCheck20(final Integer check20) {
        this.check20 = check20;
    }

    /**
     * Accepts any Integer as the score. Out-of-range values are stored unchanged.
     */
    public void setThreeNum(final Integer threeNum) {
        this.threeNum = threeNum;
    }

    public void setCheck21(final Integer check21) {
        this.check21 = check21;
    }

    public void setCheck22(final Integer check22) {
        this.check22 = check22;
    }

    /**
     * Accepts any String, including null or a code other than "0" or "1". Callers are responsible
     * for passing the documented codes.
     */
    public void setHseFileThree(final String hseFileThree) {
        this.hseFileThree = hseFileThree;
    }

    public void setHseFileThreeLast(final String hseFileThreeLast) {
        this.hseFileThreeLast = hseFileThreeLast;
    }

    public void setHseFileManage(final String hseFileManage) {
        this.hseFileManage = hseFileManage;
    }

    public void setHseFileManageLast(final String hseFileManageLast) {
        this.hseFileManageLast = hseFileManageLast;
    }

    public void setHseFileTrain(final String hseFileTrain) {
        this.hseFileTrain = hseFileTrain;
    }

    public void setHseFileTrainLast(final String hseFileTrainLast) {
        this.hseFileTrainLast = hseFileTrainLast;
    }

    public void setHseFileCheck(final String hseFileCheck) {
        this.hseFileCheck = hseFileCheck;
    }

    public void setHseFileCheckLast(final String hseFileCheckLast) {
        this.hseFileCheckLast = hseFileCheckLast;
    }

    public void setHseFileUnitHealth(final String hseFileUnitHealth) {
        this.hseFileUnitHealth = hseFileUnitHealth;
    }

    public void setHseFileUnitHealthLast(final String hseFileUnitHealthLast) {
        this.hseFileUnitHealthLast = hseFileUnitHealthLast;
    }

    public void setHseFileStaffHealth(final String hseFileStaffHealth) {
        this.hseFileStaffHealth = hseFileStaffHealth;
    }

    public void setHseFileStaffHealthLast(final String hseFileStaffHealthLast) {
        this.hseFileStaffHealthLast = hseFileStaffHealthLast;
    }

    /**
     * The class never sets the audit timestamps itself. createDate and updateDate hold only what a
     * caller or the persistence layer assigns.
     */
    public void setCreateDate(final LocalDateTime createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(final LocalDateTime updateDate) {
        this.updateDate = updateDate;
    }

    public void setCreateBy(final Long createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(final Long updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Changes the logical-delete value held in memory. MyBatis-Plus filters its generated selects
     * on this column, so the value that reaches the database decides whether those selects return
     * the row.
     */
    public void setIsValid(final Integer isValid) {
        this.isValid = isValid;
    }

    /**
     * Compares field by field with null-safe checks and returns false at the first difference. The
     * order of the checks decides only where the comparison stops, not its result: ids first, then
     * answers, audit users, isValid, dates, file flags and timestamps.
     */
    @Override
    public boolean equals(final Object o) {
        // A shortcut for comparing an object with itself. It also keeps equals reflexive without
        // reading any field.
        if (o == this) return true;
        // instanceof is false for null, so this line also returns false for a null argument. That
        // happens before any getter is called on other.
        if (!(o instanceof ThirdGjCheckItem)) return false;
        final ThirdGjCheckItem other = (ThirdGjCheckItem) o;
        // Asks the other object whether it accepts this class. This keeps equals symmetric when a
        // subclass narrows canEqual: a base instance compared with such a subclass instance then
        // gives false in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The same pattern repeats for each field. Two nulls count as equal, a single null fails,
        // and otherwise the boxed value's equals decides, so Long 5 equals Long 5 even when they
        // are different objects.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$cid = this.getCid();
        final Object other$cid = other.getCid();
        if (this$cid == null ? other$cid != null : !this$cid.equals(other$cid)) return false;
        final Object this$checkId = this.getCheckId();
        final Object other$checkId = other.getCheckId();
        if (this$checkId == null ? other$checkId != null : !this$checkId.equals(other$checkId)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$gjUserId = this.getGjUserId();
        final Object other$gjUserId = other.getGjUserId();
        if (this$gjUserId == null ? other$gjUserId != null : !this$gjUserId.equals(other$gjUserId)) return false;
        final Object this$check1 = this.getCheck1();
        final Object other$check1 = other.getCheck1();
        // Example: check1 is null here and 0 in other. this$check1 is null but other$check1 is
        // not, so the method returns false at this line.
        if (this$check1 == null ? other$check1 != null : !this$check1.equals(other$check1)) return false;
        final Object this$check2 = this.getCheck2();
        final Object other$check2 = other.getCheck2();
        if (this$check2 == null ? other$check2 != null : !this$check2.equals(other$check2)) return false;
        final Object this$check3 = this.getCheck3();
        final Object other$check3 = other.getCheck3();
        if (this$check3 == null ? other$check3 != null : !this$check3.equals(other$check3)) return false;
        final Object this$check4 = this.getCheck4();
        final Object other$check4 = other.getCheck4();
        if (this$check4 == null ? other$check4 != null : !this$check4.equals(other$check4)) return false;
        final Object this$check5 = this.getCheck5();
        final Object other$check5 = other.getCheck5();
        if (this$check5 == null ? other$check5 != null : !this$check5.equals(other$check5)) return false;
        final Object this$check6 = this.getCheck6();
        final Object other$check6 = other.getCheck6();
        if (this$check6 == null ? other$check6 != null : !this$check6.equals(other$check6)) return false;
        final Object this$check7 = this.getCheck7();
        final Object other$check7 = other.getCheck7();
        if (this$check7 == null ? other$check7 != null : !this$check7.equals(other$check7)) return false;
        final Object this$check8 = this.getCheck8();
        final Object other$check8 = other.getCheck8();
        if (this$check8 == null ? other$check8 != null : !this$check8.equals(other$check8)) return false;
        final Object this$check9 = this.getCheck9();
        final Object other$check9 = other.getCheck9();
        if (this$check9 == null ? other$check9 != null : !this$check9.equals(other$check9)) return false;
        final Object this$check10 = this.getCheck10();
        final Object other$check10 = other.getCheck10();
        if (this$check10 == null ? other$check10 != null : !this$check10.equals(other$check10)) return false;
        final Object this$check11 = this.getCheck11();
        final Object other$check11 = other.getCheck11();
        if (this$check11 == null ? other$check11 != null : !this$check11.equals(other$check11)) return false;
        final Object this$check12 = this.getCheck12();
        final Object other$check12 = other.getCheck12();
        if (this$check12 == null ? other$check12 != null : !this$check12.equals(other$check12)) return false;
        final Object this$check13 = this.getCheck13();
        final Object other$check13 = other.getCheck13();
        if (this$check13 == null ? other$check13 != null : !this$check13.equals(other$check13)) return false;
        final Object this$check14 = this.getCheck14();
        final Object other$check14 = other.getCheck14();
        if (this$check14 == null ? other$check14 != null : !this$check14.equals(other$check14)) return false;
        final Object this$trainMainValid = this.getTrainMainValid();
        final Object other$trainMainValid = other.getTrainMainValid();
        if (this$trainMainValid == null ? other$trainMainValid != null : !this$trainMainValid.equals(other$trainMainValid))
            return false;
        final Object this$trainManageValid = this.getTrainManageValid();
        final Object other$trainManageValid = other.getTrainManageValid();
        if (this$trainManageValid == null ? other$trainManageValid != null : !this$trainManageValid.equals(other$trainManageValid))
            return false;
        final Object this$check15 = this.getCheck15();
        final Object other$check15 = other.getCheck15();
        if (this$check15 == null ? other$check15 != null : !this$check15.equals(other$check15)) return false;
        final Object this$check16 = this.getCheck16();
        final Object other$check16 = other.getCheck16();
        if (this$check16 == null ? other$check16 != null : !this$check16.equals(other$check16)) return false;
        final Object this$check17 = this.getCheck17();
        final Object other$check17 = other.getCheck17();
        if (this$check17 == null ? other$check17 != null : !this$check17.equals(other$check17)) return false;
        final Object this$check18 = this.getCheck18();
        final Object other$check18 = other.getCheck18();
        if (this$check18 == null ? other$check18 != null : !this$check18.equals(other$check18)) return false;
        final Object this$check19 = this.getCheck19();
        final Object other$check19 = other.getCheck19();
        if (this$check19 == null ? other$check19 != null : !this$check19.equals(other$check19)) return false;
        final Object this$check20 = this.getCheck20();
        final Object other$check20 = other.getCheck20();
        if (this$check20 == null ? other$check20 != null : !this$check20.equals(other$check20)) return false;
        final Object this$threeNum = this.getThreeNum();
        final Object other$threeNum = other.getThreeNum();
        if (this$threeNum == null ? other$threeNum != null : !this$threeNum.equals(other$threeNum)) return false;
        final Object this$check21 = this.getCheck21();
        final Object other$check21 = other.getCheck21();
        if (this$check21 == null ? other$check21 != null : !this$check21.equals(other$check21)) return false;
        final Object this$check22 = this.getCheck22();
        final Object other$check22 = other.getCheck22();
        if (this$check22 == null ? other$check22 != null : !this$check22.equals(other$check22)) return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$updateBy = this.getUpdateBy();
        final Object other$updateBy = other.getUpdateBy();
        if (this$updateBy == null ? other$updateBy != null : !this$updateBy.equals(other$updateBy)) return false;
        final Object this$isValid = this.getIsValid();
        final Object other$isValid = other.getIsValid();
        // Because isValid is compared, a logically deleted copy and a live copy with otherwise
        // identical data are not equal.
        if (this$isValid == null ? other$isValid != null : !this$isValid.equals(other$isValid)) return false;
        final Object this$checkDate = this.getCheckDate();
        final Object other$checkDate = other.getCheckDate();
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant are equal.
        if (this$checkDate == null ? other$checkDate != null : !this$checkDate.equals(other$checkDate)) return false;
        final Object this$evalDate = this.getEvalDate();
        final Object other$evalDate = other.getEvalDate();
        if (this$evalDate == null ? other$evalDate != null : !this$evalDate.equals(other$evalDate)) return false;
        final Object this$healthDate = this.getHealthDate();
        final Object other$healthDate = other.getHealthDate();
        if (this$healthDate == null ? other$healthDate != null : !this$healthDate.equals(other$healthDate))
            return false;
        final Object this$warnSetDate = this.getWarnSetDate();
        final Object other$warnSetDate = other.getWarnSetDate();
        if (this$warnSetDate == null ? other$warnSetDate != null : !this$warnSetDate.equals(other$warnSetDate))
            return false;
        final Object this$declareDate = this.getDeclareDate();
        final Object other$declareDate = other.getDeclareDate();
        if (this$declareDate == null ? other$declareDate != null : !this$declareDate.equals(other$declareDate))
            return false;
        final Object this$lastDistributeDate = this.getLastDistributeDate();
        final Object other$lastDistributeDate = other.getLastDistributeDate();
        if (this$lastDistributeDate == null ? other$lastDistributeDate != null : !this$lastDistributeDate.equals(other$lastDistributeDate))
            return false;
        final Object this$hseFileThree = this.getHseFileThree();
        final Object other$hseFileThree = other.getHseFileThree();
        // Flags are compared as text, so "1" and "01" are different here even though both could be
        // read as the number one.
        if (this$hseFileThree == null ? other$hseFileThree != null : !this$hseFileThree.equals(other$hseFileThree))
            return false;
        final Object this$hseFileThreeLast = this.getHseFileThreeLast();
        final Object other$hseFileThreeLast = other.getHseFileThreeLast();
        if (this$hseFileThreeLast == null ? other$hseFileThreeLast != null : !this$hseFileThreeLast.equals(other$hseFileThreeLast))
            return false;
        final Object this$hseFileManage = this.getHseFileManage();
        final Object other$hseFileManage = other.getHseFileManage();
        if (this$hseFileManage == null ? other$hseFileManage != null : !this$hseFileManage.equals(other$hseFileManage))
            return false;
        final Object this$hseFileManageLast = this.getHseFileManageLast();
        final Object other$hseFileManageLast = other.getHseFileManageLast();
        if (this$hseFileManageLast == null ? other$hseFileManageLast != null : !this$hseFileManageLast.equals(other$hseFileManageLast))
            return false;
        final Object this$hseFileTrain = this.getHseFileTrain();
        final Object other$hseFileTrain = other.getHseFileTrain();
        if (this$hseFileTrain == null ? other$hseFileTrain != null : !this$hseFileTrain.equals(other$hseFileTrain))
            return false;
        final Object this$hseFileTrainLast = this.getHseFileTrainLast();
        final Object other$hseFileTrainLast = other.getHseFileTrainLast();
        if (this$hseFileTrainLast == null ? other$hseFileTrainLast != null : !this$hseFileTrainLast.equals(other$hseFileTrainLast))
            return false;
        final Object this$hseFileCheck = this.getHseFileCheck();
        final Object other$hseFileCheck = other.getHseFileCheck();
        if (this$hseFileCheck == null ? other$hseFileCheck != null : !this$hseFileCheck.equals(other$hseFileCheck))
            return false;
        final Object this$hseFileCheckLast = this.getHseFileCheckLast();
        final Object other$hseFileCheckLast = other.getHseFileCheckLast();
        if (this$hseFileCheckLast == null ? other$hseFileCheckLast != null : !this$hseFileCheckLast.equals(other$hseFileCheckLast))
            return false;
        final Object this$hseFileUnitHealth = this.getHseFileUnitHealth();
        final Object other$hseFileUnitHealth = other.getHseFileUnitHealth();
        if (this$hseFileUnitHealth == null ? other$hseFileUnitHealth != null : !this$hseFileUnitHealth.equals(other$hseFileUnitHealth))
            return false;
        final Object this$hseFileUnitHealthLast = this.getHseFileUnitHealthLast();
        final Object other$hseFileUnitHealthLast = other.getHseFileUnitHealthLast();
        if (this$hseFileUnitHealthLast == null ? other$hseFileUnitHealthLast != null : !this$hseFileUnitHealthLast.equals(other$hseFileUnitHealthLast))
            return false;
        final Object this$hseFileStaffHealth = this.getHseFileStaffHealth();
        final Object other$hseFileStaffHealth = other.getHseFileStaffHealth();
        if (this$hseFileStaffHealth == null ? other$hseFileStaffHealth != null : !this$hseFileStaffHealth.equals(other$hseFileStaffHealth))
            return false;
        final Object this$hseFileStaffHealthLast = this.getHseFileStaffHealthLast();
        final Object other$hseFileStaffHealthLast = other.getHseFileStaffHealthLast();
        if (this$hseFileStaffHealthLast == null ? other$hseFileStaffHealthLast != null : !this$hseFileStaffHealthLast.equals(other$hseFileStaffHealthLast))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        // LocalDateTime.equals compares the full date-time down to nanoseconds. Two timestamps
        // that differ only below the second therefore make the objects unequal.
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$updateDate = this.getUpdateDate();
        final Object other$updateDate = other.getUpdateDate();
        // The last comparison returns its result directly. Reaching this line means every earlier
        // field matched, so updateDate alone decides the outcome.
        return this$updateDate == null ? other$updateDate == null : this$updateDate.equals(other$updateDate);
    }

    /**
     * The hook that equals calls on the other object. It accepts any ThirdGjCheckItem, including
     * subclasses that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ThirdGjCheckItem;
    }

    /**
     * Mixes the same fields that equals compares. Objects that are equal therefore always produce
     * the same hash. Since every field is mutable, the hash changes after any setter call.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash. A null field
        // adds 43 instead, so a null still changes the result.
        final int PRIME = 59;
        // Starting from 1 instead of 0 means a leading run of zero-hash fields still moves the
        // result.
        int result = 1;
        final Object $id = this.getId();
        // Example: with id = 7L, Long.hashCode gives 7, so result = 1 * 59 + 7 = 66.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $cid = this.getCid();
        // Continuing that example with cid null: result = 66 * 59 + 43 = 3937.
        result = result * PRIME + ($cid == null ? 43 : $cid.hashCode());
        final Object $checkId = this.getCheckId();
        // After a few more steps the int multiplication overflows and wraps silently. The final
        // value may be negative, which hash-based collections accept.
        result = result * PRIME + ($checkId == null ? 43 : $checkId.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $gjUserId = this.getGjUserId();
        result = result * PRIME + ($gjUserId == null ? 43 : $gjUserId.hashCode());
        final Object $check1 = this.getCheck1();
        result = result * PRIME + ($check1 == null ? 43 : $check1.hashCode());
        final Object $check2 = this.getCheck2();
        result = result * PRIME + ($check2 == null ? 43 : $check2.hashCode());
        final Object $check3 = this.getCheck3();
        result = result * PRIME + ($check3 == null ? 43 : $check3.hashCode());
        final Object $check4 = this.getCheck4();
        result = result * PRIME + ($check4 == null ? 43 : $check4.hashCode());
        final Object $check5 = this.getCheck5();
        result = result * PRIME + ($check5 == null ? 43 : $check5.hashCode());
        final Object $check6 = this.getCheck6();
        result = result * PRIME + ($check6 == null ? 43 : $check6.hashCode());
        final Object $check7 = this.getCheck7();
        result = result * PRIME + ($check7 == null ? 43 : $check7.hashCode());
        final Object $check8 = this.getCheck8();
        result = result * PRIME + ($check8 == null ? 43 : $check8.hashCode());
        final Object $check9 = this.getCheck9();
        result = result * PRIME + ($check9 == null ? 43 : $check9.hashCode());
        final Object $check10 = this.getCheck10();
        result = result * PRIME + ($check10 == null ? 43 : $check10.hashCode());
        final Object $check11 = this.getCheck11();
        result = result * PRIME + ($check11 == null ? 43 : $check11.hashCode());
        final Object $check12 = this.getCheck12();
        result = result * PRIME + ($check12 == null ? 43 : $check12.hashCode());
        final Object $check13 = this.getCheck13();
        result = result * PRIME + ($check13 == null ? 43 : $check13.hashCode());
        final Object $check14 = this.getCheck14();
        result = result * PRIME + ($check14 == null ? 43 : $check14.hashCode());
        final Object $trainMainValid = this.getTrainMainValid();
        result = result * PRIME + ($trainMainValid == null ? 43 : $trainMainValid.hashCode());
        final Object $trainManageValid = this.getTrainManageValid();
        result = result * PRIME + ($trainManageValid == null ? 43 : $trainManageValid.hashCode());
        final Object $check15 = this.getCheck15();
        result = result * PRIME + ($check15 == null ? 43 : $check15.hashCode());
        final Object $check16 = this.getCheck16();
        result = result * PRIME + ($check16 == null ? 43 : $check16.hashCode());
        final Object $check17 = this.getCheck17();
        result = result * PRIME + ($check17 == null ? 43 : $check17.hashCode());
        final Object $check18 = this.getCheck18();
        result = result * PRIME + ($check18 == null ? 43 : $check18.hashCode());
        final Object $check19 = this.getCheck19();
        result = result * PRIME + ($check19 == null ? 43 : $check19.hashCode());
        final Object $check20 = this.getCheck20();
        result = result * PRIME + ($check20 == null ? 43 : $check20.hashCode());
        final Object $threeNum = this.getThreeNum();
        result = result * PRIME + ($threeNum == null ? 43 : $threeNum.hashCode());
        final Object $check21 = this.getCheck21();
        result = result * PRIME + ($check21 == null ? 43 : $check21.hashCode());
        final Object $check22 = this.getCheck22();
        result = result * PRIME + ($check22 == null ? 43 : $check22.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $updateBy = this.getUpdateBy();
        result = result * PRIME + ($updateBy == null ? 43 : $updateBy.hashCode());
        final Object $isValid = this.getIsValid();
        result = result * PRIME + ($isValid == null ? 43 : $isValid.hashCode());
        final Object $checkDate = this.getCheckDate();
        // Date.hashCode is derived from the millisecond value, which matches how Date.equals
        // decides equality in equals.
        result = result * PRIME + ($checkDate == null ? 43 : $checkDate.hashCode());
        final Object $evalDate = this.getEvalDate();
        result = result * PRIME + ($evalDate == null ? 43 : $evalDate.hashCode());
        final Object $healthDate = this.getHealthDate();
        result = result * PRIME + ($healthDate == null ? 43 : $healthDate.hashCode());
        final Object $warnSetDate = this.getWarnSetDate();
        result = result * PRIME + ($warnSetDate == null ? 43 : $warnSetDate.hashCode());
        final Object $declareDate = this.getDeclareDate();
        result = result * PRIME + ($declareDate == null ? 43 : $declareDate.hashCode());
        final Object $lastDistributeDate = this.getLastDistributeDate();
        result = result * PRIME + ($lastDistributeDate == null ? 43 : $lastDistributeDate.hashCode());
        final Object $hseFileThree = this.getHseFileThree();
        // String.hashCode is computed from the characters. Equal flag strings therefore hash
        // alike, even when they are different objects.
        result = result * PRIME + ($hseFileThree == null ? 43 : $hseFileThree.hashCode());
        final Object $hseFileThreeLast = this.getHseFileThreeLast();
        result = result * PRIME + ($hseFileThreeLast == null ? 43 : $hseFileThreeLast.hashCode());
        final Object $hseFileManage = this.getHseFileManage();
        result = result * PRIME + ($hseFileManage == null ? 43 : $hseFileManage.hashCode());
        final Object $hseFileManageLast = this.getHseFileManageLast();
        result = result * PRIME + ($hseFileManageLast == null ? 43 : $hseFileManageLast.hashCode());
        final Object $hseFileTrain = this.getHseFileTrain();
        result = result * PRIME + ($hseFileTrain == null ? 43 : $hseFileTrain.hashCode());
        final Object $hseFileTrainLast = this.getHseFileTrainLast();
        result = result * PRIME + ($hseFileTrainLast == null ? 43 : $hseFileTrainLast.hashCode());
        final Object $hseFileCheck = this.getHseFileCheck();
        result = result * PRIME + ($hseFileCheck == null ? 43 : $hseFileCheck.hashCode());
        final Object $hseFileCheckLast = this.getHseFileCheckLast();
        result = result * PRIME + ($hseFileCheckLast == null ? 43 : $hseFileCheckLast.hashCode());
        final Object $hseFileUnitHealth = this.getHseFileUnitHealth();
        result = result * PRIME + ($hseFileUnitHealth == null ? 43 : $hseFileUnitHealth.hashCode());
        final Object $hseFileUnitHealthLast = this.getHseFileUnitHealthLast();
        result = result * PRIME + ($hseFileUnitHealthLast == null ? 43 : $hseFileUnitHealthLast.hashCode());
        final Object $hseFileStaffHealth = this.getHseFileStaffHealth();
        result = result * PRIME + ($hseFileStaffHealth == null ? 43 : $hseFileStaffHealth.hashCode());
        final Object $hseFileStaffHealthLast = this.getHseFileStaffHealthLast();
        result = result * PRIME + ($hseFileStaffHealthLast == null ? 43 : $hseFileStaffHealthLast.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $updateDate = this.getUpdateDate();
        result = result * PRIME + ($updateDate == null ? 43 : $updateDate.hashCode());
        // The returned value is only valid while no field changes. Mutating a field of an object
        // stored in a hash-based collection leaves it filed under a stale hash.
        return result;
    }

    /**
     * Builds a readable dump of every field in declaration order. It never fails on nulls, because
     * string concatenation turns each null into the text "null".
     */
    @Override
    public String toString() {
        // Date fields print through Date.toString in the JVM's default time zone, while
        // LocalDateTime fields print in ISO-8601 form. The same instant can therefore look
        // different across machines, and the string should not be parsed back into an entity.
        return "ThirdGjCheckItem(id=" + this.getId() + ", cid=" + this.getCid() + ", checkId=" + this.getCheckId() + ", orgId=" + this.getOrgId() + ", userId=" + this.getUserId() + ", gjUserId=" + this.getGjUserId() + ", check1=" + this.getCheck1() + ", check2=" + this.getCheck2() + ", check3=" + this.getCheck3() + ", check4=" + this.getCheck4() + ", checkDate=" + this.getCheckDate() + ", evalDate=" + this.getEvalDate() + ", check5=" + this.getCheck5() + ", check6=" + this.getCheck6() + ", healthDate=" + this.getHealthDate() + ", check7=" + this.getCheck7() + ", check8=" + this.getCheck8() + ", check9=" + this.getCheck9() + ", check10=" + this.getCheck10() + ", check11=" + this.getCheck11() + ", warnSetDate=" + this.getWarnSetDate() + ", check12=" + this.getCheck12() + ", declareDate=" + this.getDeclareDate() + ", check13=" + this.getCheck13() + ", check14=" + this.getCheck14() + ", trainMainValid=" + this.getTrainMainValid() + ", trainManageValid=" + this.getTrainManageValid() + ", check15=" + this.getCheck15() + ", check16=" + this.getCheck16() + ", check17=" + this.getCheck17() + ", check18=" + this.getCheck18() + ", check19=" + this.getCheck19() + ", lastDistributeDate=" + this.getLastDistributeDate() + ", check20=" + this.getCheck20() + ", threeNum=" + this.getThreeNum() + ", check21=" + this.getCheck21() + ", check22=" + this.getCheck22() + ", hseFileThree=" + this.getHseFileThree() + ", hseFileThreeLast=" + this.getHseFileThreeLast() + ", hseFileManage=" + this.getHseFileManage() + ", hseFileManageLast=" + this.getHseFileManageLast() + ", hseFileTrain=" + this.getHseFileTrain() + ", hseFileTrainLast=" + this.getHseFileTrainLast() + ", hseFileCheck=" + this.getHseFileCheck() + ", hseFileCheckLast=" + this.getHseFileCheckLast() + ", hseFileUnitHealth=" + this.getHseFileUnitHealth() + ", hseFileUnitHealthLast=" + this.getHseFileUnitHealthLast() + ", hseFileStaffHealth=" + this.getHseFileStaffHealth() + ", hseFileStaffHealthLast=" + this.getHseFileStaffHealthLast() + ", createDate=" + this.getCreateDate() + ", updateDate=" + this.getUpdateDate() + ", createBy=" + this.getCreateBy() + ", updateBy=" + this.getUpdateBy() + ", isValid=" + this.getIsValid() + ")";
    }
}
