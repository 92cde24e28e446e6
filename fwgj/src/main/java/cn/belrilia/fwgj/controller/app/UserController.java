/*
 * Handles current-user endpoints under /m/user: a profile read built from the session user, and
 * two password changes delegated to IThirdGjUserService. Both password endpoints take the target
 * user id from the session, never from the body, and log the username from JwtUtil before changing
 * anything. Each password request is marked @ApiEncrypt(request = true) and @Log with type 29.
 */
package cn.belrilia.fwgj.controller.app;

import cn.belrilia.common.annotation.Log;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.encrypt.annotation.ApiEncrypt;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.model.param.ModifyPasswordByOldPwdParam;
import cn.belrilia.fwgj.model.param.ModifyPasswordParam;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
@Validated
@RequestMapping("/m/user")
public class UserController extends ControllerSupport {


    /**
     * Used only by the two password endpoints; getUser reads everything from the session.
     */
    private final IThirdGjUserService thirdGjUserService;


    @GetMapping("/getUser")
    public ResponseData<ThirdGjUser> getUser() {
        // Seven fields are copied into a fresh ThirdGjUser, so only id, names, gjUserLogId,
        // mobile, post and zlbUserId are set in the response and every other field keeps its
        // default.
        final ThirdGjUser userInfo = ShiroUtil.getUserInfo();
        final ThirdGjUser data = new ThirdGjUser();
        data.setId(userInfo.getId());
        data.setFullname(userInfo.getFullname());
        data.setUsername(userInfo.getUsername());
        // gjUserLogId is taken from ShiroUtil separately rather than from userInfo.
        data.setGjUserLogId(ShiroUtil.getLoginGjUserLogId());
        data.setMobile(userInfo.getMobile());
        data.setPost(userInfo.getPost());
        data.setZlbUserId(userInfo.getZlbUserId());
        return ResponseData.success(data);
    }

    @Log(title = "修改密码（登录后）", type = 29)
    @ApiEncrypt(request = true)
    @PostMapping("/modifyPassword")
    public ResponseData<String> modifyPassword(@Validated @RequestBody ModifyPasswordParam param) {
        // Only the username is logged; neither password appears in the log line.
        logger.info("服务管家修改密码（登录后）:username: {}", JwtUtil.getUsername());
        // The two-argument overload receives only the new password; no old password is passed in
        // this call.
        thirdGjUserService.modifyPassword(ShiroUtil.getLoginUserId(), param.getNewPassword());
        return ResponseData.success();
    }

    @Log(title = "修改密码（by旧密码）", type = 29)
    @ApiEncrypt(request = true)
    @PostMapping("/modifyPasswordByOldPwd")
    public ResponseData<String> modifyPasswordByOldPwd(@Validated @RequestBody ModifyPasswordByOldPwdParam param) {
        logger.info("服务管家修改密码（by旧密码）:username: {}", JwtUtil.getUsername());
        // The three-argument overload passes the old password as well, so whether it matches is
        // decided inside the service.
        thirdGjUserService.modifyPassword(ShiroUtil.getLoginUserId(), param.getOldPassword(), param.getNewPassword());
        return ResponseData.success();
    }

}
