// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.sensitive.utils;

import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

/**
 * 脱敏工具
 */
public class DesensitizationUtils {

    private DesensitizationUtils() {
    }

    /**
     * The value masked as the type says; null stays null, CLEAR_TO_NULL gives null.
     */
    public static String desensitized(String value, DesensitizationType type) {
        if (value == null || type == null) {
            return type == DesensitizationType.CLEAR_TO_NULL ? null : value;
        }
        return switch (type) {
            case NAME -> keep(value, 1, 0);
            case MOBILE_PHONE, ID_CARD -> value.length() > 7 ? keep(value, 3, 4) : keep(value, 1, 1);
            case PASSWORD -> "*".repeat(value.length());
            case CLEAR_TO_NULL -> null;
        };
    }

    /** keeps the first front and last end characters, the rest become '*' */
    private static String keep(String value, int front, int end) {
        int[] cps = value.codePoints().toArray();
        if (cps.length <= front + end) {
            return cps.length <= 1 ? value : new String(cps, 0, 1) + "*".repeat(cps.length - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cps.length; i++) {
            if (i < front || i >= cps.length - end) {
                sb.appendCodePoint(cps[i]);
            } else {
                sb.append('*');
            }
        }
        return sb.toString();
    }
}
