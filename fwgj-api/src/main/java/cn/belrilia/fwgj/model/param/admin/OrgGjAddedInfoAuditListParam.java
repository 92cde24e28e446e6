/*
 * Carries the filters for a paged audit table of added information; it extends JqGridParam for
 * grid paging.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 单位审核->网管->新增信息审核
 * 表格查询入参
 *
 */
@Data
public class OrgGjAddedInfoAuditListParam extends JqGridParam implements Serializable {
    private static final long serialVersionUID = 1674521422652621939L;
    @NotNull(message = "机构id不能为空")
    private Long oid;

    /**
     * Only oid is checked by validation; this status, the submission time bounds, post and edu may
     * each be null.
     */
    private Integer signingStatus;//网管认证审核
    private Date sumbitStartTime; //提交开始时间
    private Date sumbitEndTime; //提交结束时间
    private String post;//岗位
    private String edu;//文化程度
}
