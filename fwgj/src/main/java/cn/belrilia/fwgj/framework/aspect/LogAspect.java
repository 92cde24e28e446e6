/*
 * Records an operation-log row for each method carrying the Log annotation. The around advice lets
 * the target method run first and then builds a SysLog from the annotation, the current request
 * and the logged-in Shiro user. It hands the row to ISysLogService, on the task executor when one
 * is present and synchronously otherwise. A row is written only when the method returns normally.
 * All request data is read on the calling thread before the row is handed off.
 */
package cn.belrilia.fwgj.framework.aspect;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;
import cn.belrilia.common.annotation.Log;
import cn.belrilia.common.annotation.LogConstans;
import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.framework.core.utils.StringUtils;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.service.sys.ISysLogService;
import cn.belrilia.modules.health.entity.sys.SysLog;

import jakarta.servlet.http.HttpServletRequest;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Slf4j
@Aspect
@Component
@RequiredArgsConstructor
public class LogAspect {

    /**
     * When this is null, addLog inserts the row synchronously on the request thread instead of
     * submitting it.
     */
    private final ThreadPoolTaskExecutor taskExecutor;

    private final ISysLogService logService;

    /**
     * Matches any method annotated with Log; the around advice below binds to it by the method
     * name pointcut().
     */
    @Pointcut(" @annotation(cn.belrilia.common.annotation.Log)")
    public void pointcut() {
    }

    @Around("pointcut()")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        // log打印在调用前还是后和方法调用顺序有关
        Object proceed = joinPoint.proceed();

        Log logAnno = method.getAnnotation(Log.class);
        // Reached only when proceed returned normally, so an exception from the target skips
        // logging and propagates unchanged.
        addLog(logAnno);

        return proceed;

    }

    private void addLog(Log logAnno) {
        if (logAnno != null) {

            byte type = logAnno.type();

            // Request fields are all read here, on the request thread, because the pooled task
            // later runs outside the request.
            HttpServletRequest request = ServletUtils.getRequest();
            // 登录类型从响应头取token，其余从请求头取
            String token;
            // The response header can be read here because the handler has already run by the time
            // addLog is called.
            if (type == 1) {
                token = ServletUtils.getResponse().getHeader(Constant.TOKEN_HEADER_NAME);
            } else {
                token = request.getHeader(Constant.TOKEN_HEADER_NAME);
            }

            Long userId = ShiroUtil.getLoginUserId();

            SysLog syslog = new SysLog();
            syslog.setCid(ShiroUtil.getLoginUserId());
            syslog.setUsername(ShiroUtil.getLoginUsername());
            syslog.setFullname(ShiroUtil.getLoginUserNickname());
            syslog.setTitle(logAnno.title());
            syslog.setType(type);
            syslog.setRequestMethod(request.getMethod());
            syslog.setRemoteIp(ServletUtils.getClientIP(request));
            Map<String, String[]> parameterMap = request.getParameterMap();

            String params = null;
            // Types 1 and 26 never store parameters; for other types a non-empty parameter map,
            // serialized as JSON, takes precedence, and the raw body is used only when the map is
            // empty.
            if (type != 1 && type != 26) {
                if (CollectionUtil.isNotEmpty(parameterMap)) {
                    params = JSONUtil.toJsonStr(parameterMap);
                } else {
                    params = ServletUtils.getBody(request);
                }
            }
            // Params are cut to the first 255 characters, so a 300-character JSON string keeps
            // characters 0 to 254.
            syslog.setParams(StringUtils.substring(params, 0, 255));
            syslog.setRequestUri(ServletUtils.getRequestUri(request));
            syslog.setUserAgent(ServletUtils.getUserAgent(request));
            syslog.setLogSource(LogConstans.FWGJ.getValue().byteValue());

            syslog.setCreateDate(new Date());
            syslog.setCreateBy(userId);

            //写入日志到数据库
            try {
                //这里采用线程池防止阻塞主线程
                if (taskExecutor != null) {
                    // The row is fully built before submission, so the task touches only syslog
                    // and the service.
                    taskExecutor.execute(() -> logService.addLog(syslog));
                } else {
                    logService.addLog(syslog);
                }
            } catch (Exception e) {
                // Catches only failures while submitting or during the synchronous insert; an
                // exception inside the pooled task is not seen here, and the advised method's
                // result is returned either way.
                log.error("Exception: ", e);
            }

        }
    }

}
