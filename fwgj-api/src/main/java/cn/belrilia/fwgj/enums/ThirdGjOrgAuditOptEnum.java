/*
 * Lists audit operation codes, grouped by the kind of record they act on. Each pairs an Integer
 * code with a Chinese label, exposed through getOptValue and getOptName.
 */
package cn.belrilia.fwgj.enums;

public enum ThirdGjOrgAuditOptEnum {

	/**
	 * 管家机构申请审核状态
	 */
	org_opt_1(11, "发起签约"),
	/**
	 * In the two-digit codes the tens digit matches the ThirdGjOrgAuditLogTypeEnum value of the
	 * group. For example, 12 belongs to third_gj_org (1) and 32 to third_gj_org_customer_cancel
	 * (3).
	 */
	org_opt_2(12, "签约成功"),
	org_opt_3(13, "退回签约"),
	org_opt_4(14, "禁用"),

	/**
	 * 机构签约企业审核状态
	 */
	customer_sign_opt_1(21, "发起签约"),
	customer_sign_opt_2(22, "签约成功"),
	customer_sign_opt_3(23, "退回签约"),

	/**
	 * 机构解约企业审核状态
	 */
	customer_cancel_opt_1(31, "发起解约"),
	customer_cancel_opt_2(32, "解约成功"),
	customer_cancel_opt_3(33, "退回解约"),

	user_log_opt_1(41, "管家账号启用发起审核"),
	user_log_opt_2(42, "管家账号启用审核通过"),
	user_log_opt_3(43, "管家账号启用退回"),
	user_log_opt_4(44, "管家账号禁用"),

	/**
	 * These three-digit codes are a sequence apart from 41 to 44. Their last digit lines up with
	 * ThirdGjUserLogStateEnums, so 402 pairs with PASS (2) and 404 with STOP (4).
	 */
	user_log_state_1(401, "发起审核"),
	user_log_state_2(402, "通过审核"),
	user_log_state_3(403, "退回审核"),
	user_log_state_4(404, "终止审核"),

	/**
	 * 监管认定
	 */
	check_info_opt_1(61, "监管认定"),

	/**
	 * 服务登记补录状态
	 */
	check_info_supply_opt_1(701, "发起审核"),
	check_info_supply_opt_2(702, "通过审核"),
	check_info_supply_opt_3(703, "退回审核"),

    ;

	/**
	 * optValue is the number stored for an operation. The 70x codes follow the same last-digit
	 * pattern as the 40x ones.
	 */
	private final Integer optValue;
	private final String optName;

	ThirdGjOrgAuditOptEnum(final Integer optValue, final String optName) {
		this.optValue = optValue;
		this.optName = optName;
	}

	public Integer getOptValue() {
		return optValue;
	}

	public String getOptName() {
		return optName;
	}

}
