/*
 * Serializable holder for the authenticated user, its roles and permissions, and the default org
 * chosen at login; TokenService fills it and caches it in Redis.
 */
package cn.belrilia.fwgj.bootstrap.security.token;

import cn.belrilia.fwgj.entity.sys.ThirdGjUser;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * shiro 授权用户
 */
@Data
@NoArgsConstructor
public class ShiroPrincipal implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 角色集合
     */
    private Set<String> roleSet = new HashSet<>();

    /**
     * 角色名称
     */
    private String roleNames;

    /**
     * 权限集合
     */
    private Set<String> permissionsSet = new HashSet<>();

    /**
     * 用户
     */
    private ThirdGjUser user;

    /**
     * 主管单位
     */
    private Long orgId;

    /**
     * 主管单位名称
     */
    private String orgName;

    /**
     * 地区ID
     */
    private Long orgAreaId;

    /**
     * 机构用户ID
     */
    private Long gjUserLogId;

    /**
     * Sets only the user; the role and permission sets start empty and the org fields start null.
     */
    public ShiroPrincipal(ThirdGjUser user) {
        this.user = user;
    }

    /**
     * Excluded from JSON because it is derived from user; user must be non-null, or this throws
     * NullPointerException.
     */
    @JsonIgnore
    public Long getUserId() {
        return user.getId();
    }

}
