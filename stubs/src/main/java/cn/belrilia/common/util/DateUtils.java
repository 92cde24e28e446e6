// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    private DateUtils() {
    }

    /** date plus the given number of days */
    public static Date addDay(Date date, int days) {
        return date == null ? null : DateUtil.offsetDay(date, days).toJdkDate();
    }

    /** date plus the given number of months */
    public static Date addMonth(Date date, int months) {
        return date == null ? null : DateUtil.offsetMonth(date, months).toJdkDate();
    }

    /** 00:00:00.000 of that day */
    public static Date getStartTime(Date date) {
        return date == null ? null : DateUtil.beginOfDay(date).toJdkDate();
    }

    /** whether a is strictly before b */
    public static boolean isBefore(Date a, Date b) {
        return a != null && b != null && a.before(b);
    }

    /** yyyy-MM-dd, null for null */
    public static String getDate(Date date) {
        return date == null ? null : DateUtil.format(date, "yyyy-MM-dd");
    }

    /** the year of that date */
    public static int getYear(Date date) {
        return DateUtil.year(date);
    }
}
