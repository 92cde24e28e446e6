/*
 * Holds the settings bound under the ossclient prefix, with Lombok @Data generating the getters
 * and setters.
 */
package cn.belrilia.fwgj.bootstrap.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "ossclient")
public class OssClientProperties {
    // 本地路径
    private String oss_local;
    // oss对外服务的访问域名
    private String domain;
    // oss节点
    private String oss_endpoint;
    // AccessKeyId
    private String oss_accesskey;
    // AccessKeySecret
    private String oss_accesssecret;
    // ANSYNC同步模式 SYNC阻塞模式
    private boolean oss_asynch = true;
    // bucket名称
    private String oss_bucketname;
    // 公共读
    private boolean publicread;
    // 过期时间 两小时
    private int exptime = 60 * 60 * 2;
}
