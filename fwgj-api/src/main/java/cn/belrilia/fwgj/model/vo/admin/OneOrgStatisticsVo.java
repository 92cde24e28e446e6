/*
 * Holds one organization's admin statistics as a serializable Lombok @Data bean: identity and
 * contact details, signed company and gj counts, a list of score entries, and file id strings.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OneOrgStatisticsVo implements Serializable {

    /**
     * Fixed serialization id; keep it stable so instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -6578093212482780597L;

    private String oid;

    private String name;

    private String creditCode;

    private String workAddress;

    private String contactName;

    private String contactPhone;

    private String principal;

    private String principalPhone;

    private Integer signedCompanyNum;

    private Integer gjNum;

    private List<GjOrgScoreVo> orgScoreList;

    /**
     * Each of the three file id fields is a single String rather than a list.
     */
    private String applyFileIds;

    private String commitmentFileIds;

    private String busLicenseFileIds;

}
