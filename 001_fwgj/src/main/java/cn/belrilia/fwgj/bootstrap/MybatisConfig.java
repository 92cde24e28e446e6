package cn.belrilia.fwgj.bootstrap;

import org.springframework.context.annotation.Configuration;

/**
 * Declares no beans of its own.
 */
@Configuration
public class MybatisConfig {
}
