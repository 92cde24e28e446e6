/*
 * Holds the enabled flag for an organization: code 0 means enabled and code 1 means disabled.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家机构禁用
 */
@AllArgsConstructor
@Getter
public enum ThirdGjOrgForbiddenEnums {
    ENABLE(0, "启用"),
    DISABLED(1, "禁用");

    private final Integer value;
    private final String name;

}
