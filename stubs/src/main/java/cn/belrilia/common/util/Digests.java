// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util;

import cn.hutool.core.util.HexUtil;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * 摘要与盐
 */
public class Digests {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Digests() {
    }

    /**
     * A random salt of 8 bytes as 16 lower-case hex characters.
     */
    public static String salt() {
        return HexUtil.encodeHexStr(generateSalt(8));
    }

    /**
     * numBytes random bytes.
     */
    public static byte[] generateSalt(int numBytes) {
        byte[] bytes = new byte[numBytes];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * SHA-1 of salt followed by input, hashed again iterations - 1 times.
     */
    public static byte[] sha1(byte[] input, byte[] salt, int iterations) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            if (salt != null) {
                digest.update(salt);
            }
            byte[] result = digest.digest(input);
            for (int i = 1; i < iterations; i++) {
                digest.reset();
                result = digest.digest(result);
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
