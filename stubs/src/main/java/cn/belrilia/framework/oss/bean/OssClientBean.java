// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.oss.bean;

import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Object-storage client, kept on the local disk.
 * <p>
 * {@code local} is the local working folder: callers stage files there (and delete them after the
 * upload). Objects are stored apart from it, under {@code <local>/<bucketName>/<key>}
 * ({@link #getStoreDir()}), and answered with the URL {@code <domain>/<key>}; whoever serves
 * {@code domain} maps it to that folder.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OssClientBean {

    private static final DateTimeFormatter ISO_UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** 本地路径 */
    private String local;
    /** 对外访问域名 */
    private String domain;
    /** 节点 */
    private String endpoint;
    /** AccessKeyId */
    private String accessKey;
    /** AccessKeySecret */
    private String accessSecret;
    /** true: uploads go to the object store; false: they stay local */
    private boolean asynch = true;
    /** bucket名称 */
    private String bucketName;
    /** 公共读 */
    private boolean publicRead;
    /** 签名过期时间 (秒) */
    private int expTime = 60 * 60 * 2;

    /** the folder holding the stored objects: {@code <local>/<bucketName>} */
    public Path getStoreDir() {
        String bucket = bucketName == null || bucketName.isBlank() ? "bucket" : bucketName;
        return Paths.get(local == null ? "." : local, bucket).toAbsolutePath().normalize();
    }

    /**
     * Stores the stream under objectKey; returns its URL.
     */
    public String OSSPutObject(String objectKey, String originalFilename, InputStream in) {
        String key = normalizeKey(objectKey);
        Path target = target(key);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot store " + key, e);
        }
        return url(key);
    }

    /**
     * Stores the file as dir/fileName; returns its URL. originalName and callback are not used here.
     */
    public String OSSPutObject(String fileName, File file, String dir, String originalName, String callback) {
        String key = normalizeKey((dir == null ? "" : dir + "/") + fileName);
        Path target = target(key);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot store " + key, e);
        }
        return url(key);
    }

    /**
     * A browser direct-upload (POST) policy for keys starting with dir, valid for expTime seconds:
     * accessid, policy (base64 JSON), signature (base64 HMAC-SHA1 of the policy with the access
     * secret), dir, host, expire (epoch seconds).
     */
    public Map<String, String> getPostSignature(String dir) {
        Instant expiration = Instant.now().plusSeconds(expTime);
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("expiration", ISO_UTC.format(expiration));
        policy.put("conditions", List.of(List.of("starts-with", "$key", dir == null ? "" : dir)));
        String encodedPolicy = Base64.getEncoder()
                .encodeToString(JSONUtil.toJsonStr(policy).getBytes(StandardCharsets.UTF_8));
        byte[] secret = (accessSecret == null ? "" : accessSecret).getBytes(StandardCharsets.UTF_8);
        String signature = Base64.getEncoder().encodeToString(
                new HMac(HmacAlgorithm.HmacSHA1, secret).digest(encodedPolicy.getBytes(StandardCharsets.UTF_8)));

        Map<String, String> result = new LinkedHashMap<>();
        result.put("accessid", accessKey);
        result.put("policy", encodedPolicy);
        result.put("signature", signature);
        result.put("dir", dir);
        result.put("host", domain);
        result.put("expire", String.valueOf(expiration.getEpochSecond()));
        return result;
    }

    private static String normalizeKey(String key) {
        String k = key.replace('\\', '/').replaceAll("/{2,}", "/");
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        return k;
    }

    private Path target(String key) {
        Path root = getStoreDir();
        Path target = root.resolve(key).normalize();
        if (!target.startsWith(root) || target.equals(root)) {
            throw new IllegalArgumentException("Illegal object key: " + key);
        }
        return target;
    }

    private String url(String key) {
        String base = domain == null ? "" : domain;
        return (base.endsWith("/") ? base : base + "/") + key;
    }
}
