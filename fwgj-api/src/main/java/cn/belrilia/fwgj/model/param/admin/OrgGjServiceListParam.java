/*
 * Carries grid list parameters keyed by both a user id and an organization id. Bean Validation
 * rejects either one when it is null; currentYear is optional.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrgGjServiceListParam extends JqGridParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;
	@NotNull(message = "用户id不能为空")
	private Long gjUserId;
	@NotNull(message = "机构id不能为空")
	private Long oid;
	private Integer currentYear;
}
