/*
 * Builds the four gateway headers for a request: the access key, the algorithm name, a GMT
 * timestamp, and an HmacSHA256 signature made with the secret key over parts of the request.
 * generateHeader reads the current UTC time once and passes the same string to both the date
 * header and sign, so the two always agree.
 */
package cn.belrilia.fwgj.framework.utils.zlb;

import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 浙里办网关 HMAC 签名请求头
 * 签名串: 请求方法\n路径\n查询串\n accessKey\n日期\n, 以 secretKey 做 HmacSHA256 后 Base64
 */
public class HmacAuthUtil {

    public static final String HEADER_ACCESS_KEY = "X-BG-HMAC-ACCESS-KEY";
    public static final String HEADER_SIGNATURE = "X-BG-HMAC-SIGNATURE";
    public static final String HEADER_ALGORITHM = "X-BG-HMAC-ALGORITHM";
    public static final String HEADER_DATE = "X-BG-DATE-TIME";
    public static final String ALGORITHM = "hmac-sha256";

    private static final DateTimeFormatter GMT_FORMAT =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private HmacAuthUtil() {
    }

    public static Map<String, String> generateHeader(String url, String method, String accessKey, String secretKey) {
        // Locale.US keeps day and month names in English whatever the default locale is.
        String date = ZonedDateTime.now(ZoneOffset.UTC).format(GMT_FORMAT);
        Map<String, String> header = new HashMap<>(4);
        header.put(HEADER_ACCESS_KEY, accessKey);
        header.put(HEADER_ALGORITHM, ALGORITHM);
        header.put(HEADER_DATE, date);
        header.put(HEADER_SIGNATURE, sign(url, method, accessKey, secretKey, date));
        return header;
    }

    /**
     * 对请求计算签名
     */
    public static String sign(String url, String method, String accessKey, String secretKey, String date) {
        URI uri = URI.create(url);
        // The raw forms keep percent-encoding as sent, and a URL without a query contributes an
        // empty line.
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        // For method "get" and url "/api/x?a=1", the string is "GET\n/api/x\na=1\n" followed by
        // the accessKey, a newline, the date and a newline.
        String signString = method.toUpperCase(Locale.ROOT) + "\n" + uri.getRawPath() + "\n" + query + "\n"
                + accessKey + "\n" + date + "\n";
        byte[] digest = new HMac(HmacAlgorithm.HmacSHA256, secretKey.getBytes(StandardCharsets.UTF_8))
                .digest(signString);
        return Base64.getEncoder().encodeToString(digest);
    }
}
