/*
 * Serializable login result holding the principal, access token and refresh token, plus two
 * optional user fields; Lombok generates the accessors and the no-argument constructor.
 */
package cn.belrilia.fwgj.bootstrap.security.token;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 登录返回数据
 */
@Data
@NoArgsConstructor
public class LoginData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 登录用户信息(已脱敏)
     */
    private ShiroPrincipal principal;

    private String token;

    private String refreshToken;

    /**
     * 浙里办昵称
     */
    private String nickName;

    /**
     * 浙里办用户id
     */
    private String zlbUserId;

    /**
     * nickName and zlbUserId stay null here.
     */
    public LoginData(ShiroPrincipal principal, String token, String refreshToken) {
        this.principal = principal;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    /**
     * Leaves principal, nickName and zlbUserId null.
     */
    public LoginData(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }
}
