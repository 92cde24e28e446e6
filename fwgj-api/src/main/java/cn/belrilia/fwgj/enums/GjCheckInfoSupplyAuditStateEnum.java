package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 检查资料补录 审核状态（0:无 1:待审核 2:审核通过 3:审核退回）
 */
@AllArgsConstructor
@Getter
public enum GjCheckInfoSupplyAuditStateEnum {
  /**
   * No supply has been submitted for audit yet; new and auto-created checks start here.
   */
  NONE(0, "无"),
  UNAUDITED(1, "待审核"),
  PASSED(2, "审核通过"),
  RETURNED(3, "审核退回");

  private final Integer value;
  private final String name;

  /**
   * 返回对应的中文描述，null 或无匹配时返回 null
   */
  public static String getName(Integer value) {
    for (GjCheckInfoSupplyAuditStateEnum e : GjCheckInfoSupplyAuditStateEnum.values()) {
      if (e.value.equals(value)) {
        return e.name;
      }
    }
    return null;
  }
}
