/*
 * One statistics row per lower-level area. It carries both the row's own area level and the
 * logged-in admin's level; for example, with the levels in AreaVo, a district row seen by a city
 * admin has areaLevel 3 and loginAdminAreaLevel 2.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;

/**
 * 未签约企业 - 列表 - 区域统计（每个下级区域一行）
 */
@Data
public class GjOrgNoSignCompAreaStatisticsVo implements Serializable {

    private static final long serialVersionUID = 8582610822097660208L;

    /**
     * 当次统计数据的区域ID
     */
    private Long areaId;

    /**
     * 当次统计数据的区域名称
     */
    private String areaName;

    /**
     * 当次统计的区域等级
     */
    private Integer areaLevel;

    /**
     * 当前登录的管理员的区域等级
     */
    private Integer loginAdminAreaLevel;

    /**
     * 未签约企业数
     */
    private Integer noSignNum;
}
