/*
 * Generates six-digit random codes and salted SHA-256 password hashes.
 */
package cn.belrilia.fwgj.framework.utils;

import java.security.SecureRandom;

import org.apache.shiro.crypto.hash.Sha256Hash;

public class CommonsUtils {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static int getCode() {
        // The upper bound is exclusive, so results run from 100000 to 999998 and always have six
        // digits.
        return SECURE_RANDOM.nextInt(100000, 999999);
    }

    public static String encryptPassword(String password, String salt) {
        // Uses 1024 hash iterations, so stored hashes match only if salt and count are unchanged.
        return String.valueOf(new Sha256Hash(password, salt, 1024));
    }
}
