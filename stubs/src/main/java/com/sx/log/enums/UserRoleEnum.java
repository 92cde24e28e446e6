// Stand-in for the in-house big-data logging SDK: only the members this project calls.
package com.sx.log.enums;

/**
 * 用户角色
 */
public enum UserRoleEnum {

    /** 企业 */
    ENTERPRISE_TYPE,
}
