/*
 * Serializable per-area staffing figure that pairs an applied-for count with a total for one area
 * id.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;

/**
 * 地区人员编制统计
 **/
@Data
public class AreaStaffingStatisticsVo implements Serializable {
    private static final long serialVersionUID = -1826442786732404753L;

    private Long areaId;

    /**
     * 申请数量
     */
    private Integer num;

    /**
     * 总数
     */
    private Integer totalNum;

}
