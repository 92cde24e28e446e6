/*
 * Shiro token for CAS login that identifies the caller by account ID alone.
 */
package cn.belrilia.fwgj.bootstrap.security.token;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * CAS 登录 Token
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CasToken implements AuthenticationToken {
    private static final long serialVersionUID = 6310463738250614499L;

    /**
     * Returned as the principal; null if built with the no-arg constructor and never set.
     */
    private Long accountId;

    @Override
    public Object getPrincipal() {
        return accountId;
    }

    @Override
    public Object getCredentials() {
        // Fixed empty credential: the token carries no password, only the account ID.
        return "";
    }
}
