/*
 * Shiro token for registration that carries the username, user ID, ID card and ZLB user ID, with
 * the username as principal and no credential.
 */
package cn.belrilia.fwgj.bootstrap.security.token;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * 注册 token
 */
@Getter
@Setter
@NoArgsConstructor
public class RegisterToken implements AuthenticationToken {
    private static final long serialVersionUID = -5066800481258607097L;

    private Long userId;
    private String username;
    private String idcard;
    private String zlbUserId;

    /**
     * Sets only username and zlbUserId; userId and idcard stay null until set through the setters.
     */
    public RegisterToken(String username, String zlbUserId) {
        this.username = username;
        this.zlbUserId = zlbUserId;
    }

    @Override
    public Object getPrincipal() {
        // The principal is the username, so it is null if the no-arg constructor was used and no
        // username was set.
        return this.getUsername();
    }

    @Override
    public Object getCredentials() {
        return "";
    }
}
