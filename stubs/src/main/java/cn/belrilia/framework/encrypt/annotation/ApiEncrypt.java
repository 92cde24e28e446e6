// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.encrypt.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller method whose request body and/or response is encrypted on the wire.
 * Nothing here processes it: requests and responses stay plain JSON.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiEncrypt {

    /** 请求体加密 */
    boolean request() default false;

    /** 响应加密 */
    boolean response() default false;
}
