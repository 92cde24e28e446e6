/*
 * Holds account forbidden-state codes: 0 means disabled, 1 enabling awaits audit, 2 enabled and 3
 * enabling was returned.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家账号禁用状态 枚举
 */
@AllArgsConstructor
@Getter
public enum ThirdGjUserLogForbiddenStateEnum {
  Forbidden(0, "禁用"),
  PENDING_AUDIT(1, "启用待审核"),
  PASS(2, "启用"),
  REFUED(3, "启用被退回");

  private final Integer value;
  private final String name;
}
