/*
 * Request body for one action applied to several user log records at once. It carries their ids,
 * an operation type, the operator, and reasons for a return or a forbid.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AuditRestartInfoBatchParam implements Serializable {
	private static final long serialVersionUID = 1674521422652621939L;

	@NotNull(message="管家与机构的签约id不能为空")
	private List<Long> thirdGjUserLogIdList;

	/**
	 * optType is a plain Integer, and no constraint here limits it to the codes of any enum.
	 */
	@NotNull(message="操作类型不能为空")
	private Integer optType;

	/**
	 * 当前审核人id
	 */
	private Long operator;

	/**
	 * 当前审定人名称
	 */
	private String operatorName;
	/**
	 * 退回原因
	 */
	private String reason;
	/**
	 * 禁用原因
	 */
	private String forbiddenReason;

}
