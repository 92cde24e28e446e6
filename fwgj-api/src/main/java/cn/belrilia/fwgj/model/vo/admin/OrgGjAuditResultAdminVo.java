/*
 * Pairs gjUserId and its log entry ID with a text description of an audit result, and Lombok
 * generates the accessors.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;

/**
 * 管家审核结果
 */
@Data
public class OrgGjAuditResultAdminVo implements Serializable {
    private static final long serialVersionUID = -3686348616450647575L;

    //管家id
    private Long gjUserId;
    //日志ID
    private Long thirdGjUserLogId;
    //审核结果描述
    private String description;
}
