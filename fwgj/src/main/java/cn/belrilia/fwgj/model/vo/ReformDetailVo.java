/*
 * Holds the details of one reform record as a serializable value object, with scalar fields and
 * three nested parts: related check items, review records and a patrol info object. Every scalar
 * field and nested part is read and written through plain accessors that neither copy nor check
 * values. The only derived value is the create date formatted as text, computed on each call and
 * never stored. equals, hashCode and toString all walk the same eighteen fields in the same order,
 * so two instances that are equal always share a hash code. Nested parts are compared through
 * their own equals methods.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.common.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 整改详情
 */
public class ReformDetailVo implements Serializable {

    /**
     * Java serialization uses this fixed number to decide whether a stream matches the class.
     * Changing it makes data written under the old number fail to deserialize; leaving it while
     * removing or retyping fields can fail in other ways.
     */
    private static final long serialVersionUID = 5747305091343794048L;


    /**
     * 整改Id
     */
    private Long reformId;
    /**
     * 基础数据id
     */
    private Long basicId;
    /**
     * 地址数据id(档口门店id)
     */
    private Long cid;
    /**
     * 整改名称
     */
    private String reformName;
    /**
     * 发现人
     */
    private String finderName;
    /**
     * 发现日期
     */
    private Date findTime;
    /**
     * 发现日期-string
     */
    private String findTimeStr;
    /**
     * 发现日期备注
     */
    private String findTimeRemark;
    /**
     * 生成时间
     */
    private Date createDate;
    /**
     * Computed on each call and not backed by a field, so it is absent from equals, hashCode and
     * toString even though serializers that read getters may still output it. The pattern keeps
     * only the date, so two create dates on the same day but at different times give the same text
     * while still being unequal as Date values.
     */
    public String getCreateDateStr() {
        // A null createDate gives null instead of reaching DateUtil.format, so callers must handle
        // a missing string.
        return createDate != null ? DateUtil.format(createDate,  "yyyy-MM-dd") : null;
    }
    /**
     * 检查类型
     */
    private Byte reformItemSource;
    /**
     * 整改等级--见整改等级枚举字典
     */
    private Integer reformItemLevel;
    /**
     * 整改类型--见整改类型枚举字典
     */
    private Integer reformItemType;
    /**
     * 整改描述
     */
    private String description;
    /**
     * 生成来源
     */
    private Integer generationSource;
    /**
     * 整改状态
     */
    private Byte status;
    /**
     * 关联检查项
     */
    private List<ReformItemSource> reformItemSourceList;

    /**
     * 关联复查记录
     */
    List<ReformRecordDetailVo> reformRecordList;
    /**
     * 单位巡查信息
     */
    PatrolInfoVo comany;


    public Long getReformId() {
        return this.reformId;
    }

    public Long getBasicId() {
        return this.basicId;
    }

    public Long getCid() {
        return this.cid;
    }

    public String getReformName() {
        return this.reformName;
    }

    public String getFinderName() {
        return this.finderName;
    }

    public Date getFindTime() {
        return this.findTime;
    }

    /**
     * Stored exactly as set and not derived from findTime, so the two can hold different values;
     * equals compares both separately.
     */
    public String getFindTimeStr() {
        return this.findTimeStr;
    }

