/*
 * Service-cycle codes within one contract year, as stored in the createCycle and curCycle fields
 * of checks.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 合同年内的服务周期（1:一检 上半周期 2:二检 下半周期）
 */
@AllArgsConstructor
@Getter
public enum GjCustomerCycleEnum {
  FIRST(1, "一检"),
  SECOND(2, "二检");

  private final Integer value;
  private final String name;

  /**
   * 返回对应的中文描述（用于检查单名称），null 或无匹配时返回 null
   */
  public static String getName(Integer value) {
    // This is a linear scan: e.value.equals(value) is false for null, so getName(null) returns
    // null, and so does any unknown code such as getName(3).
    for (GjCustomerCycleEnum e : GjCustomerCycleEnum.values()) {
      if (e.value.equals(value)) {
        return e.name;
      }
    }
    return null;
  }
}
