package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 客户（签约企业）周期检查状态（0:未开始 1:进行中 2:已完成 4:未完成）
 * <p>
 * Codes follow CheckStatusEnums; there is no 3, because a customer cycle has no "ended" state.
 */
@AllArgsConstructor
@Getter
public enum GjCustomerCheckStatusEnum {
  NOT_STARTED(0, "未开始"),
  CHECKING(1, "进行中"),
  DONE(2, "已完成"),
  INCOMPLETE(4, "未完成");

  private final Integer value;
  private final String name;

  /**
   * 返回对应的中文描述（用于列表显示），null 或无匹配时返回 null
   */
  public static String getName(Integer value) {
    for (GjCustomerCheckStatusEnum e : GjCustomerCheckStatusEnum.values()) {
      if (e.value.equals(value)) {
        return e.name;
      }
    }
    return null;
  }
}
