/*
 * Maps integer check-status codes 0 to 4 (not started through incomplete) to Chinese labels, and
 * getName finds the label for a code by scanning the constants in turn.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 检查状态 枚举
 */
@Getter
@AllArgsConstructor
public enum CheckStatusEnums {

  NOT_STARTED(0, "未开始"),
  CHECKING(1, "进行中"),
  DONE(2, "已完成"),
  END(3, "已终止"),
  INCOMPLETE(4, "未完成"),
  ;

  private final Integer code;
  private final String name;


  public static String getName(Integer code) {
    if (code == null) {
      return null;
    }
    for (CheckStatusEnums c : CheckStatusEnums.values()) {
      if (c.getCode().equals(code)) {
        return c.name;
      }
    }
    // Any code outside 0 to 4, such as 5, also gives null.
    return null;
  }


}
