/*
 * Routes each login to a single realm chosen by the token's class, instead of trying every
 * configured realm. Bearer tokens go to the JWT realm, password tokens to the password realm and
 * register tokens to the register realm; any other token goes to the password realm. The realms
 * are looked up as beans in the Spring context, so they must be registered there.
 */
package cn.belrilia.fwgj.bootstrap.security.realms;

import cn.hutool.extra.spring.SpringUtil;
import cn.belrilia.fwgj.bootstrap.security.token.PasswordToken;
import cn.belrilia.fwgj.bootstrap.security.token.RegisterToken;

import java.util.Collection;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.BearerToken;
import org.apache.shiro.authc.pam.ModularRealmAuthenticator;
import org.apache.shiro.realm.Realm;

/**
 * 自定义ModularRealmAuthenticator实现，根据token类型选择对应的Realm
 */
public class CustomModularRealmAuthenticator extends ModularRealmAuthenticator {

    /**
     * Shiro calls this only when more than one realm is configured, and the realm collection
     * passed in is not consulted.
     */
    @Override
    protected AuthenticationInfo doMultiRealmAuthentication(Collection<Realm> realms, AuthenticationToken authenticationToken) {
        Realm finalRealm;
        if (authenticationToken instanceof BearerToken) {
            finalRealm = SpringUtil.getBean(JwtRealm.class);
        } else if (authenticationToken instanceof PasswordToken) {
            finalRealm = SpringUtil.getBean(PasswordRealm.class);
        } else if (authenticationToken instanceof RegisterToken) {
            finalRealm = SpringUtil.getBean(RegisterRealm.class);
        } else {
            finalRealm = SpringUtil.getBean(PasswordRealm.class);
        }
        return super.doSingleRealmAuthentication(finalRealm, authenticationToken);
    }
}
