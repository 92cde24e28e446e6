/*
 * Holds optional grid search parameters: area, area level, the logged-in admin's area level and a
 * lot id. None of them has a validation constraint.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * With callSuper set to true, equals and hashCode also compare the inherited JqGridParam fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class SearchNoSignCompaniesListParam extends JqGridParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;
	private Long areaId;
	private Integer areaLevel;
	private Integer loginAdminAreaLevel;
	private String lotId;
}
