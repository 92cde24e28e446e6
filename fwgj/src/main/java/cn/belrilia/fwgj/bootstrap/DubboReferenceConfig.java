/*
 * Makes two Dubbo remote service proxies available as Spring beans, so other beans can receive
 * them through their constructors. Each @Bean method returns an empty ReferenceBean, and Dubbo
 * configures it from the @DubboReference on that method.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicService;
import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.spring.ReferenceBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 以构造器注入的远程服务(ThirdGjCheckProviderToCompany、ThirdGjCheckProviderToThird)
 */
@Configuration
public class DubboReferenceConfig {

    @Bean
    @DubboReference
    public ReferenceBean<ISysFileProvideService> sysFileProvideService() {
        // Dubbo, not this code, sets the interface and the remote target, using the method's
        // generic type and annotation.
        return new ReferenceBean<>();
    }

    @Bean
    @DubboReference
    public ReferenceBean<IReformItemBasicService> reformItemBasicService() {
        return new ReferenceBean<>();
    }
}
