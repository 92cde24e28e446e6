/*
 * Serializable data holder for an organisation record and its principal and contact fields, with
 * no logic of its own.
 */
package cn.belrilia.fwgj.manage.zlb;

import lombok.Data;

import java.io.Serializable;

@Data
public class LegalPersonInfo implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3878704671044474536L;
    private String name;
    private String unifiedSocialId;
    private String orgType;
    private String attnName;
    private String attnPhone;
    private String attnIdType;
    private String attnIdNo;
    private String attnUserType;
    private String principal;
    private Integer gender;
    private Integer nation;
    private Integer idType;
    private String outerIdType;
    private String idNo;
    private String principalUserId;
    private String corpId;
    /**
     * Typed as Object, so serializing this bean fails if the value held here is not itself
     * serializable.
     */
    private Object attributes;
}
