/*
 * Provides Shiro's LifecycleBeanPostProcessor as a Spring bean, which calls init and destroy on
 * Shiro objects that implement Initializable and Destroyable.
 */
package cn.belrilia.fwgj.bootstrap;

import org.apache.shiro.spring.LifecycleBeanPostProcessor;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureAfter(ShiroLifecycleBeanPostProcessorConfig.class)
public class ShiroLifecycleBeanPostProcessorConfig {

    @Bean(name = "lifecycleBeanPostProcessor")
    public LifecycleBeanPostProcessor getLifecycleBeanPostProcessor() {
        return new LifecycleBeanPostProcessor();
    }

}
