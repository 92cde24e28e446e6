/*
 * Builds one OssClientBean from the ossclient properties in the constructor, and publishes that
 * same instance as a bean. The instance also drives the resource handler: the path part of its
 * domain URL is mapped to the client's local store directory, so Spring MVC serves stored files
 * directly.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.framework.oss.bean.OssClientBean;
import cn.belrilia.fwgj.bootstrap.properties.OssClientProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import java.net.URI;

/**
 * 对象存储客户端, 由 ossclient.* 配置构建; 存储的文件经 domain 的路径对外访问
 */
@Configuration
public class OssConfig implements WebMvcConfigurer {

    private final OssClientBean ossClientBean;

    public OssConfig(OssClientProperties properties) {
        // The values are passed by position; the order must match the OssClientBean constructor's
        // parameter order.
        this.ossClientBean = new OssClientBean(properties.getOss_local(), properties.getDomain(),
                properties.getOss_endpoint(), properties.getOss_accesskey(), properties.getOss_accesssecret(),
                properties.isOss_asynch(), properties.getOss_bucketname(), properties.isPublicread(),
                properties.getExptime());
    }

    @Bean
    public OssClientBean ossClientBean() {
        // Returns the field, so the bean and the resource mapping share one client.
        return ossClientBean;
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        String path = URI.create(ossClientBean.getDomain()).getPath();
        // The directory is given as a file URI so Spring serves it from the filesystem and not
        // from the classpath.
        registry.addResourceHandler(path + "/**")
                .addResourceLocations(ossClientBean.getStoreDir().toUri().toString());
    }
}
