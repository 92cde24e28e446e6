/*
 * Holds message states as byte values: 0 for no, 1 for read and 2 for deleted. The constructor
 * takes the name first and then the value.
 */
package cn.belrilia.fwgj.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 管家机构消息状态枚举
 */
@AllArgsConstructor
@Getter
public enum  ThirdGjOrgMessageStateEnum {
    no("no",(byte) 0),
    read("read",(byte) 1),
    delete("delete",(byte) 2);

    private String name;
    private Byte value;
}
