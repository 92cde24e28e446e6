/*
 * Handles single sign-on from the Zlb client. A ticket and app id are exchanged for the Zlb user's
 * info, and only personal users may continue. The user is matched to a local account, first by the
 * stored Zlb user id and then by ID-card number. LoginService then builds the login data, which is
 * returned with the Zlb display name and user id attached.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.common.annotation.Log;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.service.LoginService;
import cn.belrilia.fwgj.bootstrap.security.token.LoginData;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.manage.zlb.IZlbClientServiceService;
import cn.belrilia.fwgj.manage.zlb.PersonInfo;
import cn.belrilia.fwgj.manage.zlb.ZlbUserInfo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import jakarta.validation.constraints.NotEmpty;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 浙里办客户端接口
 *
 */
@RestController
@RequestMapping("/m/login")
@Validated
@Slf4j
@RequiredArgsConstructor
public class ZlbLoginController extends ControllerSupport {

    private final LoginService loginService;
    private final IZlbClientServiceService zlbClientService;
    private final IThirdGjUserService thirdGjUserService;

    @Value("${zlb.appKey}")
    private String appKey;

    @Value("${zlb.appSecret}")
    private String appSecret;

    @Log(type = 1, title = "浙里办单点登入")
    @PostMapping("/zlb")
    public ResponseData<LoginData> loginByZlb(@NotEmpty String ticket, String appId) {
        logger.debug("浙里办登录: {}", ticket);
        // A null result is treated as a failed ticket exchange and ends the request before any
        // account lookup.
        ZlbUserInfo zlbUserInfo = zlbClientService.getZlbUserInfo(ticket, appId);

        if (zlbUserInfo == null) {
            return ResponseData.fail("登入失败！");
        }
        PersonInfo personInfo = zlbUserInfo.getPersonInfo();

        // The user type is compared without regard to case, so any type other than PERSON, such as
        // a legal-person account, is refused.
        if (!"PERSON".equalsIgnoreCase(zlbUserInfo.getUserType())) {
            return ResponseData.fail("法人用户无权限！");
        }


        //发起登入
        //通过zlbUserId获取绑定id
        ThirdGjUser exists = thirdGjUserService.getUserByZlbUserId(zlbUserInfo.getUserId());
        LoginData result;
        if (exists != null) {
            // An account already bound to this Zlb user id logs in with null as the second
            // argument, unlike the ID-card path below.
            result = loginService.loginByUsername(exists.getUsername(), null);
            result.setNickName(personInfo.getUserName());
            result.setZlbUserId(personInfo.getUserId());
            return ResponseData.success(result);
        }

        // An unbound user can only be matched by ID-card number, so a blank or missing one ends
        // the request.
        if (StringUtils.isEmpty(personInfo.getIdNo())) {
            return ResponseData.fail("目前暂不支持无身份证的浙里办用户登入！");
        }
        //通过身份证获取用户
        exists = thirdGjUserService.getUserByIdcard(personInfo.getIdNo());
        if (exists == null) {
            return ResponseData.fail("您没有服务管家账号！");
        }

        // On this path the Zlb user id is passed to loginByUsername together with the username
        // found by ID card.
        result = loginService.loginByUsername(exists.getUsername(), zlbUserInfo.getUserId());
        result.setNickName(personInfo.getUserName());
        result.setZlbUserId(personInfo.getUserId());

        return ResponseData.success(result);
    }
}
