/*
 * Holds signing lifecycle codes 0 to 6 for renewal, signing and cancellation, including the
 * pending-audit and returned states.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 与管家机构签约的企业的 状态
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgCustomerStateEnum {
  sign_not_effective(0, "续约待生效"),
  sign_audit(1, "签约待审核"),
  sign(2, "已签约"),
  sign_refued(3, "签约被退回"),
  cancel_audit(4, "解约待审核"),
  cancel(5, "已解约"),
  cancel_refued(6, "解约被退回");

  private final Integer value;
  private final String name;


  public static String getName(Integer value) {
    for (ThirdGjOrgCustomerStateEnum e : ThirdGjOrgCustomerStateEnum.values()) {
      if (e.value.equals(value)) {
        // This lookup returns the Chinese label field, not the constant name, so getName(5) gives
        // "已解约". A null value or an unknown value gives null.
        return e.name;
      }
    }
    return null;
  }
}
