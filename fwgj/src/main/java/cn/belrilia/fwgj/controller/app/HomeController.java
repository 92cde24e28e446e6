/*
 * Serves the home screen and organisation switching under /m/home. flushOrgId is the one endpoint
 * that changes state: it checks the user's per-organisation record, updates the organisation held
 * by ShiroUtil, then rewrites the ShiroPrincipal cached in Redis under the user's login key.
 * getOrgList and getHomeData only read, using the session's user id or organisation id.
 */
package cn.belrilia.fwgj.controller.app;

import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.manage.IHomeManage;
import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("/m/home")
@RequiredArgsConstructor
public class HomeController extends ControllerSupport {

    private final IHomeManage homeManage;
    private final IThirdGjUserLogService thirdGjUserLogService;
    private final IThirdOrganizationService thirdOrganizationService;
    /**
     * Holds ShiroPrincipal values under keys from RedisKey.getLoginUserKey(userId); flushOrgId is
     * the only writer here.
     */
    private final RedisTemplate<String, ShiroPrincipal> redisTemplate;

    @GetMapping("/getOrgList")
    public ResponseData<List<GjOrgListAdminVo>> getOrgList() {
        // The list is looked up by user id alone, not by the session's current organisation.
        Long gjUserId = ShiroUtil.getLoginUserId();
        return ResponseData.success(homeManage.getOrgList(gjUserId));
    }

    @PostMapping("/flushOrgId")
    public ResponseData<String> flushOrgId(@NotNull Long orgId, @NotNull Long gjUserLogId, @NotNull String orgName) {
        //判断当前机构是否是可用状态，如果是禁用了的话，则不能进行切换
        ThirdGjUserLog gjUserLog = thirdGjUserLogService.getGjUserLog(ShiroUtil.getLoginUserId(), orgId);
        // The switch is refused when there is no record for this user and organisation, or when
        // its forbidden state differs from PASS; equals is called on the enum value, so a null
        // state also refuses.
        if (gjUserLog == null || !ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(gjUserLog.getForbiddenState())) {
            // Returns early, so neither the session nor Redis is touched.
            return ResponseData.fail("您在该机构下的管家账号被禁用了，不能切换！");
        }
        // The organisation is loaded only to read its areaId for the session update that follows.
        ThirdOrganization thirdOrganization = this.thirdOrganizationService.getById(orgId);
        // The Redis write below reads ShiroUtil.getShiroPrincipal() after this call, so this step
        // must come first for the cached principal to carry the new organisation; that entry
        // expires after Constant.REDIS_PRINCIPAL_TIME minutes.
        ShiroUtil.flushOrgId(orgId, gjUserLogId, orgName, thirdOrganization.getAreaId());

        //重新缓存ShiroPrincipal变更后的机构信息
        redisTemplate.opsForValue().set(RedisKey.getLoginUserKey(ShiroUtil.getLoginUserId()), ShiroUtil.getShiroPrincipal(), Constant.REDIS_PRINCIPAL_TIME, TimeUnit.MINUTES);
        // Success carries no data; the client only needs to know the switch was accepted.
        return ResponseData.success();
    }

    @GetMapping("/getHomeData")
    public ResponseData<HomeData> getHomeData() {
        // Home data is loaded for the session's organisation id.
        HomeData result = homeManage.getHomeData(ShiroUtil.getLoginOrgId());
        // The name and the current organisation name are set after the manage call, so the session
        // values replace whatever it put in those fields.
        result.setName(ShiroUtil.getLoginUserNickname());
        result.setCurOrgName(ShiroUtil.getLoginOrgName());
        return ResponseData.success(result);
    }

}
