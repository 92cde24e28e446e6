/*
 * Query for audit logs. It adds a user log id filter and a user id filter to the grid query fields
 * inherited from JqGridParam.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;

import java.io.Serializable;

@Data
public class GjAuditLogListParam extends JqGridParam implements Serializable {

	private static final long serialVersionUID = 3441653269969540255L;


	/**
	 * 审核记录id
	 */
	public Long gjUserLogId;

	/**
	 * 管家id
	 */
	public Long gjUserId;

}
