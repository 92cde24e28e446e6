package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 检查记录查询参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CheckRecordParam extends JqGridParam {
	private static final long serialVersionUID = -5999428773309427928L;

	// 检查记录ID
	private Long cid;

	// 用户id -- check里的checkedId 代表用户id
	private Long customerId;

	// 查询时间年份
	private Integer year;

	// 查询地区ID
	private Long areaId;

	public CheckRecordParam() {
	}

	public CheckRecordParam(Long customerId) {
		this.customerId = customerId;
	}

	/**
	 * The time range goes into the inherited begin and end times, which equals and hashCode ignore
	 * because they are generated without superclass fields.
	 */
	public CheckRecordParam(Long cid, Long customerId, Date startTime, Date endTime) {
		this.cid = cid;
		this.customerId = customerId;
		super.setBeginTime(startTime);
		super.setEndTime(endTime);
	}
}
