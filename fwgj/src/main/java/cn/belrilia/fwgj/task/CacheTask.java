/*
 * Redis cache eviction jobs run as XXL-JOB handlers: each reads a key or key prefix from the job
 * parameter, deletes the matching entries through the injected RedisTemplate and logs before and
 * after.
 */
package cn.belrilia.fwgj.task;

import com.xxl.job.core.context.XxlJobHelper;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

@Slf4j
@Configuration
@AllArgsConstructor
public class CacheTask {

    private final RedisTemplate<String, Object> redisTemplate;

    @XxlJob("CacheTask-cacheEvict")
    public void cacheEvict() {
        String key = XxlJobHelper.getJobParam();
        log.info("CacheTask-cacheEvict begin key：{}", key);
        redisTemplate.delete(key);
        log.info("CacheTask-cacheEvict end");
    }

    @XxlJob("CacheTask-cacheEvictByPrefix")
    public void cacheEvictByPrefix() {
        String pattern = XxlJobHelper.getJobParam();
        log.info("CacheTask-cacheEvictByPrefix begin key：{}", pattern);
        // Appending "*" makes the parameter a prefix, so "user:" matches "user:1" and "user:42"; a
        // null parameter becomes the pattern "null*".
        Set<String> keys = this.redisTemplate.keys(pattern + "*");

        if (keys != null) {
            this.redisTemplate.delete(keys);
        }

        log.info("CacheTask-cacheEvictByPrefix end");
    }

}
