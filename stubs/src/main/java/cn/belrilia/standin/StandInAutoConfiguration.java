// Stand-ins for the other in-house services that this service calls over Dubbo: registers them from this jar.
package cn.belrilia.standin;

import cn.belrilia.standin.web.RepeatableBodyFilter;
import cn.belrilia.standin.zlb.ZlbGatewayStandIn;
import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;

import java.io.IOException;

/**
 * Exports every {@code @DubboService} stand-in under this package in the application's own JVM, so that the
 * application's {@code @DubboReference}s resolve to them (registry N/A, consumer scope local).
 */
@AutoConfiguration
@DubboComponentScan(basePackages = "cn.belrilia.standin")
public class StandInAutoConfiguration {

    /**
     * The request side of the API encryption filter, ahead of the security filter.
     */
    @Bean
    @ConditionalOnWebApplication
    public FilterRegistrationBean<RepeatableBodyFilter> repeatableBodyFilter() {
        FilterRegistrationBean<RepeatableBodyFilter> registration = new FilterRegistrationBean<>(new RepeatableBodyFilter());
        registration.setOrder(Integer.MIN_VALUE + 100);
        return registration;
    }

    /**
     * The zlb gateway stand-in, when zlb.host points at this machine.
     */
    @Bean(destroyMethod = "stop")
    @ConditionalOnExpression("'${zlb.host:}'.startsWith('http://127.0.0.1:')")
    public ZlbGatewayStandIn zlbGatewayStandIn(@Value("${zlb.host}") String host) throws IOException {
        return new ZlbGatewayStandIn(host);
    }
}
