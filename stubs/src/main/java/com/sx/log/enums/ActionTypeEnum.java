// Stand-in for the in-house big-data logging SDK: only the members this project calls.
package com.sx.log.enums;

/**
 * 操作类型
 */
public enum ActionTypeEnum {

    /** 登录 */
    LOGIN_TYPE,
    /** 开始办理 */
    WORK_START_TYPE,
    /** 办结 */
    WORK_END_TYPE,
}
