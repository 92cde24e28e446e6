/*
 * Carries grid parameters for one user's statistics. Bean Validation requires gjUserId, and
 * currentYear may be left null.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrgGjStatisticsParam extends JqGridParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;
	@NotNull(message = "用户id不能为空")
	private Long gjUserId;
	private Integer currentYear;
}
