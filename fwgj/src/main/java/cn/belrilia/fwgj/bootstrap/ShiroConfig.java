/*
 * Wires Shiro: three realms, one authenticator holding all three, a web security manager and a URL
 * filter chain. A login call hands its token to the authenticator, which picks among the realms.
 * Later requests under /m, /api and /sys pass through JwtFilter, which is built here with the
 * system properties. The same realm list goes to both the authenticator and the manager.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import cn.belrilia.fwgj.bootstrap.security.filter.JwtFilter;
import cn.belrilia.fwgj.bootstrap.security.realms.CustomModularRealmAuthenticator;
import cn.belrilia.fwgj.bootstrap.security.realms.JwtRealm;
import cn.belrilia.fwgj.bootstrap.security.realms.PasswordRealm;
import cn.belrilia.fwgj.bootstrap.security.realms.RegisterRealm;
import jakarta.servlet.Filter;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shiro: 三个 Realm、按 token 类型选择 Realm 的认证器、JWT 过滤器链
 */
@Configuration
public class ShiroConfig {

    @Bean
    public JwtRealm jwtRealm() {
        return new JwtRealm();
    }

    /**
     * 密码 = SHA-1(登录密码, 盐, 1024 次) 的十六进制
     */
    @Bean
    public PasswordRealm passwordRealm() {
        // The submitted password is hashed with SHA-1 1024 times and compared to the stored hex
        // value. Changing the algorithm, the iteration count or the encoding would stop existing
        // stored passwords from matching.
        HashedCredentialsMatcher matcher = new HashedCredentialsMatcher("SHA-1");
        matcher.setHashIterations(1024);
        matcher.setStoredCredentialsHexEncoded(true);
        PasswordRealm realm = new PasswordRealm();
        realm.setCredentialsMatcher(matcher);
        return realm;
    }

    @Bean
    public RegisterRealm registerRealm() {
        return new RegisterRealm();
    }

    @Bean
    public DefaultWebSecurityManager securityManager(JwtRealm jwtRealm, PasswordRealm passwordRealm, RegisterRealm registerRealm) {
        // List.of gives an immutable list, and the authenticator tries the realms in this order.
        List<Realm> realms = List.of(jwtRealm, passwordRealm, registerRealm);
        CustomModularRealmAuthenticator authenticator = new CustomModularRealmAuthenticator();
        authenticator.setRealms(realms);
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager();
        securityManager.setAuthenticator(authenticator);
        // This is set after the custom authenticator is installed, so the manager keeps that
        // authenticator and also holds the realm list itself.
        securityManager.setRealms(realms);
        return securityManager;
    }

    @Bean
    public ShiroFilterFactoryBean shiroFilterFactoryBean(DefaultWebSecurityManager securityManager, SysProperties sysProperties) {
        ShiroFilterFactoryBean factoryBean = new ShiroFilterFactoryBean();
        factoryBean.setSecurityManager(securityManager);
        Map<String, Filter> filters = new LinkedHashMap<>();
        // The filter is created here and not as a Spring bean, so it runs only where the chain
        // below names "jwt".
        filters.put("jwt", new JwtFilter(sysProperties));
        factoryBean.setFilters(filters);

        Map<String, String> chain = new LinkedHashMap<>();
        chain.put("/m/login/password", "anon");
        chain.put("/m/login/sendVCode", "anon");
        chain.put("/m/login/token/refresh", "anon");
        chain.put("/m/login/zlb", "anon");
        chain.put("/api/area/**", "anon");
        chain.put("/api/industry/**", "anon");
        chain.put("/api/scale/**", "anon");
        chain.put("/api/economy/**", "anon");
        // Stored files under /oss are open, which matches the path OssConfig serves them from.
        chain.put("/oss/**", "anon");
        chain.put("/m/**", "jwt");
        chain.put("/api/**", "jwt");
        chain.put("/sys/**", "jwt");
        // Any path not listed above can be reached without a token.
        chain.put("/**", "anon");
        factoryBean.setFilterChainDefinitionMap(chain);
        return factoryBean;
    }
}
