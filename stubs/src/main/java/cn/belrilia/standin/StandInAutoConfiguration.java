// Stand-ins for the other in-house services that this service calls over Dubbo: registers them from this jar.
package cn.belrilia.standin;

import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.boot.autoconfigure.AutoConfiguration;

/**
 * Exports every {@code @DubboService} stand-in under this package in the application's own JVM, so that the
 * application's {@code @DubboReference}s resolve to them (registry N/A, consumer scope local).
 */
@AutoConfiguration
@DubboComponentScan(basePackages = "cn.belrilia.standin")
public class StandInAutoConfiguration {
}
