/*
 * Builds cache key strings by joining a fixed colon-separated prefix with a caller value, giving
 * each kind of entry its own namespace. Values are appended unescaped, so any colons they hold
 * become part of the key.
 */
package cn.belrilia.fwgj.framework;

import cn.hutool.crypto.digest.MD5;

/**
 * 缓存Key的定义处
 *
 */
public class RedisKey {

    /**
     * A single fixed key with no per-caller suffix, so all callers share one entry.
     */
    public static String ARTICLE_CLICK_KEY = "ARTICLE:CLICK:ZSET";

    public static String AdminHome_getStaffNum = "AdminHome:getStaffNum";

    public static String getRegisterCodeKey(String email) {
        return "REGISTER:CODE:" + email;
    }

    public static String getLoginCodeKey(String phone) {
        return "LOGIN:CODE:" + phone;
    }

    public static String getModifyPasswordCodeKey(String phone) {
        return "MODIFY:PWD:CODE:" + phone;
    }

    public static String getVCodeKey(String key) {
        return "VCODE:" + key;
    }

    public static String getEmailCodeKey(String key) {
        return "EMAIL:CODE:" + key;
    }

    /**
     * This overload and the Long one share one prefix, so username "42" and userId 42 give the
     * same key LOGIN:USER:42.
     */
    public static String getLoginUserKey(String username) {
        return "LOGIN:USER:" + username;
    }

    public static String getLoginUserKey(Long userId) {
        return "LOGIN:USER:" + userId;
    }

    /**
     * MD5 of the plain concatenation gives a fixed 32-character hex suffix, however long the path
     * and parameters are.
     */
    public static String getRequestLimitKey(String ip, String servletPath, String param) {
        return "LIMIT:" + MD5.create().digestHex(ip + servletPath + param);
    }

    public static String getForbiddenKey(Long userId) {
        return "FORBIDDEN:USER:" + userId;
    }

    /**
     * 同步参考数据
     */
    public final static String synReferenceData = "syn:referenceData:";

    /**
     * Appends the id to the prefix, e.g. 7 gives syn:referenceData:7.
     */
    public static String synReferenceData(Long cid) {
        return synReferenceData + cid;
    }
}
