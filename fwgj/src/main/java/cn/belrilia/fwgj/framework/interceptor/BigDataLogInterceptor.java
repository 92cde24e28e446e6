/*
 * Writes a big-data usage record after an annotated controller method completes. postHandle reads
 * the BigLog annotation together with the Shiro user id and area id, and resolves a business id
 * from the request through resolveBusinessId. It then sends the record through the Dubbo provider
 * and repeats login, work-start and work-end actions through LogUtils. Nothing is recorded for
 * handlers that are not HandlerMethods, for methods without the annotation, or when the user id or
 * area id is null.
 */
package cn.belrilia.fwgj.framework.interceptor;

import cn.hutool.core.convert.Convert;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.modules.datacentre.model.bigdata.BigLog;
import cn.belrilia.modules.datacentre.provider.bigdata.IBigDataLogProviderService;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sx.log.enums.ActionTypeEnum;
import com.sx.log.enums.UserRoleEnum;
import com.sx.log.util.LogUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Map;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * 大数据日志拦截器 - 隐式传参版本
 * 该类作为HandlerInterceptor的实现，用于处理大数据日志相关的业务逻辑。
 */
@Slf4j
@RequiredArgsConstructor
public class BigDataLogInterceptor implements HandlerInterceptor {

    @DubboReference
    private IBigDataLogProviderService bigDataLogProviderService;

    /**
     * 从配置文件中读取大数据门户分配的APP码
     */
    @Value("${bigLog.appCode}")
    private String appCode;

    /**
     * Spring calls postHandle only after the handler returns without throwing, so failed requests
     * produce no record; an IOException from reading the body propagates out of the interceptor.
     */
    @Override
    public void postHandle(@NonNull HttpServletRequest request,
                           @NonNull HttpServletResponse response,
                           @NonNull Object handler,
                           ModelAndView modelAndView) throws IOException {

        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            BigLog bigLog = handlerMethod.getMethodAnnotation(BigLog.class);
            // 如果没有注解，直接返回
            if (bigLog == null) {
                return;
            }

            // 从隐式来源获取当前用户信息和区域信息
            Long userId = ShiroUtil.getLoginUserId();
            // The area code sent below is the first nine characters of this id as a string:
            // 330106001001 becomes 330106001, and a six-digit id is kept whole.
            Long regionId = ShiroUtil.getOrgAreaId();

            // 确保必要信息不为空，如果为空则不记录日志
            if (userId == null || regionId == null) {
                return;
            }
            // 尝试从请求中解析业务ID，作为补充信息用于构建日志的actionId
            String businessId = resolveBusinessId(request, bigLog.businessIdParamName());
            // 执行核心日志记录逻辑
            String areaCodeStr = Convert.toStr(regionId);
            // 截取获取区域编码的前9个字符， 不足9位则拿去全部字符
            String areaCode = areaCodeStr.substring(0, Math.min(areaCodeStr.length(), 9));
            // For LOGIN_TYPE the actionId is empty, even though businessId was still resolved
            // above; every other type uses the module value followed directly by businessId, with
            // no separator.
            ActionTypeEnum actionType = bigLog.actionType();
            // 生成功能ID 业务模块 + 业务ID，登录功能ID为空
            String actionId = actionType == ActionTypeEnum.LOGIN_TYPE ? "" : bigLog.businessModule().getValue().concat(businessId);

            // The provider receives every action type; only the three cases in the switch below
            // are also sent to LogUtils.
            UserRoleEnum roleType = bigLog.userRole();
            // 插入大数据日志
            bigDataLogProviderService.handleBigDataLog(actionType, roleType, actionId, userId, areaCode, appCode);
            // 调用LogUtils记录日志
            switch (actionType) {
                // LogUtils receives userId as its decimal string.
                case LOGIN_TYPE:
                    LogUtils.login(Convert.toStr(userId), roleType, areaCode);
                    break;
                case WORK_START_TYPE:
                    LogUtils.workStart(Convert.toStr(userId), roleType, areaCode, actionId);
                    break;
                case WORK_END_TYPE:
                    LogUtils.workEnd(Convert.toStr(userId), roleType, areaCode, actionId);
                    break;
                // 其他操作类型不记录日志
                default:
                    break;
            }
        }
    }

    /**
     * 从请求中解析业务ID
     *
     * @param request       HTTP请求对象
     * @param paramName   业务ID字段名
     * @return 业务ID或默认值
     */
    private String resolveBusinessId(HttpServletRequest request, String paramName) throws IOException {
        // 1. 尝试从请求参数中获取
        String value = request.getParameter(paramName);
        // Lookup order: query or form parameter, path variable, JSON body field, request
        // attribute, then the last URI segment. Parameters and path variables are skipped when
        // blank, but a JSON field or attribute is returned even if it is blank.
        if (StringUtils.isNotBlank(value)) {
            return value;
        }

        // 2. 尝试从URI路径变量中获取
        Map<String, String> pathVariables = getPathVariables(request);
        value = pathVariables.get(paramName);
        if (StringUtils.isNotBlank(value)) {
            return value;
        }

        // 3. 如果内容为JSON，尝试从请求体中解析
        if (request.getContentType() != null && request.getContentType().contains(MediaType.APPLICATION_JSON_VALUE)) {
            // The body is decoded with the charset the request declares.
            String requestBody = IOUtils.toString(request.getInputStream(), request.getCharacterEncoding());
            JsonElement json = JsonParser.parseString(requestBody);
            // Only a top-level field of a JSON object is matched; nested objects and arrays are
            // not searched.
            if (json.isJsonObject() && json.getAsJsonObject().has(paramName)) {
                return json.getAsJsonObject().get(paramName).getAsString();
            }
        }

        // 4. 尝试从Attribute中获取
        Object attr = request.getAttribute(paramName);
        if (attr != null) {
            return attr.toString();
        }
        // 尝试从路径最后一段获取, 由于路径最后一段可能本身就是一个path variable的值
        String[] pathSegments = request.getRequestURI().split("/");
        // /api/check/123 splits into '', api, check and 123 and yields 123; split drops trailing
        // empty strings, so /a/b/ yields b and / yields an empty string.
        return pathSegments.length > 0 ? pathSegments[pathSegments.length - 1] : "";
    }

    /**
     * 获取请求中的URI路径变量
     * 
     * @param request HTTP请求对象
     * @return 路径变量映射
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> getPathVariables(HttpServletRequest request) {
        // Spring stores matched URI template variables under this attribute during handler
        // mapping; the cast assumes String keys and values.
        return (Map<String, String>) request.getAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE);
    }

}
