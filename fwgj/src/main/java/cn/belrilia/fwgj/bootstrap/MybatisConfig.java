/*
 * Makes Spring register MyBatis mapper interfaces found in the dao package.
 */
package cn.belrilia.fwgj.bootstrap;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan("cn.belrilia.fwgj.dao")
public class MybatisConfig {
}
