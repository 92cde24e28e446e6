/*
 * Defines two RedisTemplate beans built by one helper, with String keys and hash keys encoded as
 * UTF-8. The Object-valued template is @Primary, so it wins where several templates could be
 * injected. The ShiroPrincipal-valued one gives typed access to the same store.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.fwgj.bootstrap.security.token.ShiroPrincipal;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * RedisTemplate: 字符串键, JDK 序列化值(ShiroPrincipal、Long 等原样取回)
 */
@Configuration
public class RedisConfig {

    @Bean
    @Primary
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        return template(connectionFactory);
    }

    @Bean
    public RedisTemplate<String, ShiroPrincipal> principalRedisTemplate(RedisConnectionFactory connectionFactory) {
        return template(connectionFactory);
    }

    /**
     * Both beans go through this helper, so the two templates always write keys in the same
     * format.
     */
    private static <V> RedisTemplate<String, V> template(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, V> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        // Value serializers are left unset, so the template falls back to JDK serialization when
        // Spring initialises it, and any stored value must implement Serializable.
        template.setKeySerializer(StringRedisSerializer.UTF_8);
        template.setHashKeySerializer(StringRedisSerializer.UTF_8);
        return template;
    }
}
