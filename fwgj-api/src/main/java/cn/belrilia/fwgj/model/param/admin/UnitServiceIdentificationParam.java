/*
 * Carries a check-info id plus operator id and name on top of inherited jqGrid request fields;
 * Lombok-generated equals and hashCode include superclass fields.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** 区县安委审核 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UnitServiceIdentificationParam extends JqGridParam implements Serializable {
	
	/**
	 * Fixed so serialized instances stay readable after changes to this class.
	 */
	private static final long serialVersionUID = -7400133894855310347L;

	private Long checkInfoId;
	
	private Long operator;
	
	private String operatorName;

}
