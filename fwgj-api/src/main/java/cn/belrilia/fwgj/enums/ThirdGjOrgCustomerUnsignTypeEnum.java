/*
 * Lists the reasons an organisation-customer signing ended, each as an Integer code with a Chinese
 * label.
 */
package cn.belrilia.fwgj.enums;

/**
 * 机构与客户的解约类型
 */
public enum ThirdGjOrgCustomerUnsignTypeEnum {

	/**
	 * Code 0 means no termination has happened. Codes 1 to 4 name the cause, e.g. 2 when the term
	 * expired.
	 */
	NONE(0, "无"),
	CANCEL(1, "发起解约后变更"),
	EXPIRE(2, "到期后变更"),
	FORBIDDEN(3, "监管禁用机构备案后变更"),
	ADMIN_CANCEL(4, "监管解约后变更"),
	;

	private final Integer value;
	private final String name;

	ThirdGjOrgCustomerUnsignTypeEnum(final Integer _value, final String _name) {
		this.value = _value;
		this.name = _name;
	}

	public Integer getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
