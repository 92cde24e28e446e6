/*
 * Holds request parameters for a jqGrid-style paged list scoped to one organization. Lombok
 * generates the accessors, and Bean Validation rejects a null oid.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrgGjForbiddenListParam extends JqGridParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;
	@NotNull(message = "机构id不能为空")
	private Long oid;
	private Integer currentYear;
}
