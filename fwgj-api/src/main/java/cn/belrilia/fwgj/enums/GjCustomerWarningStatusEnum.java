/*
 * Holds the warning status of a customer as codes 0 to 3. Code 3 covers records that carry both an
 * overdue check and a check warning.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 客户预警 状态 预警状态（0:无预警 1:含检查预警 2:含检查超期 3:超期与预警）
 */
@AllArgsConstructor
@Getter
public enum GjCustomerWarningStatusEnum {
  NO_WARNING(0, "无预警"),
  WARNING(1, "含检查预警"),
  OVERDUE(2, "含检查超期"),
  OVERDUE_WARNING(3, "超期与预警");

  private final Integer value;
  private final String name;

  /**
   * 返回对应枚举常量的名称（非中文描述）
   */
  public static String getName(Integer value) {
    for (GjCustomerWarningStatusEnum e : GjCustomerWarningStatusEnum.values()) {
      if (e.value.equals(value)) {
        // For example, getName(2) gives "OVERDUE", not its label.
        return e.name();
      }
    }
    // A null value or an unknown code gives null.
    return null;
  }
}
