// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.core.utils;

/**
 * 字符串工具: substring(String, int, int) as in commons-lang3 (null-safe, end clamped).
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
