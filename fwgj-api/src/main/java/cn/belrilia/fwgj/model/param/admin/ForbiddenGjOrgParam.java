/*
 * Carries a request to set the forbidden flag of one organisation, along with the caller's area
 * scope and operator. None of its fields carry a validation constraint.
 */
package cn.belrilia.fwgj.model.param.admin;

import lombok.Data;

import java.io.Serializable;

@Data
public class ForbiddenGjOrgParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long gjOrgId;
    /**
     * Being a Boolean object, this can be null as well as true or false.
     */
    private Boolean forbiddenState;
    private Long loginAreaId;
    private Integer loginAreaLevel;
    private Long optUserId;
    private String optUser;

}
