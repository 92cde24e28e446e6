/*
 * Audit states of a user log record: draft 0, pending 1, passed 2, returned 3 and stopped 4. Each
 * is an Integer code with a Chinese label.
 */
package cn.belrilia.fwgj.enums;

public enum ThirdGjUserLogStateEnums {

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
	REFUED(3, "被退回"),

	/**
	 * 终止
	 */
	STOP(4, "终止审核"),

    ;

	/**
	 * Code 4 here means the audit was stopped, while in ThirdGjOrgStateEnums code 4 means
	 * forbidden. The two enums' codes do not mean the same thing.
	 */
	private final Integer value;
	private final String name;

	ThirdGjUserLogStateEnums(final Integer _value, final String _name) {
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
