/*
 * Holds the user profile parsed from the data object of the user-info response, with its person,
 * legal-person and organization details.
 */
package cn.belrilia.fwgj.manage.zlb;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ZlbUserInfo implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 8836142358618416661L;
    /**
     * uc用户ID
     */
    private String userId;
    /**
     * 内部对接的userID
     */
    private String innerUserId;

    /**
     * 用户类型
     */
    private String userType;

    private PersonInfo personInfo;

    private LegalPersonInfo legalPersonInfo;

    private List<OrganizationInfo> organizationInfoList;

}
