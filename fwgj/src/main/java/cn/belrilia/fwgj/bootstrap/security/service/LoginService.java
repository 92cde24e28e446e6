/*
 * Handles logins, token refresh and verification codes. Each of the three login methods builds a
 * Shiro token and calls subject.login. On success, returnLoginInitParam signs an access token and
 * a refresh token, caches the principal in Redis under the user's key and returns a masked copy.
 * tokenRefresh issues a new pair from a refresh token without a new login. The send methods store
 * email and image codes in Redis with a timeout, and the check methods compare against them, so a
 * check must come within that time.
 */
package cn.belrilia.fwgj.bootstrap.security.service;

import cn.hutool.captcha.CaptchaUtil;
import cn.hutool.captcha.LineCaptcha;
import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.bootstrap.security.token.CasToken;
import cn.belrilia.fwgj.bootstrap.security.token.LoginData;
import cn.belrilia.fwgj.bootstrap.security.token.PasswordToken;
import cn.belrilia.fwgj.bootstrap.security.token.RegisterToken;
import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.framework.utils.CommonsUtils;
import cn.belrilia.fwgj.service.sys.IEmailService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.DisabledAccountException;
import org.apache.shiro.authc.ExpiredCredentialsException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.subject.Subject;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Its only state is the injected final fields, so one singleton serves all requests.
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class LoginService {

    /**
     * SecureRandom is thread-safe, so one shared instance serves every request.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private final IThirdGjUserService thirdGjUserService;

    private final IEmailService emailService;

    private final StringRedisTemplate stringRedisTemplate;

    private final RedisTemplate<String, Object> redisTemplate;

    private final SysProperties sysProperties;

    private String generateVerificationCode() {
        // The bound 1000000 gives 0 to 999999, and %06d pads to six digits, so 42 becomes
        // "000042".
        return String.format("%06d", SECURE_RANDOM.nextInt(1000000));
    }

    /**
     * 账号密码登录
     */
    public LoginData loginByPassword(String username, String password) {
        try {
            Subject subject = SecurityUtils.getSubject();

            // 密码登录
            PasswordToken token = new PasswordToken(username, password);
            // The custom authenticator sends the PasswordToken to a realm, and a failure comes
            // back as a subclass of AuthenticationException.
            subject.login(token);

            return returnLoginInitParam((ShiroPrincipal) subject.getPrincipal());
        } catch (UnknownAccountException e) {
            // An unknown account and a wrong password give the same message, so the response does
            // not show whether the account exists.
            throw new ServiceException("账号或密码错误，请重试！");
        } catch (IncorrectCredentialsException e) {
            throw new ServiceException("账号或密码错误，请重试！");
        } catch (DisabledAccountException e) {
            throw new ServiceException("账号被禁用！");
        } catch (AuthenticationException e) {
            // The specific subclasses are caught before their parent AuthenticationException, and
            // Exception is caught last; reordering them would make later catch blocks unreachable.
            throw new ServiceException("认证失败，请尝试重新登录！");
        } catch (Exception e) {
            // Only unexpected exceptions reach this point and fall through to the generic error
            // below. The ServiceExceptions thrown in the catch blocks above leave the method
            // directly.
            log.error("账号密码登陆异常", e);
        }
        throw new ServiceException("系统出现点问题，请稍后再试！");
    }

    /**
     * 注册后根据username自动登录 并绑定zlbUserId
     */
    public LoginData loginByUsername(String username, String zlbUserId) {
        Subject subject = SecurityUtils.getSubject();
        // 通过用户名登录

        RegisterToken token = new RegisterToken(username, zlbUserId);
        try {
            subject.login(token);

            ShiroPrincipal principal = (ShiroPrincipal) subject.getPrincipal();
            return returnLoginInitParam(principal);
        } catch (UnknownAccountException e) {
            throw new ServiceException("账号不存在！");
        } catch (DisabledAccountException e) {
            throw new ServiceException("账号被禁用！");
        } catch (ExpiredCredentialsException e) {
            // The RegisterToken realm reports an expired code as ExpiredCredentialsException.
            throw new ServiceException("验证码失效！");
        } catch (AuthenticationException e) {
            throw new ServiceException("认证失败，请尝试重新登录！");
        } catch (Exception e) {
            log.error("注册后根据username自动登录 并绑定 zlbUserId 异常", e);
        }
        throw new ServiceException("系统出现点问题，请稍后再试！");
    }

    /**
     * CAS单点登录
     */
    public LoginData loginByCas(CasToken token) {
        try {
            Subject subject = SecurityUtils.getSubject();
            // The caller builds the CAS token, and its realm validates it during login.
            subject.login(token);

            return returnLoginInitParam((ShiroPrincipal) subject.getPrincipal());
        } catch (UnknownAccountException e) {
            throw new ServiceException("账号或密码错误，请重试！");
        } catch (IncorrectCredentialsException e) {
            throw new ServiceException("账号或密码错误，请重试！！");
        } catch (DisabledAccountException e) {
            throw new ServiceException("账号被禁用！");
        } catch (AuthenticationException e) {
            throw new ServiceException("认证失败，请尝试重新登录！");
        } catch (Exception e) {
            log.error("cas登陆异常", e);
        }
        throw new ServiceException("系统出现点问题，请稍后再试！");
    }

    /**
     * 返回登录授权码
     */
    private LoginData returnLoginInitParam(ShiroPrincipal principal) {
        Long userId = principal.getUserId();
        String username = principal.getUser().getUsername();
        String name = principal.getUser().getFullname();
        // The IP is taken from the current request, so this needs a bound servlet request, and it
        // is written into the access token.
        String ip = ServletUtils.getClientIP(ServletUtils.getRequest());
        String secret = sysProperties.getLogin().getSecret();
        String audience = sysProperties.getLogin().getAudience();
        // 生成token
        String token = JwtUtil.createToken(username, userId, name,
                ip, secret, audience, Constant.TOKEN_EXPIRE_TIME);
        // refreshToken
        String refreshToken = JwtUtil.createToken(username, userId,
                secret, audience, Constant.TOKEN_REFRESH_TIME);

        // 登录成功
        // 缓存权限信息到redis 并设置有效期
        redisTemplate.opsForValue().set(RedisKey.getLoginUserKey(userId), principal,
                Constant.REDIS_PRINCIPAL_TIME, TimeUnit.MINUTES);

        // 对principal信息进行脱敏
        ShiroPrincipal principalDesensitization = ShiroUtil.getShiroPrincipalDesensitization(principal);
        return new LoginData(principalDesensitization, token, refreshToken);
    }

    /**
     * 根据refreshToken刷新accessToken和refreshToken
     * 在accessToken生成过程中，也将请求的ip地址放入其中
     *
     * @param refreshToken refreshToken
     * @return LoginData
     */
    public LoginData tokenRefresh(String refreshToken) {
        // 解密refreshToken
        Long userId = JwtUtil.getUserId(refreshToken);
        // This IP comes from getRemoteAddr, while login uses ServletUtils.getClientIP.
        String ip = ServletUtils.getRequest().getRemoteAddr();

        // userId is read by decoding alone; it is null for a malformed token or a token without
        // the claim.
        if (userId == null) {
            throw new ServiceException("refreshToken无效！");
        }
        // 根据 userId 获取user
        ThirdGjUser user = thirdGjUserService.getById(userId);

        // 此用户信息是否存在
        if (user == null) {
            throw new ServiceException("账号不存在，token刷新失败！");
        }

        // refreshToken 正确性验证
        String secret = sysProperties.getLogin().getSecret();
        String audience = sysProperties.getLogin().getAudience();
        // The signature, audience and expiry are checked only here, after the user lookup.
        if (!JwtUtil.verify(refreshToken, secret, audience)) {
            throw new ServiceException("token刷新失败！");
        }

        // 生成的新的 accessToken
        String newToken = JwtUtil.createToken(user.getUsername(), user.getId(), user.getFullname(), ip,
                secret, audience, Constant.TOKEN_EXPIRE_TIME);

        // 生成新的 refreshToken
        String newRefreshToken = JwtUtil.createToken(user.getUsername(), user.getId(),
                secret, audience, Constant.TOKEN_REFRESH_TIME);

        // Only the two tokens are returned; the principal cached in Redis is neither read nor
        // renewed here.
        return new LoginData(newToken, newRefreshToken);
    }

    /**
     * 发送邮箱验证码
     */
    public boolean sendEmailCode(String email) {
        // 生成验证码
        String code = generateVerificationCode();
        String text = String.format("【浙里卫企-乡镇协管】您的验证码：%s，请尽快完成验证。如非本人操作，请忽略。5分钟内有效！", code);
        // The mail is sent before the code is stored, so if sending throws, nothing is cached.
        emailService.sendVcodeEmail(email, text);

        // 加密验证码
        String encryptCode = CommonsUtils.encryptPassword(code, email);
        // 将验证码缓存到redis
        stringRedisTemplate.opsForValue().set(RedisKey.getEmailCodeKey(email),
                encryptCode, Constant.CODE_EXPIRE_TIME, TimeUnit.MINUTES);
        // Returns true whenever no exception was thrown.
        return true;
    }

    /**
     * 生成登录验证码
     *
     * @param key 设备code
     * @return 验证码图片的base64数据
     */
    public String sendVCode(String key) {

        // The last argument is Hutool's count of interference lines, here none.
        LineCaptcha captcha = CaptchaUtil.createLineCaptcha(Constant.DEFAULT_WIDTH, Constant.DEFAULT_HEIGHT, Constant.DEFAULT_LEN, 0);

        // The code is stored in lower case, and checkVCode also compares ignoring case.
        String code = captcha.getCode().toLowerCase();
        // 将验证码缓存到redis
        stringRedisTemplate.opsForValue().set(RedisKey.getVCodeKey(key),
                code, Constant.CODE_EXPIRE_TIME, TimeUnit.MINUTES);
        // Only the image goes to the client, as Base64 data; the code stays in Redis under the
        // device key.
        return captcha.getImageBase64Data();
    }

    /**
     * 检测邮箱验证码
     */
    public boolean checkEmailCode(String email, String code) {
        // 从缓存中获取邮箱验证码
        Object cachedCode = stringRedisTemplate.opsForValue().get(RedisKey.getEmailCodeKey(email));
        // Null means no code was sent for this email or CODE_EXPIRE_TIME minutes have passed. A
        // successful check does not delete the code, so it can be checked again until it expires.
        if (Objects.isNull(cachedCode)) {
            throw new ServiceException("验证码过期！");
        }

        // String.valueOf turns a null code into the text "null", which is then hashed and compared
        // like any other input.
        String encryptCode = CommonsUtils.encryptPassword(String.valueOf(code), email);
        return Objects.equals(encryptCode, cachedCode.toString());
    }

    /**
     * 检测登录验证码
     * {@link #sendVCode(String)}
     *
     * @param key       设备code
     * @param vcode     验证码
     * @param isDelete  是否删除缓存中的验证码
     * @return 成功与否
     */
    public boolean checkVCode(String key, String vcode, boolean isDelete) {
        // 从缓存中获取登录验证码
        Object vCodeCache = null;
        if (isDelete) {
            vCodeCache = stringRedisTemplate.opsForValue().get(RedisKey.getVCodeKey(key));
            // With isDelete the code can be used once: a second check finds nothing and throws the
            // expired error.
            stringRedisTemplate.delete(RedisKey.getVCodeKey(key));
        } else {
            vCodeCache = stringRedisTemplate.opsForValue().get(RedisKey.getVCodeKey(key));
        }

        // A missing code throws instead of returning false, so callers see it as an error and not
        // as a mismatch.
        if (Objects.isNull(vCodeCache)) {
            throw new ServiceException("验证码过期！");
        }
        // A null vcode gives false, and the comparison ignores case, so "AbC" matches a stored
        // "abc".
        return vcode != null && vcode.equalsIgnoreCase(vCodeCache.toString());
    }

    public void logout(Long userId) {
        // 清除redis中的登录用户缓存和禁用标记
        redisTemplate.delete(RedisKey.getLoginUserKey(userId));
        // Only these Redis entries are removed; tokens already issued stay signed and keep their
        // expiry.
        redisTemplate.delete(RedisKey.getForbiddenKey(userId));
    }
}
