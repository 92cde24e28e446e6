/*
 * Bundles grid list parameters for area statistics. Only areaId is validated as non-null, while
 * every other filter and the sort value is optional.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrgGjStatisticsListParam extends JqGridParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;
	@NotNull(message = "区域不能为空")
	private Long areaId;
	private Byte areaLevel;
	private Integer currentYear;
	/**
	 * Boxed types let each of these fields stay null when a request leaves it out.
	 */
	private Integer cmNumSortValue;
	private String post;
	private String edu;
	private Integer onlyCityLevel;
	private Integer isForbidden;
	private Integer orgIsEnable;
	private Long onlyCityAreaId;
}
