/*
 * Reads the identity of the user bound to the current thread from Shiro and exposes its parts as
 * static calls. Every getter goes through getShiroPrincipal, which casts Shiro's primary principal
 * to ShiroPrincipal; the user, organization and log values all come from that one object.
 * flushOrgId writes organization data into that same principal, so later getter calls return the
 * new values. The null-safe getters return null when no one is logged in, while the permission and
 * role checks expect a principal to exist.
 */
package cn.belrilia.fwgj.bootstrap.security.service;

import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;

import java.util.Set;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * shiro 原生工具类
 *
 */
public class ShiroUtil {

    /**
     * 获取当前 Subject
     */
    public static Subject getSubject() {
        // Shiro resolves the Subject bound to the executing thread, so results differ per request
        // thread.
        return SecurityUtils.getSubject();
    }

    // 获取当前登录用户信息
    public static ShiroPrincipal getShiroPrincipal() {
        Subject subject = getSubject();
        // The cast assumes the realm stored a ShiroPrincipal as the primary principal; with no
        // identity the result is null.
        return (ShiroPrincipal) subject.getPrincipal();
    }

    /**
     * 获取当前登录用户信息
     *
     * @return cn.belrilia.fwgj.entity.sys.ThirdGjUser
     **/
    public static ThirdGjUser getUserInfo() {
        ShiroPrincipal principal = getShiroPrincipal();
        if (principal != null) {
            return principal.getUser();
        }
        return null;
    }

    /**
     * 刷新机构
     *
     * @param orgId     机构id
     * @param orgAreaId 地区id
     * @return void
     **/
    public static void flushOrgId(Long orgId, Long gjUserLogId, String orgName, Long orgAreaId) {
        Subject subject = SecurityUtils.getSubject();
        // Unauthenticated subjects are left unchanged and the call does nothing.
        if (subject.isAuthenticated()) {
            ShiroPrincipal principal = (ShiroPrincipal) subject.getPrincipal();
            // These setters change the shared principal object in place, so later getLoginOrgId or
            // getOrgAreaId calls return the new values.
            principal.setOrgId(orgId);
            principal.setOrgAreaId(orgAreaId);
            principal.setGjUserLogId(gjUserLogId);
            principal.setOrgName(orgName);
            // The second constructor argument is the realm name, and here it is set to the user's
            // full name.
            PrincipalCollection newPrincipalCollection = new SimplePrincipalCollection(principal, principal.getUser().getFullname());
            // runAs makes the subject assume this principal collection as its run-as identity.
            subject.runAs(newPrincipalCollection);
        }
    }

    /**
     * 获取当前登录用户 id
     */
    public static Long getLoginUserId() {
        ThirdGjUser user = getUserInfo();
        // Returns null when no user is logged in, and the three user getters below follow the same
        // pattern.
        return user != null ? user.getId() : null;
    }

    /**
     * 获取当前登录用户名
     */
    public static String getLoginUsername() {
        ThirdGjUser user = getUserInfo();
        return user != null ? user.getUsername() : null;
    }

    /**
     * 获取当前登录用户昵称
     */
    public static String getLoginUserNickname() {
        ThirdGjUser user = getUserInfo();
        return user != null ? user.getFullname() : null;
    }

    /**
     * 获取当前登录用户的 gjUserLogId
     */
    public static Long getLoginGjUserLogId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getGjUserLogId() : null;
    }

    /**
     * 获取当前登录机构 id
     */
    public static Long getLoginOrgId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgId() : null;
    }

    /**
     * 获取当前登录机构名称
     */
    public static String getLoginOrgName() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgName() : null;
    }

    /**
     * 获取当前登录机构地区 id
     */
    public static Long getOrgAreaId() {
        ShiroPrincipal principal = getShiroPrincipal();
        return principal != null ? principal.getOrgAreaId() : null;
    }


    /**
     * 获取登录用户的权限
     *
     * @return java.util.Set<java.lang.String>
     **/
    public static Set<String> getPermissionSet() {
        // Requires a logged-in principal, and this is the same for getRoleSet, hasPermission,
        // hasRole and isSuperAdmin.
        return getShiroPrincipal().getPermissionsSet();
    }

    /**
     * 获取登录用户的角色编码
     *
     * @return java.util.Set<java.lang.String>
     **/
    public static Set<String> getRoleSet() {
        return getShiroPrincipal().getRoleSet();
    }

    /**
     * 判断当前登录人员是否有指定权限
     *
     * @param permissionCode 权限编码
     * @return boolean
     **/
    public static boolean hasPermission(String permissionCode) {
        return getPermissionSet().contains(permissionCode);
    }

    /**
     * 判断当前登录人员是否有指定角色
     *
     * @param roleCode 角色编码
     * @return boolean
     **/
    public static boolean hasRole(String roleCode) {
        return getRoleSet().contains(roleCode);
    }

    /**
     * 是否是超级管理员
     *
     * @return boolean
     **/
    public static boolean isSuperAdmin() {
        // Matches the literal role code "superadmin", giving the same result as
        // hasRole("superadmin").
        return getShiroPrincipal().getRoleSet().contains("superadmin");
    }
}
