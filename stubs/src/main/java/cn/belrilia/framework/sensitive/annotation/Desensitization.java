// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.sensitive.annotation;

import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field shown masked. Nothing here processes it.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Desensitization {

    DesensitizationType type();
}
