/*
 * Resolves the logged-in principal for a user ID, reading it from Redis first and rebuilding it
 * from the user and org services on a miss. A rebuild loads the user and rejects three cases: a
 * missing user, a user whose forbidden flag equals Constant.ACTIVE_YES, and a user with no org
 * record in the PASS state. It then copies the first PASS org into the principal and caches it for
 * Constant.REDIS_PRINCIPAL_TIME minutes. The other methods hand user lookups and the ZLB binding
 * straight to the user service.
 */
package cn.belrilia.fwgj.bootstrap.security.service;

import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.DisabledAccountException;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 用户登录token生成
 */
@Service
@AllArgsConstructor
public class TokenService {

    private final IThirdGjUserService userService;

    private final IThirdGjUserLogService userLogService;

    private final RedisTemplate<String, ShiroPrincipal> redisTemplate;

    /**
     * 依据用户ID获取 用户信息
     */
    public ShiroPrincipal getLoginUser(Long userId) {
        String key = RedisKey.getLoginUserKey(userId);

        // A cache hit is returned as is, so the checks below are not rerun while the entry exists.
        ShiroPrincipal shiroPrincipal = redisTemplate.opsForValue().get(key);
        if (null == shiroPrincipal) {
            shiroPrincipal = new ShiroPrincipal();
            ThirdGjUser user = userService.getById(userId);
            if (null == user) {
                throw new AuthenticationException("用户不存在，授权失败！");
            }

            // intValue() unboxes the flag, so isForbidden must be non-null here.
            if (user.getIsForbidden().intValue() == Constant.ACTIVE_YES) {
                throw new DisabledAccountException("账号被禁用！");
            }

            List<GjOrgListAdminVo> gjOrgList = getGjOrgList(user.getId());
            // An empty org list counts as a disabled account, and so does a list in which no
            // record's forbiddenState equals the PASS value.
            if (CollectionUtils.isEmpty(gjOrgList) || gjOrgList.stream().noneMatch(record -> ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(record.getForbiddenState()))) {
                throw new DisabledAccountException("账号被禁用！");
            }

            shiroPrincipal.setUser(user);

            // initDefaultOrgId takes the first PASS record, so the order of this list decides the
            // default org.
            List<GjOrgListAdminVo> orgList = userLogService.getGjOrgList(userId);
            // 初始化默认机构、地区
            initDefaultOrgId(shiroPrincipal, orgList);
            // 缓存
            redisTemplate.opsForValue().set(key, shiroPrincipal, Constant.REDIS_PRINCIPAL_TIME, TimeUnit.MINUTES);
        }
        return shiroPrincipal;
    }

    public ThirdGjUser getByUsername(String username) {
        return userService.getUserByUsername(username);
    }

    public ThirdGjUser getByIdcard(String idcard) {
        return userService.getUserByIdcard(idcard);
    }

    public ThirdGjUser getByMobile(String mobile) {
        return userService.getUserByMobile(mobile);
    }

    public void bindZlbUserId(Long gjUserId, String zlbUserId) {
        userService.bindZlbUserId(gjUserId, zlbUserId);
    }

    /**
     * 初始化默认机构、地区
     */
    public void initDefaultOrgId(ShiroPrincipal principal, List<GjOrgListAdminVo> gjOrgList) {
        if (CollectionUtils.isEmpty(gjOrgList)) {
            return;
        }
        // For example, records [other state, PASS org 7, PASS org 9] filter to [org 7, org 9], and
        // org 7 becomes the default.
        gjOrgList = gjOrgList.stream().filter(record -> ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(record.getForbiddenState())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(gjOrgList)) {
            return;
        }

        if (!CollectionUtils.isEmpty(gjOrgList)) {
            principal.setGjUserLogId(gjOrgList.get(0).getGjUserLogId());
            principal.setOrgId(gjOrgList.get(0).getOrgId());
            principal.setOrgName(gjOrgList.get(0).getOrgName());
            principal.setOrgAreaId(gjOrgList.get(0).getAreaId());
        }
    }

    public List<GjOrgListAdminVo> getGjOrgList(Long gjUserId) {
        return userLogService.getGjOrgList(gjUserId);
    }
}
