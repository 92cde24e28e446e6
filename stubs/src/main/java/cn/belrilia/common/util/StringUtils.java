// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util;

/**
 * 字符串工具: isEmpty, isNotEmpty, isBlank, join(Object[]) as in commons-lang3.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
