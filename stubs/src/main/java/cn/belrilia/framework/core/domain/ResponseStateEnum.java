// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.core.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 响应状态
 */
@Getter
@AllArgsConstructor
public enum ResponseStateEnum {

    success(200, "成功"),
    fail(0, "失败"),
    UNAUTHORIZED(401, "未登录或登录已失效"),
    FORBIDDEN(403, "没有访问权限"),
    TOKEN_EXPIRED(4011, "token已过期"),
    INVALID_TOKEN(4012, "token无效"),
    INTERNAL_SERVER_ERROR(500, "服务器内部错误"),
    ;

    private final int value;
    private final String name;
}
