/*
 * Serializable flat row with Lombok accessors for ids, a name, an area id and two state codes.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;

@Data
public class GjOrgListAdminVo implements Serializable {
    /**
     * Shares its value with another class; the value only has to stay stable within this class.
     */
    private static final long serialVersionUID = -3686348616450647575L;

    private Long orgId;

    private Long gjUserLogId;

    private String orgName;

    private Long areaId;

    private Integer state;

    private Integer forbiddenState;
}
