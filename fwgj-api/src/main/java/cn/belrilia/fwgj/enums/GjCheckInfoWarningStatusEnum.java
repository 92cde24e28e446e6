/*
 * Holds the warning status of check records as codes 0 to 3. The 30-day split between overdue
 * codes 2 and 3 appears only in the labels and is not computed here.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 检查资料预警 状态 预警状态（0:无预警 1:检查预警 2:超期小于等于30天 3:超期大于30天）
 */
@AllArgsConstructor
@Getter
public enum GjCheckInfoWarningStatusEnum {
  NO_WARNING(0, "无预警"),
  WARNING(1, "检查预警"),
  EXPIRED_LESS(2, "超期小于等于30天"),
  EXPIRED_MORE(3, "超期大于30天");

  private final Integer value;
  private final String name;

  /**
   * 返回对应枚举常量的名称（非中文描述）
   */
  public static String getName(Integer value) {
    for (GjCheckInfoWarningStatusEnum e : GjCheckInfoWarningStatusEnum.values()) {
      if (e.value.equals(value)) {
        // For example, getName(3) gives "EXPIRED_MORE", not its Chinese label.
        return e.name();
      }
    }
    // A null value or a code outside 0 to 3 gives null.
    return null;
  }
}
