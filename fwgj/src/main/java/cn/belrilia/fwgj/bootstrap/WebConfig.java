/*
 * Creates BigDataLogInterceptor as a bean and adds it to Spring MVC without path patterns, so it
 * runs for every request that reaches a handler.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.fwgj.framework.interceptor.BigDataLogInterceptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册大数据日志拦截器
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Bean
    public BigDataLogInterceptor bigDataLogInterceptor() {
        return new BigDataLogInterceptor();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // In a @Configuration class, the call to the @Bean method goes through the proxy, so the
        // registered interceptor is the singleton bean and not a second instance.
        registry.addInterceptor(bigDataLogInterceptor());
    }
}
