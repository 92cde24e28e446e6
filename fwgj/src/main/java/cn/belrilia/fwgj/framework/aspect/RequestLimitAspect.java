/*
 * The counter is a fixed window. The first call creates the Redis key and sets its lifetime, later
 * calls only increment it, and once the key expires the next call starts a new window. The
 * expression is evaluated against the intercepted method's arguments before anything else runs.
 */
package cn.belrilia.fwgj.framework.aspect;

import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.framework.limit.annotaion.RequestLimit;
import cn.belrilia.fwgj.framework.RedisKey;

import jakarta.servlet.http.HttpServletRequest;

import java.util.concurrent.TimeUnit;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;

/**
 * Enforces RequestLimit: calls are counted in Redis per client IP, servlet path and value of the
 * expression (SpEL over the method's named arguments); a call past maxCount within the window of
 * second seconds does not run the method.
 */
@Aspect
@Component
@RequiredArgsConstructor
public class RequestLimitAspect {

    private static final SpelExpressionParser PARSER = new SpelExpressionParser();

    private static final DefaultParameterNameDiscoverer PARAMETER_NAMES = new DefaultParameterNameDiscoverer();

    private final StringRedisTemplate stringRedisTemplate;

    @Around("@annotation(requestLimit)")
    public Object limit(ProceedingJoinPoint joinPoint, RequestLimit requestLimit) throws Throwable {
        Object value = PARSER.parseExpression(requestLimit.expression()).getValue(new MethodBasedEvaluationContext(
                joinPoint.getTarget(), ((MethodSignature) joinPoint.getSignature()).getMethod(), joinPoint.getArgs(), PARAMETER_NAMES));
        HttpServletRequest request = ServletUtils.getRequest();
        // A null expression value becomes the text "null", so all such calls share one counter.
        String key = RedisKey.getRequestLimitKey(ServletUtils.getClientIP(request), request.getServletPath(), String.valueOf(value));

        // increment creates the key at 1 if it is absent.
        Long count = stringRedisTemplate.opsForValue().increment(key);
        // Only the first increment sets the lifetime, so the window runs from the first call, not
        // the latest.
        if (count != null && count == 1) {
            stringRedisTemplate.expire(key, requestLimit.second(), TimeUnit.SECONDS);
        }
        // With maxCount 5, counts 1 to 5 proceed and count 6 throws. Rejected calls still
        // increment the counter.
        if (count != null && count > requestLimit.maxCount()) {
            throw new ServiceException("操作过于频繁，请稍后再试！");
        }
        return joinPoint.proceed();
    }
}
