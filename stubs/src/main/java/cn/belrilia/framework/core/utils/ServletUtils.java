// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.core.utils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.ContentCachingRequestWrapper;
import org.springframework.web.util.WebUtils;

/**
 * 请求/响应工具
 */
public class ServletUtils {

    private static final String[] IP_HEADERS = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP",
            "WL-Proxy-Client-IP", "HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR"};

    private ServletUtils() {
    }

    private static ServletRequestAttributes attributes() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes s ? s : null;
    }

    /** the current request, null outside a request */
    public static HttpServletRequest getRequest() {
        ServletRequestAttributes attributes = attributes();
        return attributes == null ? null : attributes.getRequest();
    }

    /** the current response, null outside a request */
    public static HttpServletResponse getResponse() {
        ServletRequestAttributes attributes = attributes();
        return attributes == null ? null : attributes.getResponse();
    }

    /** client IP of the current request */
    public static String getClientIP() {
        return getClientIP(getRequest());
    }

    /** client IP: first address of the proxy headers, else the remote address */
    public static String getClientIP(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        for (String header : IP_HEADERS) {
            String ip = request.getHeader(header);
            if (ip != null && !ip.isBlank() && !"unknown".equalsIgnoreCase(ip.trim())) {
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }

    /**
     * The request body as text: the cached copy when the request is wrapped in a
     * ContentCachingRequestWrapper, else what can still be read; null when it cannot be read.
     */
    public static String getBody(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        ContentCachingRequestWrapper cached = WebUtils.getNativeRequest(request, ContentCachingRequestWrapper.class);
        if (cached != null && cached.getContentAsByteArray().length > 0) {
            return new String(cached.getContentAsByteArray(), StandardCharsets.UTF_8);
        }
        try {
            return StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalStateException e) {
            return null;
        }
    }

    public static String getRequestUri(HttpServletRequest request) {
        return request == null ? null : request.getRequestURI();
    }

    public static String getUserAgent(HttpServletRequest request) {
        return request == null ? null : request.getHeader("User-Agent");
    }

    /**
     * Writes the string as a UTF-8 JSON body; the status is left as it is.
     */
    public static void renderString(HttpServletResponse response, String string) {
        try {
            response.setContentType("application/json");
            response.setCharacterEncoding("utf-8");
            response.getWriter().print(string);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
