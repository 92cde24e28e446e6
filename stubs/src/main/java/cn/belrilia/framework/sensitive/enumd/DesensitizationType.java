// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.sensitive.enumd;

/**
 * 脱敏类型
 */
public enum DesensitizationType {

    /** 姓名: 只显示第一个字 */
    NAME,
    /** 手机号: 前3后4 */
    MOBILE_PHONE,
    /** 身份证号: 前3后4 */
    ID_CARD,
    /** 密码: 全部隐藏 */
    PASSWORD,
    /** 置空 */
    CLEAR_TO_NULL,
}
