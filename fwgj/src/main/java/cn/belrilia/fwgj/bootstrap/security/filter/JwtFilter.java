/*
 * Shiro filter that authenticates each request from a JWT carried in the header or request
 * parameter named by Constant.TOKEN_HEADER_NAME. isAccessAllowed checks that a token is present.
 * executeLogin then rejects expired tokens, calls JwtUtil.verify with the secret and audience from
 * SysProperties, and finally logs the subject in with a BearerToken so the realm builds the
 * principal. Every failure writes a JSON ResponseData body through returnErr and ends the request
 * before it reaches later filters.
 */
package cn.belrilia.fwgj.bootstrap.security.filter;

import cn.hutool.core.util.StrUtil;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.framework.Constant;

import com.alibaba.fastjson2.JSON;

import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.BearerToken;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.web.filter.authc.BasicHttpAuthenticationFilter;

@Slf4j
@RequiredArgsConstructor
public class JwtFilter extends BasicHttpAuthenticationFilter {
    /**
     * Supplied through the Lombok-generated constructor; its login secret and audience are read on
     * every request.
     */
    private final SysProperties sysProperties;

    /**
     * 检测header里面是否包含Authorization字段,有就进行登录认证授权
     */
    @Override
    protected boolean isLoginAttempt(ServletRequest request, ServletResponse response) {
        // An empty header falls back to the request parameter of the same name, so a token from
        // either source counts as a login attempt.
        return StrUtil.isNotEmpty(getAuthorization((HttpServletRequest) request));
    }

    /**
     * onAccessDenied：是接着 isAccessAllowed（）返回false之后才会去执行的,也就是在 isAccessAllowed（）时我们没能判断出该次访问拥有访问权限
     */
    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) {
        // Always stops the chain. An error body has already been written: the login failure, or
        // UNAUTHORIZED when there was no token.
        return false;
    }

    /**
     * 过滤器拦截请求的入口方法
     */
    @Override
    protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
        //判断请求的请求头是否带上 "Token"
        if (this.isLoginAttempt(request, response)) {
            //如果存在，则进入 executeLogin 方法执行登入，检查 token 是否正确
            return this.executeLogin(request, response);
        }

        // No token means access is denied with UNAUTHORIZED.
        this.returnErr(new ResponseData<>(ResponseStateEnum.UNAUTHORIZED.getValue(), ResponseStateEnum.UNAUTHORIZED.getName()), response);
        return false;
    }

    /**
     * 执行登陆操作
     */
    protected boolean executeLogin(ServletRequest request, ServletResponse response) {
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        // The header, or the request parameter of the same name when the header is empty.
        String token = getAuthorization(httpServletRequest);
        // Expiry is tested before verification, so an expired but otherwise valid token gets
        // TOKEN_EXPIRED instead of INVALID_TOKEN.
        if (JwtUtil.isTokenExpired(token)) {
            this.returnErr(new ResponseData<>(ResponseStateEnum.TOKEN_EXPIRED.getValue(), ResponseStateEnum.TOKEN_EXPIRED.getName()), response);
            return false;
        }

        // The secret and audience come from the sys.login settings.
        if (!JwtUtil.verify(token, sysProperties.getLogin().getSecret(), sysProperties.getLogin().getAudience())) {
            this.returnErr(new ResponseData<>(ResponseStateEnum.INVALID_TOKEN.getValue(), ResponseStateEnum.INVALID_TOKEN.getName()), response);
            return false;
        }

        // The token string is passed on unchanged; this filter never strips a "Bearer " prefix.
        BearerToken bearerToken = new BearerToken(token);

        // If the realm rejects the token, authentication failures map to UNAUTHORIZED,
        // authorization failures map to FORBIDDEN, and any other exception is logged and answered
        // with INTERNAL_SERVER_ERROR.
        try {
            //委托给Realm进行登录
            this.getSubject(request, response).login(bearerToken);
        } catch (AuthenticationException e) {
            this.returnErr(new ResponseData<>(ResponseStateEnum.UNAUTHORIZED.getValue(), ResponseStateEnum.UNAUTHORIZED.getName()), response);
            return false;
        } catch (AuthorizationException e) {
            this.returnErr(new ResponseData<>(ResponseStateEnum.FORBIDDEN.getValue(), ResponseStateEnum.FORBIDDEN.getName()), response);
            return false;
        } catch (Exception e) {
            log.error("jwt-Exception：", e);
            // Unlike the other errors, this response carries only the code, with no message name.
            this.returnErr(new ResponseData<>(ResponseStateEnum.INTERNAL_SERVER_ERROR.getValue()), response);
            return false;
        }
        return true;
    }

    /**
     * 获取请求头的Authorization中的内容
     */
    public static String getAuthorization(HttpServletRequest httpRequest) {
        // The header is read first. With an empty header and a parameter of the same name set to
        // abc, the result is abc; with neither present, it is null.
        String authorization = httpRequest.getHeader(Constant.TOKEN_HEADER_NAME);

        if (StrUtil.isEmpty(authorization)) {
            authorization = httpRequest.getParameter(Constant.TOKEN_HEADER_NAME);
        }

        return authorization;
    }

    private void returnErr(ResponseData<Object> data, ServletResponse response) {
        // Serialises the ResponseData with fastjson2 and writes it into the response body through
        // ServletUtils.
        ServletUtils.renderString(((HttpServletResponse) response), JSON.toJSONString(data));
    }
}
