/*
 * Holds identification types, which have one constant, supervisory identification, code 1. getName
 * gives its Chinese label for 1 and null for null or any other code.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 认定类型枚举
 */
@Getter
@AllArgsConstructor
public enum IdentificationTypeEnums {

  ADMIN(1, "监管认定"),
  ;

  private final Integer code;
  private final String name;


  public static String getName(Integer code) {
    if (code == null) {
      return null;
    }
    for (IdentificationTypeEnums c : IdentificationTypeEnums.values()) {
      if (c.getCode().equals(code)) {
        return c.name;
      }
    }
    return null;
  }

}
