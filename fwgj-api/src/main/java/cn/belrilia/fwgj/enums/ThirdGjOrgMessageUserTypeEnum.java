/*
 * Holds message user types as byte codes: 1 means regulator, 2 organization and 3 enterprise.
 * There is no lookup from a byte back to a constant.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家机构消息用户类型
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgMessageUserTypeEnum {
  sup((byte)1, "监管"),
  org((byte)2, "机构"),
  com((byte)3, "企业");

  private final Byte value;
  private final String name;

}
