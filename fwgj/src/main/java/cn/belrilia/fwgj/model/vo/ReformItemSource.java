/*
 * Describes one check item tied to a reform, as a serializable value object with the item's source
 * code, batch numbers, ids, names, dates, level, type, description and status. Every field has a
 * plain getter except the source name, and that name is not read from a field.
 * getReformItemSourceName builds it on each call from the source code through
 * ReformSourceLiteEnum, and only when both the reform id and source code are present. equals,
 * hashCode and toString all read the name through that getter, so each of them performs the enum
 * lookup. Instances appear as elements of ReformDetailVo's check item list and decide how that
 * list compares.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.modules.health.enums.reform.ReformSourceLiteEnum;

import java.io.Serializable;
import java.util.Date;

public class ReformItemSource implements Serializable {

    /**
     * Java serialization matches streams against this number; changing it makes data written with
     * the old number fail to deserialize.
     */
    private static final long serialVersionUID = 5735182087545622368L;

    /**
     * Besides being an identifier, a null reformId makes getReformItemSourceName return null even
     * when a source code is set.
     */
    private Long reformId;
    /**
     * 检查项来源
     */
    private Byte reformItemSource;
    /**
     * 检查项来源名称
     */
    private Integer reformItemSourceName;
    /**
     * Compared and hashed like every other field; no logic in this class derives or checks it.
     */
    private Integer batchNum;
    private Integer batchNumDb;
    /**
     * 基础信息共同id
     */
    private Long basicId;
    /**
     * 门店id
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
     * Stored as given with no formatted string companion, unlike the detail object, and compared
     * through Date.equals down to the millisecond.
     */
    private Date findTime;
    /**
     * 整改创建时间
     */
    private Date createDate;
    /**
     * 检查项Id
     */
    private Long reformItemSourceId;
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
     * 状态
     */
    private Byte status;

    /**
     * Derived on every call from reformItemSource through ReformSourceLiteEnum. Returns null when
     * reformId or reformItemSource is null, so an item without a reform id has no name even if its
     * source is set. The null check also means the enum lookup is never called with a null
     * source. What comes back for a value the enum does not know depends on the enum.
     */
    public String getReformItemSourceName() {
        return reformId == null || reformItemSource == null ? null
                : ReformSourceLiteEnum.getSourceNameByValue(reformItemSource);
    }

    /**
     * Returns the id that also gates the derived source name.
     */
    public Long getReformId() {
        return this.reformId;
    }

    public Byte getReformItemSource() {
        return this.reformItemSource;
    }

    public Integer getBatchNum() {
        return this.batchNum;
    }

    public Integer getBatchNumDb() {
        return this.batchNumDb;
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

    public Date getCreateDate() {
        return this.createDate;
    }

    public Long getReformItemSourceId() {
        return this.reformItemSourceId;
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
     * Setting this to null or back to a value also switches getReformItemSourceName between null
     * and an enum lookup, which shifts equality and hash code through the name as well.
     */
    public void setReformId(final Long reformId) {
        this.reformId = reformId;
    }

    /**
     * Changing the source code changes the name from getReformItemSourceName on the next call,
     * since the name is never cached.
     */
    public void setReformItemSource(final Byte reformItemSource) {
        this.reformItemSource = reformItemSource;
    }

    public void setReformItemSourceName(final Integer reformItemSourceName) {
        this.reformItemSourceName = reformItemSourceName;
    }

    public void setBatchNum(final Integer batchNum) {
        this.batchNum = batchNum;
    }

    public void setBatchNumDb(final Integer batchNumDb) {
        this.batchNumDb = batchNumDb;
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

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setReformItemSourceId(final Long reformItemSourceId) {
        this.reformItemSourceId = reformItemSourceId;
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
     * Checks seventeen values and returns false at the first mismatch, using the same null-safe
     * pattern for each.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReformItemSource)) return false;
        final ReformItemSource other = (ReformItemSource) o;
        // Asking the other object's canEqual keeps the result the same from both sides if a
        // subclass overrides canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$reformId = this.getReformId();
        final Object other$reformId = other.getReformId();
        if (this$reformId == null ? other$reformId != null : !this$reformId.equals(other$reformId)) return false;
        final Object this$reformItemSource = this.getReformItemSource();
        final Object other$reformItemSource = other.getReformItemSource();
        if (this$reformItemSource == null ? other$reformItemSource != null : !this$reformItemSource.equals(other$reformItemSource))
            return false;
        // The name comes from the getter rather than a field, so it depends only on reformId and
        // reformItemSource, which are already compared above. It can only differ when they do, but
        // the enum lookup still runs twice here.
        final Object this$reformItemSourceName = this.getReformItemSourceName();
        final Object other$reformItemSourceName = other.getReformItemSourceName();
        if (this$reformItemSourceName == null ? other$reformItemSourceName != null : !this$reformItemSourceName.equals(other$reformItemSourceName))
            return false;
        // From here the fields are compared in the same order that hashCode uses, which makes
        // mismatches easier to trace when the two are changed together.
        final Object this$batchNum = this.getBatchNum();
        final Object other$batchNum = other.getBatchNum();
        if (this$batchNum == null ? other$batchNum != null : !this$batchNum.equals(other$batchNum)) return false;
        final Object this$batchNumDb = this.getBatchNumDb();
        final Object other$batchNumDb = other.getBatchNumDb();
        if (this$batchNumDb == null ? other$batchNumDb != null : !this$batchNumDb.equals(other$batchNumDb))
            return false;
        final Object this$basicId = this.getBasicId();
        final Object other$basicId = other.getBasicId();
        if (this$basicId == null ? other$basicId != null : !this$basicId.equals(other$basicId)) return false;
        final Object this$cid = this.getCid();
        final Object other$cid = other.getCid();
        if (this$cid == null ? other$cid != null : !this$cid.equals(other$cid)) return false;
        final Object this$reformItemSourceId = this.getReformItemSourceId();
        final Object other$reformItemSourceId = other.getReformItemSourceId();
        if (this$reformItemSourceId == null ? other$reformItemSourceId != null : !this$reformItemSourceId.equals(other$reformItemSourceId))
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
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        // Reaching this point means all seventeen compared values matched, including the derived
        // name.
        return true;
    }

    /**
     * A subclass that overrides this with a narrower check can refuse equality with base
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReformItemSource;
    }

    /**
     * Hashes the same seventeen values as equals, so equal items always hash alike. Because the
     * name is derived, an item whose reformId or reformItemSource changes while it sits in a hash
     * set or map is lost there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $reformId = this.getReformId();
        result = result * PRIME + ($reformId == null ? 43 : $reformId.hashCode());
        final Object $reformItemSource = this.getReformItemSource();
        result = result * PRIME + ($reformItemSource == null ? 43 : $reformItemSource.hashCode());
        // A null name adds 43 like any null field. A present name adds String.hashCode of whatever
        // the enum returned for the current source code.
        final Object $reformItemSourceName = this.getReformItemSourceName();
        result = result * PRIME + ($reformItemSourceName == null ? 43 : $reformItemSourceName.hashCode());
        final Object $batchNum = this.getBatchNum();
        result = result * PRIME + ($batchNum == null ? 43 : $batchNum.hashCode());
        final Object $batchNumDb = this.getBatchNumDb();
        result = result * PRIME + ($batchNumDb == null ? 43 : $batchNumDb.hashCode());
        final Object $basicId = this.getBasicId();
        result = result * PRIME + ($basicId == null ? 43 : $basicId.hashCode());
        final Object $cid = this.getCid();
        result = result * PRIME + ($cid == null ? 43 : $cid.hashCode());
        final Object $reformItemSourceId = this.getReformItemSourceId();
        result = result * PRIME + ($reformItemSourceId == null ? 43 : $reformItemSourceId.hashCode());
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
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        // Worked start: with all fields null, 1*59+43=102 after reformId, 102*59+43=6061 after
        // reformItemSource, continuing with int overflow wrapping silently.
        return result;
    }

    /**
     * Calls getReformItemSourceName, so the printed text carries the current enum name rather than
     * any stored value.
     */
    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation, so logging a partly
        // filled item never throws here.
        return "ReformItemSource(reformId=" + this.getReformId() + ", reformItemSource=" + this.getReformItemSource() + ", reformItemSourceName=" + this.getReformItemSourceName() + ", batchNum=" + this.getBatchNum() + ", batchNumDb=" + this.getBatchNumDb() + ", basicId=" + this.getBasicId() + ", cid=" + this.getCid() + ", reformName=" + this.getReformName() + ", finderName=" + this.getFinderName() + ", findTime=" + this.getFindTime() + ", createDate=" + this.getCreateDate() + ", reformItemSourceId=" + this.getReformItemSourceId() + ", reformItemLevel=" + this.getReformItemLevel() + ", reformItemType=" + this.getReformItemType() + ", description=" + this.getDescription() + ", generationSource=" + this.getGenerationSource() + ", status=" + this.getStatus() + ")";
    }
}
