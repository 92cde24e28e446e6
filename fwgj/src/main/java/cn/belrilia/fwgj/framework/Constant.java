/*
 * Holds shared settings for code and token lifetimes, header names, flag values and size limits,
 * all as public static fields. The two token times are in milliseconds (3 and 4 days), the secret
 * cache time is in days, and the code expiry is in minutes. REDIS_PRINCIPAL_TIME converts minutes
 * to minutes, so it is plain 30.
 */
package cn.belrilia.fwgj.framework;

import java.util.concurrent.TimeUnit;

/**
 * 常量管理
 */
public class Constant {

    /**
     * 验证码过期时间  分
     */
    public static Integer CODE_EXPIRE_TIME = 5;

    /**
     * 认证过期时间
     */
    public static Long TOKEN_EXPIRE_TIME = TimeUnit.DAYS.toMillis(3);

    /**
     * 认证刷新时间
     */
    public static Long TOKEN_REFRESH_TIME = TimeUnit.DAYS.toMillis(4);

    /**
     * token密钥缓存时间/天
     */
    public static Integer TOKEN_SECRET_EXPIRE_TIME = 4;

    /**
     * 用户信息缓存
     */
    public static Long REDIS_PRINCIPAL_TIME = TimeUnit.MINUTES.toMinutes(30);

    /**
     * token放在header中的参数名
     */
    public static String TOKEN_HEADER_NAME = "token";

    /**
     * 刷新Token
     */
    public static String REFRESH_TOKEN_NAME = "refreshToken";

    /**
     * Autoboxing the literal yields the cached Boolean.TRUE instance, and FALSE below likewise
     * yields Boolean.FALSE.
     */
    public static Boolean TRUE = true;

    public static Boolean FALSE = false;

    /**
     * Active state as int flags 1 and 0, beside the Boolean pair above.
     */
    public static int ACTIVE_YES = 1;

    public static int ACTIVE_NO = 0;

    /**
     * Appended to a permission name, e.g. "user" gives "user:view"; the edit suffix works the same
     * way.
     */
    public static final String permission_view_suffix = ":view";

    public static final String permission_edit_suffix = ":edit";

    /**
     * These static final ints are compile-time constants inlined into callers, so changing them
     * requires recompiling every user.
     */
    public static final int DEFAULT_LEN = 4;
    public static final int DEFAULT_WIDTH = 130;
    public static final int DEFAULT_HEIGHT = 48;

    /**
     * 文档名的最大长度
     */
    public static final int MAX_FILE_NAME_LENGTH = 128;

    /**
     * 新建账户的默认密码
     */
    public static final String DEFAULT_PASSWORD = "<DEFAULT_PASSWORD>";


}
