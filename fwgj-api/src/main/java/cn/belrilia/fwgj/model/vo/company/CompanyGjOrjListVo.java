/*
 * Carries one row of an organisation list: id, name, address, credit code, score, and a contact
 * name and phone. It is a plain mutable holder, filled through setters and read through getters,
 * with no validation. equals, hashCode and toString cover the same seven fields, comparing each
 * null-safely so that null matches only null.
 */
package cn.belrilia.fwgj.model.vo.company;

import java.io.Serializable;

/**
 * 机构列表Vo
 */
public class CompanyGjOrjListVo implements Serializable {
    /**
     * Fixed serial version id; altering it makes instances serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 958314067285925594L;
    private Long gjOrgId;
    private String orgName;
    private String orgAddress;
    private String orgCreditCode;
    private Integer score;
    private String contactName;
    private String contactPhone;

    /**
     * Getters and setters pass values through unchanged, so unset fields read as null and any
     * value, null included, can be stored.
     */
    public Long getGjOrgId() {
        return gjOrgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgCreditCode() {
        return orgCreditCode;
    }

    public Integer getScore() {
        return score;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setGjOrgId(final Long gjOrgId) {
        this.gjOrgId = gjOrgId;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    public void setOrgAddress(final String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgCreditCode(final String orgCreditCode) {
        this.orgCreditCode = orgCreditCode;
    }

    public void setScore(final Integer score) {
        this.score = score;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(final String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CompanyGjOrjListVo)) {
            return false;
        }
        final CompanyGjOrjListVo other = (CompanyGjOrjListVo) o;
        // canEqual lets a subclass refuse the comparison, so that a.equals(b) and b.equals(a)
        // agree.
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields compare in the order gjOrgId, score, then the five strings, stopping at the first
        // mismatch. Wrapper values compare by value and strings by exact, case-sensitive content.
        final Object this$gjOrgId = getGjOrgId();
        final Object other$gjOrgId = other.getGjOrgId();
        if (this$gjOrgId == null ? other$gjOrgId != null : !this$gjOrgId.equals(other$gjOrgId)) {
            return false;
        }
        final Object this$score = getScore();
        final Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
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
        final Object this$contactName = getContactName();
        final Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName)) {
            return false;
        }
        final Object this$contactPhone = getContactPhone();
        final Object other$contactPhone = other.getContactPhone();
        if (this$contactPhone == null ? other$contactPhone != null : !this$contactPhone.equals(other$contactPhone)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts this class and its subclasses; a subclass adding fields can override it to require
     * its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompanyGjOrjListVo;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order, adding 43 for null and
        // letting int overflow wrap. Example: gjOrgId 5 and score null give 1*59+5=64, then
        // 64*59+43=3819. Changing a field while the object is a hash-based collection key makes it
        // unfindable there.
        final int PRIME = 59;
        int result = 1;
        final Object $gjOrgId = getGjOrgId();
        result = result * PRIME + ($gjOrgId == null ? 43 : $gjOrgId.hashCode());
        final Object $score = getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Object $orgName = getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $orgAddress = getOrgAddress();
        result = result * PRIME + ($orgAddress == null ? 43 : $orgAddress.hashCode());
        final Object $orgCreditCode = getOrgCreditCode();
        result = result * PRIME + ($orgCreditCode == null ? 43 : $orgCreditCode.hashCode());
        final Object $contactName = getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        final Object $contactPhone = getContactPhone();
        result = result * PRIME + ($contactPhone == null ? 43 : $contactPhone.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, not the order equals and hashCode use; null fields
        // appear as the text null.
        return "CompanyGjOrjListVo(gjOrgId=" + getGjOrgId() + ", orgName=" + getOrgName() + ", orgAddress=" + getOrgAddress()
                   + ", orgCreditCode=" + getOrgCreditCode() + ", score=" + getScore() + ", contactName=" + getContactName()
                   + ", contactPhone=" + getContactPhone() + ")";
    }
}
