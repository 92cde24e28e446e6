// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model.bigdata;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cn.belrilia.modules.common.enums.BigLogBusinessModuleEnum;
import com.sx.log.enums.ActionTypeEnum;
import com.sx.log.enums.UserRoleEnum;

/**
 * 标记需要记录大数据日志的接口
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BigLog {

    UserRoleEnum userRole();

    ActionTypeEnum actionType();

    BigLogBusinessModuleEnum businessModule();

    /** 请求中业务ID的参数名 */
    String businessIdParamName() default "id";
}
