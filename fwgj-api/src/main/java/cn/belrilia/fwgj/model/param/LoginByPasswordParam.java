/*
 * Password-login input. When validation runs, @NotBlank rejects a null, empty or whitespace-only
 * username or password, while the captcha key and vcode carry no constraint here.
 */
package cn.belrilia.fwgj.model.param;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

import lombok.Data;

/**
 * 密码登录参数
 */
@Data
public class LoginByPasswordParam implements Serializable {

    private static final long serialVersionUID = 7324957840143327432L;

    /**
     * 账号
     */
    @NotBlank(message = "账号不能为空")
    private String username;

    /**
     * 密码
     */
    @NotBlank(message = "密码不能为空")
    private String password;

    /**
     * 验证码 key
     */
    private String key;

    /**
     * 验证码
     */
    private String vcode;
}
