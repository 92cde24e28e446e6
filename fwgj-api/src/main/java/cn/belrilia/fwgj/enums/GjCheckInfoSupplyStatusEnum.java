/*
 * Holds the supplement status of check records as codes 0 to 4 with Chinese labels. Code 3 is
 * deprecated, but getName still matches it like the others.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 检查资料补录 状态 补录状态（0:无需补录 1:可补录 2:不可补录 3:补录中（状态弃用） 4:补录完成）
 */
@AllArgsConstructor
@Getter
public enum GjCheckInfoSupplyStatusEnum {
  NO_NEED_SUPPLY(0, "无需补录"),
  COULD_SUPPLY(1, "可补录"),
  CANT_SUPPLY(2, "不可补录"),
  @Deprecated
  SUPPLYING(3, "补录中"),
  SUPPLIED(4, "补录完成");

  private final Integer value;
  private final String name;

  /**
   * 返回对应枚举常量的名称（非中文描述）
   */
  public static String getName(Integer value) {
    for (GjCheckInfoSupplyStatusEnum e : GjCheckInfoSupplyStatusEnum.values()) {
      if (e.value.equals(value)) {
        // For example, getName(1) gives "COULD_SUPPLY", not the label "可补录".
        return e.name();
      }
    }
    // A null value or an unknown value such as 9 matches no constant, so the result is null.
    return null;
  }
}