    public String getFindTimeRemark() {
        return this.findTimeRemark;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public Byte getReformItemSource() {
        return this.reformItemSource;
    }

    public Integer getReformItemLevel() {
        return this.reformItemLevel;
    }

    public Integer getReformItemType() {
        return this.reformItemType;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getGenerationSource() {
        return this.generationSource;
    }

    public Byte getStatus() {
        return this.status;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this object's equality
     * and hash code.
     */
    public List<ReformItemSource> getReformItemSourceList() {
        return this.reformItemSourceList;
    }

    public List<ReformRecordDetailVo> getReformRecordList() {
        return this.reformRecordList;
    }

    /**
     * The nested patrol info comes back by reference; its own equals and hashCode decide how this
     * object compares.
     */
    public PatrolInfoVo getComany() {
        return this.comany;
    }

    public void setReformId(final Long reformId) {
        this.reformId = reformId;
    }

    public void setBasicId(final Long basicId) {
        this.basicId = basicId;
    }

    public void setCid(final Long cid) {
        this.cid = cid;
    }

    public void setReformName(final String reformName) {
        this.reformName = reformName;
    }

    public void setFinderName(final String finderName) {
        this.finderName = finderName;
    }

    public void setFindTime(final Date findTime) {
        this.findTime = findTime;
    }

    /**
     * Nothing here formats findTime into this field; whoever fills the object must keep the two in
     * step if both are shown.
     */
    public void setFindTimeStr(final String findTimeStr) {
        this.findTimeStr = findTimeStr;
    }

    public void setFindTimeRemark(final String findTimeRemark) {
        this.findTimeRemark = findTimeRemark;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setReformItemSource(final Byte reformItemSource) {
        this.reformItemSource = reformItemSource;
    }

    public void setReformItemLevel(final Integer reformItemLevel) {
        this.reformItemLevel = reformItemLevel;
    }

    public void setReformItemType(final Integer reformItemType) {
        this.reformItemType = reformItemType;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setGenerationSource(final Integer generationSource) {
        this.generationSource = generationSource;
    }

    public void setStatus(final Byte status) {
        this.status = status;
    }

    /**
     * Keeps the given list reference as is; null is allowed, and equals and hashCode treat null as
     * a value distinct from an empty list.
     */
    public void setReformItemSourceList(final List<ReformItemSource> reformItemSourceList) {
        this.reformItemSourceList = reformItemSourceList;
    }

    public void setReformRecordList(final List<ReformRecordDetailVo> reformRecordList) {
        this.reformRecordList = reformRecordList;
    }

    /**
     * Accepts null, which equals and hashCode handle through their null branches.
     */
    public void setComany(final PatrolInfoVo comany) {
        this.comany = comany;
    }

    /**
     * Returns false at the first field that differs, comparing ids first, then enum-like codes,
     * text, dates and finally the nested lists and patrol info.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without reaching any field
        // access.
        if (!(o instanceof ReformDetailVo)) return false;
        final ReformDetailVo other = (ReformDetailVo) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$reformId = this.getReformId();
        final Object other$reformId = other.getReformId();
        // Each field follows one pattern: both null counts as a match, one null counts as a
        // mismatch, otherwise the field's own equals decides.
        if (this$reformId == null ? other$reformId != null : !this$reformId.equals(other$reformId)) return false;
        final Object this$basicId = this.getBasicId();
        final Object other$basicId = other.getBasicId();
        if (this$basicId == null ? other$basicId != null : !this$basicId.equals(other$basicId)) return false;
        final Object this$cid = this.getCid();
        final Object other$cid = other.getCid();
        if (this$cid == null ? other$cid != null : !this$cid.equals(other$cid)) return false;
        final Object this$reformItemSource = this.getReformItemSource();
        final Object other$reformItemSource = other.getReformItemSource();
        if (this$reformItemSource == null ? other$reformItemSource != null : !this$reformItemSource.equals(other$reformItemSource))
            return false;
        final Object this$reformItemLevel = this.getReformItemLevel();
        final Object other$reformItemLevel = other.getReformItemLevel();
        if (this$reformItemLevel == null ? other$reformItemLevel != null : !this$reformItemLevel.equals(other$reformItemLevel))
            return false;
        final Object this$reformItemType = this.getReformItemType();
        final Object other$reformItemType = other.getReformItemType();
        if (this$reformItemType == null ? other$reformItemType != null : !this$reformItemType.equals(other$reformItemType))
            return false;
        final Object this$generationSource = this.getGenerationSource();
        final Object other$generationSource = other.getGenerationSource();
        if (this$generationSource == null ? other$generationSource != null : !this$generationSource.equals(other$generationSource))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$reformName = this.getReformName();
        final Object other$reformName = other.getReformName();
        if (this$reformName == null ? other$reformName != null : !this$reformName.equals(other$reformName))
            return false;
        final Object this$finderName = this.getFinderName();
        final Object other$finderName = other.getFinderName();
        if (this$finderName == null ? other$finderName != null : !this$finderName.equals(other$finderName))
            return false;
        final Object this$findTime = this.getFindTime();
        final Object other$findTime = other.getFindTime();
        if (this$findTime == null ? other$findTime != null : !this$findTime.equals(other$findTime)) return false;
        final Object this$findTimeStr = this.getFindTimeStr();
        final Object other$findTimeStr = other.getFindTimeStr();
        if (this$findTimeStr == null ? other$findTimeStr != null : !this$findTimeStr.equals(other$findTimeStr))
            return false;
        final Object this$findTimeRemark = this.getFindTimeRemark();
        final Object other$findTimeRemark = other.getFindTimeRemark();
        if (this$findTimeRemark == null ? other$findTimeRemark != null : !this$findTimeRemark.equals(other$findTimeRemark))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$reformItemSourceList = this.getReformItemSourceList();
        final Object other$reformItemSourceList = other.getReformItemSourceList();
        // The list comparison uses List.equals, which matches element by element in order, so the
        // same check items in a different order make the objects unequal; each element is compared
        // with ReformItemSource.equals.
        if (this$reformItemSourceList == null ? other$reformItemSourceList != null : !this$reformItemSourceList.equals(other$reformItemSourceList))
            return false;
        final Object this$reformRecordList = this.getReformRecordList();
        final Object other$reformRecordList = other.getReformRecordList();
        if (this$reformRecordList == null ? other$reformRecordList != null : !this$reformRecordList.equals(other$reformRecordList))
            return false;
        final Object this$comany = this.getComany();
        final Object other$comany = other.getComany();
        // The patrol info object is the last field checked; getting past it means all eighteen
        // fields matched.
        if (this$comany == null ? other$comany != null : !this$comany.equals(other$comany)) return false;
        return true;
    }

    /**
     * Overriding this in a subclass, together with equals, lets that subclass refuse equality with
     * base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReformDetailVo;
    }

    /**
     * Combines the same eighteen fields that equals compares, so equal objects always produce
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with 43
        // standing in for null. Int arithmetic wraps silently on overflow, which is harmless for a
        // hash.
        final int PRIME = 59;
        int result = 1;
        final Object $reformId = this.getReformId();
        // Worked example: starting from 1, a null reformId gives 1*59+43=102; a null basicId next
        // gives 102*59+43=6061, and so on for each field.
        result = result * PRIME + ($reformId == null ? 43 : $reformId.hashCode());
        final Object $basicId = this.getBasicId();
        result = result * PRIME + ($basicId == null ? 43 : $basicId.hashCode());
        final Object $cid = this.getCid();
        result = result * PRIME + ($cid == null ? 43 : $cid.hashCode());
        final Object $reformItemSource = this.getReformItemSource();
        result = result * PRIME + ($reformItemSource == null ? 43 : $reformItemSource.hashCode());
        final Object $reformItemLevel = this.getReformItemLevel();
        result = result * PRIME + ($reformItemLevel == null ? 43 : $reformItemLevel.hashCode());
        final Object $reformItemType = this.getReformItemType();
        result = result * PRIME + ($reformItemType == null ? 43 : $reformItemType.hashCode());
        final Object $generationSource = this.getGenerationSource();
        result = result * PRIME + ($generationSource == null ? 43 : $generationSource.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $reformName = this.getReformName();
        result = result * PRIME + ($reformName == null ? 43 : $reformName.hashCode());
        final Object $finderName = this.getFinderName();
        result = result * PRIME + ($finderName == null ? 43 : $finderName.hashCode());
        final Object $findTime = this.getFindTime();
        result = result * PRIME + ($findTime == null ? 43 : $findTime.hashCode());
        final Object $findTimeStr = this.getFindTimeStr();
        result = result * PRIME + ($findTimeStr == null ? 43 : $findTimeStr.hashCode());
        final Object $findTimeRemark = this.getFindTimeRemark();
        result = result * PRIME + ($findTimeRemark == null ? 43 : $findTimeRemark.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $reformItemSourceList = this.getReformItemSourceList();
        // Hashing the lists walks every element, so objects with many nested check items cost more
        // to hash and to use as map keys.
        result = result * PRIME + ($reformItemSourceList == null ? 43 : $reformItemSourceList.hashCode());
        final Object $reformRecordList = this.getReformRecordList();
        result = result * PRIME + ($reformRecordList == null ? 43 : $reformRecordList.hashCode());
        final Object $comany = this.getComany();
        result = result * PRIME + ($comany == null ? 43 : $comany.hashCode());
        return result;
    }

    /**
     * Goes through the getters and includes the nested lists and patrol info through their own
     * toString output. It leaves out the formatted create date.
     */
    @Override
    public String toString() {
        // A null field prints as the word null through string concatenation, so this never throws
        // on missing values.
        return "ReformDetailVo(reformId=" + this.getReformId() + ", basicId=" + this.getBasicId() + ", cid=" + this.getCid() + ", reformName=" + this.getReformName() + ", finderName=" + this.getFinderName() + ", findTime=" + this.getFindTime() + ", findTimeStr=" + this.getFindTimeStr() + ", findTimeRemark=" + this.getFindTimeRemark() + ", createDate=" + this.getCreateDate() + ", reformItemSource=" + this.getReformItemSource() + ", reformItemLevel=" + this.getReformItemLevel() + ", reformItemType=" + this.getReformItemType() + ", description=" + this.getDescription() + ", generationSource=" + this.getGenerationSource() + ", status=" + this.getStatus() + ", reformItemSourceList=" + this.getReformItemSourceList() + ", reformRecordList=" + this.getReformRecordList() + ", comany=" + this.getComany() + ")";
    }
}
