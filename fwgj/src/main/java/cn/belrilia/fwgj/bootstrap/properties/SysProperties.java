/*
 * Holds settings bound from the "sys" prefix: the supported file extensions, the M3U8 extension
 * list and the login options. Each field keeps its default unless configuration overrides it.
 */
package cn.belrilia.fwgj.bootstrap.properties;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.NestedConfigurationProperty;

@Data
@ConfigurationProperties("sys")
public class SysProperties {
    private List<String> supportFileTypes = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "jpg", "jpeg", "png", "txt", "wmv", "mp4", "m4v");
    private List<String> supportM3U8FileTypes = Arrays.asList("mp4", "m4v");
    /**
     * 登陆相关配置
     */
    @NestedConfigurationProperty
    private Login login = new Login();

    @Data
    public static class Login {
        /**
         * Signing secret that JwtFilter passes to JwtUtil.verify, together with audience below.
         */
        String secret;

        /**
         * 是否支持多个设备登陆
         */
        boolean multiLogin = true;

        String audience;
    }
}
