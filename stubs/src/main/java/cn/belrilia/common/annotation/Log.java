// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller method whose call is written to the operation log (read by the project's LogAspect).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {

    /** 日志标题 */
    String title() default "";

    /** 日志类型 (1 登录, 26 上传, 27/29 修改密码 ...) */
    byte type() default 0;

    /** 日志来源模块 */
    LogConstans module() default LogConstans.FWGJ;
}
