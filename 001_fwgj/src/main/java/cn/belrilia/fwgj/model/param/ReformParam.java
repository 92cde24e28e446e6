package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Unlike CheckRecordParam, equals and hashCode here include the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReformParam extends JqGridParam {

	private static final long serialVersionUID = 63161084775048175L;

	// 超期
	private Integer delay;

	// 整改状态
	private Integer status;

	// 检查项目来源
	private Integer reformItemSource;
}
