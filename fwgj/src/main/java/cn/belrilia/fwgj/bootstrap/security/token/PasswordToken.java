/*
 * Username-and-password login token that only passes its arguments to Shiro's
 * UsernamePasswordToken constructors, adding no fields or behaviour of its own.
 */
package cn.belrilia.fwgj.bootstrap.security.token;

import lombok.NoArgsConstructor;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * 账号密码登录Token
 */
@NoArgsConstructor
public class PasswordToken extends UsernamePasswordToken {
    private static final long serialVersionUID = 1795833011374373298L;

    public PasswordToken(final String username, final String password) {
        super(username, password);
    }

    /**
     * rememberMe and host go to the parent unchanged; the two-argument form leaves them at the
     * parent's defaults.
     */
    public PasswordToken(final String username, final String password, final boolean rememberMe, final String host) {
        super(username, password, rememberMe, host);
    }
}
