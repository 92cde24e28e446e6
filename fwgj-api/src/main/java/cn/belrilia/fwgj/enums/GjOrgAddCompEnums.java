/*
 * Holds the two add states for an enterprise record: 0 saves it as a draft and 1 completes the
 * add. There is no lookup method.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家机构-企业添加状态
 */
@AllArgsConstructor
@Getter
public enum GjOrgAddCompEnums {
    DRAFT(0, "存草稿"),
    ADD(1, "完成添加");

    private final Integer value;
    private final String name;

}
