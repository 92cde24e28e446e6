/*
 * Holds one area's statistics row for an admin view, with two counts kept as strings and an update
 * time turned into display text when read.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.common.util.date.DateUtil;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 管家统计数据的信息。
 *
 */
@Data
public class GjFilingAuditStatisticsVo implements Serializable {
    private static final long serialVersionUID = -1L;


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
     * 待审核数
     */
    private String pendingAuditNum;

    /**
     * 管家机构数
     */
    private String gjOrgNum;

    private Date updateTime;


    /**
     * 更新时间显示信息，为 yyyy-MM-dd HH:mm:ss 格式，无更新时间时为 "-"
     */
    private String updateTimeStr;


    /**
     * Being hand-written, this takes the place of Lombok's getter, so a value set into
     * updateTimeStr is never returned; the text is rebuilt from updateTime on every call.
     */
    public String getUpdateTimeStr() {
        if (updateTime != null) {
            return DateUtil.format(updateTime, "yyyy-MM-dd HH:mm:ss");
        } else {
            return "-";
        }
    }
}
