/*
 * REST endpoints under /m/login that pass each request to LoginService and wrap its result in
 * ResponseData. Password login checks the captcha by key first and asks the service for tokens
 * only if that passes. sendVCode produces the captcha that the key refers to, and tokenRefresh
 * exchanges a refresh token for new login data. Logout acts on the user id that JwtUtil returns
 * for the current request.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.common.annotation.Log;
import cn.belrilia.common.annotation.LogConstans;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.encrypt.annotation.ApiEncrypt;
import cn.belrilia.framework.limit.annotaion.RequestLimit;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.bootstrap.security.service.LoginService;
import cn.belrilia.fwgj.bootstrap.security.token.LoginData;
import cn.belrilia.fwgj.model.param.LoginByPasswordParam;
import cn.belrilia.modules.common.enums.BigLogBusinessModuleEnum;
import cn.belrilia.modules.datacentre.model.bigdata.BigLog;

import com.sx.log.enums.ActionTypeEnum;
import com.sx.log.enums.UserRoleEnum;

import jakarta.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户登录接口
 */
@Validated
@RestController
@RequestMapping("/m/login")
@AllArgsConstructor
public class LoginController extends ControllerSupport {

    private final LoginService loginService;

    /**
     * 密码登录
     */
    @ApiEncrypt(request = true)
    @Log(title = "密码登录", type = 1, module = LogConstans.FWGJ)
    @BigLog(userRole = UserRoleEnum.ENTERPRISE_TYPE, actionType = ActionTypeEnum.LOGIN_TYPE, businessModule = BigLogBusinessModuleEnum.module5)
    @RequestLimit(maxCount = 5, second = 60, expression = "#param.username")
    @PostMapping("/password")
    public ResponseData<LoginData> loginByPassword(@Validated @RequestBody LoginByPasswordParam param) {
        // The rate limit counts this call before the captcha is checked, so wrong captchas also
        // use up the five calls per 60 seconds for the same IP, path and username. A failed check
        // returns a fail reply without calling loginByPassword.
        if (!loginService.checkVCode(param.getKey(), param.getVcode(),true)) {
            return ResponseData.fail("验证码错误！");
        }
        return ResponseData.success(loginService.loginByPassword(param.getUsername(), param.getPassword()));
    }

    /**
     * 刷新token
     *
     * @param refreshToken 刷新令牌
     * @return 用户登录信息
     */
    @PostMapping("/token/refresh")
    public ResponseData<LoginData> tokenRefresh(@RequestParam String refreshToken) {
        return ResponseData.success(loginService.tokenRefresh(refreshToken));
    }

    /**
     * 发送验证码
     * @param key 验证码key
     * @return 返回的key
     */
    @PostMapping("/sendVCode")
    public ResponseData<String> sendVCode(@NotBlank(message = "key不能为空") String key) {
        // The request's key is passed through, and the service's return value is sent back as the
        // data.
        return ResponseData.success("成功",loginService.sendVCode(key));
    }

    /**
     * 用户登出
     */
    @PostMapping("/logout")
    public ResponseData<String> logout() {
        // Nothing is taken from the request body or parameters; the user id comes from JwtUtil.
        loginService.logout(JwtUtil.getUserId());
        return ResponseData.success();
    }

}
