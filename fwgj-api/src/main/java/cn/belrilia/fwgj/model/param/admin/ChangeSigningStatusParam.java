/*
 * Request body that changes the signing state of several records. The id list and operation type
 * are required; the reason and operator are optional.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ChangeSigningStatusParam implements Serializable {

	private static final long serialVersionUID = 2752300327815665443L;

	/**
	 * Only the list itself must be present; an empty list or null elements still pass.
	 */
	@NotNull(message="雇佣记录id不能为空")
	private List<Long> gjUserLogIdList;

	@NotNull(message="操作类型不能为空")
	private Integer optType;

	private String reason;

	private Long operator;

	private String operatorName;
}
