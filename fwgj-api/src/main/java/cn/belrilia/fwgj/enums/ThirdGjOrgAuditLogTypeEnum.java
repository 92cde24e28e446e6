/*
 * Enumerates the types of audit history record. Each constant pairs an Integer code with a Chinese
 * label, read through getValue and getName.
 */
package cn.belrilia.fwgj.enums;

/**
 * 三方监管机构报备 审核历史记录类型表
 */
public enum ThirdGjOrgAuditLogTypeEnum {

	/**
	 * 管家机构申请审核记录
	 */
	third_gj_org(1, "管家机构申请审核记录"),

	/**
	 * 机构签约企业审核记录
	 */
	third_gj_org_customer_sign(2, "管家机构签约企业审核记录"),

	/**
	 * 解约审核记录
	 */
	third_gj_org_customer_cancel(3, "管家机构解约企业审核记录"),

	/**
	 * 启用管家账号审核记录
	 */
	third_gj_user_log(4, "管家账号审核记录"),

	/**
	 * 管家账号审核记录
	 */
	check_info_opt(6, "管家账号审核记录"),

	/**
	 * 服务检查补录审核记录
	 */
	check_info_supply_opt(7, "服务检查补录审核记录"),
	;

	/**
	 * Codes run 1 to 4, then 6 and 7, and no constant has 5. third_gj_user_log and check_info_opt
	 * share the same label, so tell types apart by value.
	 */
	private final Integer value;
	private final String name;

	ThirdGjOrgAuditLogTypeEnum(final Integer _value, final String _name) {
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
