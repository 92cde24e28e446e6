// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.limit.annotaion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Rate limit: at most maxCount calls per second seconds for each value of the SpEL expression
 * over the method arguments. The application enforces it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RequestLimit {

    /** 时间窗口 (秒) */
    int second();

    /** 窗口内最多次数 */
    int maxCount();

    /** 限流键 (SpEL) */
    String expression();
}
