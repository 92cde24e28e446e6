/*
 * Holds audit result codes: 2 means passed and 3 means returned. No constant has the value 0 or 1.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家审核操作的 结果类型
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgAuditResultEnum {
  PASS(2, "通过"),
  RETURNED(3, "退回");
  private final Integer value;
  private final String name;
}
