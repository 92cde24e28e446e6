/*
 * Lifecycle states of an organisation filing: draft 0, pending audit 1, passed 2, returned 3 and
 * forbidden 4. Each has an Integer code and a label.
 */
package cn.belrilia.fwgj.enums;

public enum ThirdGjOrgStateEnums {
	/**
	 * 草稿
	 */
	DRAFT(0, "草稿"),

	/**
	 * 提交待审核
	 */
	PENDING_AUDIT(1, "待审核"),

	/**
	 * 审核通过
	 */
	PASS(2, "已通过"),

	/**
	 * 退回状态
	 */
	RETURNED(3, "被退回"),

	/**
	 * 被禁用状态.
	 */
	FORBIDDEN(4, "被禁用");

	/**
	 * value is the stored code and name its label; PASS gives 2 and 已通过.
	 */
	private final Integer value;
	private final String name;

	ThirdGjOrgStateEnums(final Integer _value, final String _name) {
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
