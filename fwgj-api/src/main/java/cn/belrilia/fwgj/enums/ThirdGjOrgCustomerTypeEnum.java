/*
 * Signing-type codes 1 and 2, used as the type filter by GjOrgCustomerQueryParam and
 * CompanyCustomerSearchParam.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 与管家机构签约的企业 签约类型（1:首签 2:续签）
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgCustomerTypeEnum {
  type1(1, "首签"),
  type2(2, "续签");

  private final Integer value;
  private final String name;

  /**
   * 返回对应的中文描述，null 或无匹配时返回 null
   */
  public static String getName(Integer value) {
    // The scan uses e.value.equals(value), so null matches nothing; for example, getName(2)
    // returns 续签 and getName(0) returns null.
    for (ThirdGjOrgCustomerTypeEnum e : ThirdGjOrgCustomerTypeEnum.values()) {
      if (e.value.equals(value)) {
        return e.name;
      }
    }
    return null;
  }
}
