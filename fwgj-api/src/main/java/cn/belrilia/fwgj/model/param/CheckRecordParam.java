/*
 * Holds check-record query filters by company, customer, year and area, on top of the fields
 * inherited from JqGridParam; equals and hashCode also compare the inherited fields.
 */
package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>检测记录Param</p>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CheckRecordParam extends JqGridParam {
    private static final long serialVersionUID = -5999428773309427928L;

    /**
     * 企业id
     */
    private Long cid;

    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 年份
     */
    private Integer year;

    private Long areaId;

    public CheckRecordParam() {
    }

    /**
     * Filters by customer alone, leaving cid, year and areaId null.
     */
    public CheckRecordParam(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * The two dates go through JqGridParam's setters as the range begin and end; year and areaId
     * stay null.
     */
    public CheckRecordParam(Long cid, Long customerId, Date startTime, Date endTime) {
        this.cid = cid;
        this.customerId = customerId;
        super.setBeginTime(startTime);
        super.setEndTime(endTime);
    }
}
