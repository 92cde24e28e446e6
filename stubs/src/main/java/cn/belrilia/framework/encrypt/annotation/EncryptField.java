// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.encrypt.annotation;

import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field stored encrypted. Nothing here processes it: values are stored as they are
 * (see SpringEncryptUtils).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncryptField {

    DataProcessingMethodsType dataProcessingMethodsType() default DataProcessingMethodsType.ACCURATE;
}
