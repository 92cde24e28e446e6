// Stand-in for the maker's in-house field-encryption library: only the members this project calls.
package cn.belrilia.encrypt.spring.utils;

/**
 * Field encryption. Here the stored value is the plain value (the @EncryptField columns are kept as
 * they are), so encrypting a query value leaves it unchanged and stored and queried values agree.
 */
public class SpringEncryptUtils {

    private SpringEncryptUtils() {
    }

    public static String encrypt(String value) {
        return value;
    }
}
