/*
 * Creates the XXL-JOB executor bean only when xxljob.switch is set to on. Its admin, token, app
 * name, address, IP, port, log path and log retention settings are read from
 * xxl-job-executor.properties through PropertiesLoader, not from the Spring environment that holds
 * the switch.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.common.util.PropertiesLoader;

import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class XxlJobConfig {
    private static final Logger log = LoggerFactory.getLogger(XxlJobConfig.class);

    /**
     * With the switch absent or set to any other value, no executor bean is created, so this
     * application does not register with or run jobs from the admin.
     */
    @Bean
    @ConditionalOnProperty(prefix = "xxljob", name = "switch", havingValue = "on")
    public XxlJobSpringExecutor xxlJobExecutor() {
        // 读取xxl_job_admin配置信息
        PropertiesLoader xxlJobProp = new PropertiesLoader("xxl-job-executor.properties");

        log.info(">>>>>>>>>>> xxl-job config init.");
        XxlJobSpringExecutor xxlJobSpringExecutor = new XxlJobSpringExecutor();
        xxlJobSpringExecutor.setAdminAddresses(xxlJobProp.getProperty("xxl.job.admin.addresses"));
        xxlJobSpringExecutor.setAccessToken(xxlJobProp.getProperty("xxl.job.accessToken"));
        xxlJobSpringExecutor.setAppname(xxlJobProp.getProperty("xxl.job.executor.appname"));
        xxlJobSpringExecutor.setAddress(xxlJobProp.getProperty("xxl.job.executor.address"));
        xxlJobSpringExecutor.setIp(xxlJobProp.getProperty("xxl.job.executor.ip"));
        // Integer.valueOf fails bean creation with NumberFormatException when the port value is
        // not a whole number.
        xxlJobSpringExecutor.setPort(Integer.valueOf(xxlJobProp.getProperty("xxl.job.executor.port")));
        xxlJobSpringExecutor.setLogPath(xxlJobProp.getProperty("xxl.job.executor.logpath"));
        // Parsed the same way as the port, so a non-numeric retention value also stops the
        // executor from being built.
        xxlJobSpringExecutor.setLogRetentionDays(Integer.valueOf(xxlJobProp.getProperty("xxl.job.executor.logretentiondays")));
        return xxlJobSpringExecutor;
    }
}
