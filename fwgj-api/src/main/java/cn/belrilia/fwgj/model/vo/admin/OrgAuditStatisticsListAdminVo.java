/*
 * Carries one row of the approved-organization statistics list, pairing an organization's id, name
 * and region with its counts of pending, disabled and re-review key units.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 已通过审核机构统计列表VO
 */
@Data
public class OrgAuditStatisticsListAdminVo implements Serializable {

    /**
     * An explicit serial version keeps class edits from changing the computed default.
     */
    private static final long serialVersionUID = 7377868704984837122L;

    /**
     * 待审核重点单位数量
     */
    private Integer toBeAuditNum;

    /**
     * 停用重点单位数量
     */
    private Integer forbiddenNum;

    /**
     * 重审核单位数量
     */
    private Integer auditAgainNum;

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 行政区划
     */
    private String address;

}
