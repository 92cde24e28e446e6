/*
 * Holds data-source codes for signed enterprises: 1 means created by the regulator, 2 by the
 * organization and 3 by the employing unit.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 与管家机构签约的企业 数据来源 类型
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgCustomerSourceEnum {
    SUPERVISE(1, "监管创建"),
    THIRD_ORG(2, "机构创建"),
    COMPANY(3, "用人单位");
    private final Integer value;
    private final String name;
}
