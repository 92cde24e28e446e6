/*
 * Creates and reads HMAC256-signed JWTs with the auth0 library. Both token kinds come from
 * builder, which sets the audience, issue time, expiry, username and userId; the access token also
 * adds the full name and the client IP. verify checks signature, audience and expiry. The claim
 * readers only decode and never check the signature. The no-argument getters take the token from
 * the current request through JwtFilter.getAuthorization, so they need a request bound to the
 * thread.
 */
package cn.belrilia.fwgj.bootstrap.security;

import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.fwgj.bootstrap.security.filter.JwtFilter;
import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Date;

/**
 * JWT 工具类: 签发(HMAC256, 密钥与受众来自 sys.login)、校验、读取声明
 */
public class JwtUtil {

    /**
     * Writers and readers share these claim names; renaming one makes tokens that were already
     * issued unreadable for that claim.
     */
    private static final String CLAIM_USERNAME = "username";
    private static final String CLAIM_USER_ID = "userId";
    private static final String CLAIM_FULLNAME = "fullname";
    private static final String CLAIM_IP = "ip";

    private JwtUtil() {
    }

    /**
     * 生成 accessToken
     */
    public static String createToken(String username, Long userId, String fullname, String ip,
                                     String secret, String audience, Long expireMillis) {
        return builder(username, userId, audience, expireMillis)
                .withClaim(CLAIM_FULLNAME, fullname)
                .withClaim(CLAIM_IP, ip)
                .sign(Algorithm.HMAC256(secret));
    }

    /**
     * 生成 refreshToken
     */
    public static String createToken(String username, Long userId, String secret, String audience, Long expireMillis) {
        // This is the same as the access token but without the full name and IP claims, so a
        // refresh token carries only username and userId.
        return builder(username, userId, audience, expireMillis).sign(Algorithm.HMAC256(secret));
    }

    private static JWTCreator.Builder builder(String username, Long userId, String audience, Long expireMillis) {
        Date now = new Date();
        return JWT.create()
                .withAudience(audience)
                .withIssuedAt(now)
                .withExpiresAt(new Date(now.getTime() + expireMillis))
                .withClaim(CLAIM_USERNAME, username)
                .withClaim(CLAIM_USER_ID, userId);
    }

    /**
     * 校验签名、受众与有效期
     */
    public static boolean verify(String token, String secret, String audience) {
        try {
            // A bad signature, a wrong audience or a passed expiry throws
            // JWTVerificationException. A null secret makes HMAC256 throw
            // IllegalArgumentException. Both cases become false.
            JWT.require(Algorithm.HMAC256(secret)).withAudience(audience).build().verify(token);
            return true;
        } catch (JWTVerificationException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * token 是否已过期(无法解析的 token 视为未过期, 交由 verify 判定无效)
     */
    public static boolean isTokenExpired(String token) {
        DecodedJWT jwt = decode(token);
        // A token without an exp claim also counts as not expired.
        return jwt != null && jwt.getExpiresAt() != null && jwt.getExpiresAt().before(new Date());
    }

    public static Long getUserId(String token) {
        DecodedJWT jwt = decode(token);
        // A missing userId claim makes asLong return null, the same as an undecodable token.
        return jwt == null ? null : jwt.getClaim(CLAIM_USER_ID).asLong();
    }

    public static String getUsername(String token) {
        DecodedJWT jwt = decode(token);
        return jwt == null ? null : jwt.getClaim(CLAIM_USERNAME).asString();
    }

    /**
     * 当前请求 token 的用户id
     */
    public static Long getUserId() {
        return getUserId(currentToken());
    }

    /**
     * 当前请求 token 的用户名
     */
    public static String getUsername() {
        return getUsername(currentToken());
    }

    private static String currentToken() {
        // Reads the Authorization token of the current request; this fails if no servlet request
        // is bound to the thread.
        return JwtFilter.getAuthorization(ServletUtils.getRequest());
    }

    /**
     * Returns null for both null and malformed input, so every getter returns null and never
     * throws for bad tokens.
     */
    private static DecodedJWT decode(String token) {
        if (token == null) {
            return null;
        }
        try {
            return JWT.decode(token);
        } catch (JWTDecodeException e) {
            return null;
        }
    }
}
