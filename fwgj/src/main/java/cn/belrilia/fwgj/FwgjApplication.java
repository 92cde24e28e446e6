/*
 * Boots a Spring Boot application with Dubbo enabled, and registers SysProperties and
 * OssClientProperties as configuration-bound beans.
 */
package cn.belrilia.fwgj;

import cn.belrilia.fwgj.bootstrap.properties.OssClientProperties;
import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

@SpringBootApplication
@EnableDubbo
@EnableConfigurationProperties({SysProperties.class, OssClientProperties.class})
public class FwgjApplication {

	public static void main(String[] args) {
		// Component scanning starts at this class's package and covers its subpackages, so the
		// bootstrap configuration classes are picked up.
		SpringApplication.run(FwgjApplication.class, args);
	}
}
