/*
 * Carries the three tab counts for the key-unit audit module, using the same count fields as the
 * statistics list row but without organization details.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 重点单位审核模块Tab统计VO
 */
@Data
public class OrgAuditTabStatisticsAdminVo implements Serializable {

    private static final long serialVersionUID = -7121083785937063025L;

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

}
