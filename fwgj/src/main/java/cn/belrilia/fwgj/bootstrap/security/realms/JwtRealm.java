/*
 * Authenticates requests that carry a bearer JWT and supplies roles and permissions for the
 * logged-in user. The token is checked against the configured login secret and audience, and the
 * user id is read from its claims. The user is then loaded through the token service, and the
 * resulting principal is what the authorization callback later reads.
 */
package cn.belrilia.fwgj.bootstrap.security.realms;

import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.bootstrap.security.service.TokenService;
import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.BearerToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * JWT验证的Realm
 */
@Slf4j
public class JwtRealm extends AuthorizingRealm {

    @Autowired(required = false)
    @Lazy
    private TokenService tokenService;

    @Autowired
    @Lazy
    private SysProperties sysProperties;

    @Override
    public boolean supports(AuthenticationToken authenticationToken) {
        return authenticationToken instanceof BearerToken;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authenticationToken) throws AuthenticationException {
        BearerToken jwtToken = (BearerToken) authenticationToken;
        String token = jwtToken.getToken();

        log.debug("username：{} - token auth start...", JwtUtil.getUsername(token));

        // 校验token签名及有效性
        String secret = sysProperties.getLogin().getSecret();
        String audience = sysProperties.getLogin().getAudience();
        // A null token, or one that JwtUtil.verify rejects for this secret and audience, ends
        // authentication with an AuthenticationException.
        if (token == null || !JwtUtil.verify(token, secret, audience)) {
            throw new AuthenticationException("token无效！");
        }

        // 从token中获得userId
        Long userId = JwtUtil.getUserId(token);
        // A valid signature is not enough: a token with no readable user id is rejected too.
        if (userId == null) {
            throw new AuthenticationException("token无效！");
        }

        // 查询用户信息
        ShiroPrincipal principal = tokenService.getLoginUser(userId);

        // The raw token string is kept as the credential alongside the loaded principal.
        return new SimpleAuthenticationInfo(principal, token, getName());
    }

    /**
     * 只有需要验证权限时才会调用, 授权查询回调函数, 进行鉴权但缓存中无用户的授权信息时调用
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principalCollection) {
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        Object obj = super.getAvailablePrincipal(principalCollection);
        // Roles and permissions come from the principal built at login, not from a fresh lookup;
        // any other principal type yields empty authorization info.
        if (obj instanceof ShiroPrincipal principal) {
            info.setStringPermissions(principal.getPermissionsSet());
            info.setRoles(principal.getRoleSet());
            return info;
        }
        return info;
    }
}
