/*
 * Codes for ThirdGjCheckInfo.isAutoCreate, read through the Lombok getters, since this enum has no
 * static code-to-name lookup.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 检查单是否系统自动创建（0:管家自己新增 1:系统自动生成）
 */
@AllArgsConstructor
@Getter
public enum GjCustomerAutoCreateEnum {
  NOT_AUTO(0, "管家自己新增"),
  IS_AUTO(1, "系统自动生成");

  private final Integer value;
  private final String name;
}
