// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util.date;

import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtil {

    private DateUtil() {
    }

    /** the date in that pattern, null for null */
    public static String format(Date date, String pattern) {
        return date == null ? null : cn.hutool.core.date.DateUtil.format(date, pattern);
    }
}
