/*
 * Static helpers that read the Shiro subject bound to the current thread and expose its
 * ShiroPrincipal, the ThirdGjUser inside it, organisation fields and the role and permission sets.
 * The plain getters go through getShiroPrincipal and return null when no principal exists, while
 * the role and permission checks assume one is present. flushOrgId changes the organisation fields
 * on the live principal and registers it again as a run-as identity.
 * getShiroPrincipalDesensitization masks a JSON copy, so the session principal keeps its real
 * values.
 */
package cn.belrilia.fwgj.bootstrap.security;

import cn.hutool.json.JSONUtil;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.framework.sensitive.utils.DesensitizationUtils;
import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;

import java.util.Set;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;

public class ShiroUtil {

    /**
     * 获取当前登录的用户
     *
     * @return
     */
    public static Subject getSubject() {
        return SecurityUtils.getSubject();
    }

    /**
     * 获取当前用户身份信息
     *
     * @return
     */
    public static ShiroPrincipal getShiroPrincipal() {
        Subject subject = getSubject();
        // The cast assumes the realm stored a ShiroPrincipal as the primary principal;
        // getPrincipal gives null when the subject has no identity, which the getters below check
        // for.
        return (ShiroPrincipal) subject.getPrincipal();
    }

    /**
     * 获取当前用户身份信息 脱敏
     *
     * @return
     */
    public static ShiroPrincipal getShiroPrincipalDesensitization(ShiroPrincipal principal) {
        /* principal 是无法复制 */
        ShiroPrincipal principalDesensitization = JSONUtil.toBean(JSONUtil.toJsonStr(principal), ShiroPrincipal.class);
        // Only the copy's user fields are masked, each with a masking type matched to its content,
        // and the principal passed in stays unchanged; the copy must carry a user, because getUser
        // is dereferenced for every field.
        principalDesensitization.getUser().setUsername(DesensitizationUtils.desensitized(principalDesensitization.getUser().getUsername(), DesensitizationType.NAME));
        principalDesensitization.getUser().setPassword(DesensitizationUtils.desensitized(principalDesensitization.getUser().getPassword(), DesensitizationType.PASSWORD));
        principalDesensitization.getUser().setSalt(DesensitizationUtils.desensitized(principalDesensitization.getUser().getSalt(), DesensitizationType.CLEAR_TO_NULL));
        principalDesensitization.getUser().setFullname(DesensitizationUtils.desensitized(principalDesensitization.getUser().getFullname(), DesensitizationType.NAME));
        principalDesensitization.getUser().setIdcard(DesensitizationUtils.desensitized(principalDesensitization.getUser().getIdcard(), DesensitizationType.ID_CARD));
        principalDesensitization.getUser().setMobile(DesensitizationUtils.desensitized(principalDesensitization.getUser().getMobile(), DesensitizationType.MOBILE_PHONE));

        return principalDesensitization;
    }

    /**
     * 获取当前用户信息
     *
     * @return
     */
    public static ThirdGjUser getUserInfo() {
        ShiroPrincipal principal = getShiroPrincipal();
        if (principal != null) {
            return principal.getUser();
        }
        return null;
    }

    /**
     * 更新身份信息缓存的组织机构id
     *
     * @param orgId 新的组织结构id
     */
    public static void flushOrgId(Long orgId, Long gjUserLogId, String orgName, Long orgAreaId) {
        Subject subject = SecurityUtils.getSubject();
        // The method does nothing for a subject that is not authenticated, so calling it before
        // login has no effect.
        if (subject.isAuthenticated()) {
            // The setters below change the same principal object the session already holds, so the
            // new values are visible even before runAs.
            ShiroPrincipal principal = (ShiroPrincipal) subject.getPrincipal();
            //把新的组织id设置到实体类中
            principal.setOrgId(orgId);
            principal.setOrgAreaId(orgAreaId);
            principal.setGjUserLogId(gjUserLogId);
            principal.setOrgName(orgName);
            PrincipalCollection newPrincipalCollection =
                    new SimplePrincipalCollection(principal, principal.getUser().getFullname());
            // Replaces the run-as identity with the updated principal. The user's full name is passed
            // as the realm name.
            if (subject.isRunAs()) {
                // The earlier run-as entry is released first, so repeated calls replace the
                // identity instead of pushing another one onto Shiro's run-as stack.
                subject.releaseRunAs();
            }
            // After runAs, getPrincipal returns this principal, and getShiroPrincipal and the
            // getters below read from it.
            subject.runAs(newPrincipalCollection);
        }
    }

    /**
     * 获取当前用户Id
     *
     * @return
     */
    public static Long getLoginUserId() {
        ThirdGjUser user = getUserInfo();
        // Returns null when nobody is logged in; the getters below follow the same pattern.
        return user != null ? user.getId() : null;
    }

    /**
     * 获取当前用户名
     *
     * @return
     */
    public static String getLoginUsername() {
        ThirdGjUser user = getUserInfo();
        return user != null ? user.getUsername() : null;
    }

    /**
     * 获取当前用户名称
     *
     * @return
     */
    public static String getLoginUserNickname() {
        ThirdGjUser user = getUserInfo();
        return user != null ? user.getFullname() : null;
    }


    /**
     * 获取当前用户gjuserid
     */
    public static Long getLoginGjUserLogId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getGjUserLogId() : null;
    }

    /**
     * 获取当前用户所在的组织机构Id
     *
     * @return
     */
    public static Long getLoginOrgId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgId() : null;
    }


    /**
     * 获取当前用户的当前的组织机构名称
     *
     * @return
     */
    public static String getLoginOrgName() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgName() : null;
    }

    /**
     * 获取当前机构户所在的管辖区域id
     *
     * @return
     */
    public static Long getOrgAreaId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgAreaId() : null;
    }

    /**
     * 获取权限列表
     *
     * @return
     */
    public static Set<String> getPermissionSet() {
        // Requires a logged-in principal; unlike the getters above, it has no null guard.
        return getShiroPrincipal().getPermissionsSet();
    }

    /**
     * 获取角色列表
     *
     * @return
     */
    public static Set<String> getRoleSet() {
        return getShiroPrincipal().getRoleSet();
    }

    /**
     * 判断是否有权限
     *
     * @param permissionCode
     * @return
     */
    public static boolean hasPermission(String permissionCode) {
        // Uses the set's contains with no Shiro wildcard matching, so a granted "user:*" does not
        // match "user:add".
        return getPermissionSet().contains(permissionCode);
    }

    /**
     * 判断是否有角色
     *
     * @param roleCode
     * @return
     */
    public static boolean hasRole(String roleCode) {
        // The same kind of lookup for roles; like hasPermission, it needs a logged-in principal.
        return getRoleSet().contains(roleCode);
    }

    /**
     * 是否超级管理员(有superadmin这个角色)
     *
     * @return
     */
    public static boolean isSuperAdmin() {
        // Recognises a super admin only by the literal role code "superadmin" in the role set.
        return getShiroPrincipal().getRoleSet().contains("superadmin");
    }


}
