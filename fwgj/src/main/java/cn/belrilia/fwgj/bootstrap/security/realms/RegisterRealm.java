/*
 * Authenticates a user by username alone, returning no stored credential, on the register and bind
 * login path. It runs the same existence, forbidden and organization PASS checks as the password
 * login. It then optionally binds the supplied zlbUserId to the account and reloads the user,
 * builds the principal, sets its default organization and returns it with an empty credential. The
 * authorization callback reads roles and permissions from that principal.
 */
package cn.belrilia.fwgj.bootstrap.security.realms;

import cn.belrilia.fwgj.bootstrap.security.service.TokenService;
import cn.belrilia.fwgj.bootstrap.security.token.RegisterToken;
import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.DisabledAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.CollectionUtils;

@Slf4j
public class RegisterRealm extends AuthorizingRealm {

    @Autowired(required = false)
    @Lazy
    private TokenService tokenService;

    @Override
    public boolean supports(AuthenticationToken authenticationToken) {
        return authenticationToken instanceof RegisterToken;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authenticationToken) throws AuthenticationException {

        RegisterToken registerToken = (RegisterToken) authenticationToken;
        // Unlike the password realm, the login name is matched only against usernames, not against
        // ID card or mobile.
        String username = registerToken.getUsername();

        log.debug("{} - token auth start...", username);

        // 根据用户名查询用户
        ThirdGjUser user = tokenService.getByUsername(username);

        // 账号不存在
        if (user == null) {
            throw new UnknownAccountException("账号不存在！");
        }
        // 账号被禁用
        if (user.getIsForbidden().intValue() == Constant.ACTIVE_YES) {
            throw new DisabledAccountException("账号被禁用！");
        }

        //查出用户所有组织id
        List<GjOrgListAdminVo> gjOrgList = tokenService.getGjOrgList(user.getId());

        // An account with no organizations, or whose organizations all lack the PASS state, is
        // refused as disabled even though the user row itself is enabled.
        if (CollectionUtils.isEmpty(gjOrgList) ||
                gjOrgList.stream().noneMatch(record -> ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(record.getForbiddenState()))) {
            throw new DisabledAccountException("账号被禁用！");
        }

        // 传入zlbUserId
        if (registerToken.getZlbUserId() != null) {
            // The user is read again after binding so that the principal is built from the updated
            // record rather than the earlier one.
            tokenService.bindZlbUserId(user.getId(), registerToken.getZlbUserId());
            user = tokenService.getByUsername(username);
        }

        // The principal is built from the reloaded user when a zlbUserId was bound;
        // initDefaultOrgId then changes this principal using the organization list fetched above.
        ShiroPrincipal principal = new ShiroPrincipal(user);

        //设置用户默认组织权限
        tokenService.initDefaultOrgId(principal, gjOrgList);

        // 组成principal信息，用于Realm内部跨方法调用
        return new SimpleAuthenticationInfo(principal, "", getName());
    }

    /**
     * 只有需要验证权限时才会调用, 授权查询回调函数, 进行鉴权但缓存中无用户的授权信息时调用
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principalCollection) {
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        Object obj = super.getAvailablePrincipal(principalCollection);
        // Authorization relies on the roles and permissions the principal already holds; a
        // principal of another type gets empty info rather than null.
        if (obj instanceof ShiroPrincipal principal) {
            info.setStringPermissions(principal.getPermissionsSet());
            info.setRoles(principal.getRoleSet());
            return info;
        }
        return info;
    }
}
