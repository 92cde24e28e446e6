package cn.belrilia.fwgj.model.param;

import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckItemParam;
import lombok.Data;

import java.io.Serializable;

@Data
public class UpdateCheckParam implements Serializable {
	private static final long serialVersionUID = 6178858720254030616L;

	/**
	 * Serializing this object also serializes both nested parameters, and fails unless each
	 * non-null one is Serializable.
	 */
	private UpdateCheckInfoParam checkInfoParam;

	private UpdateCheckItemParam checkItemParam;
}
