// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util;

import cn.hutool.core.util.HexUtil;

/**
 * 编码工具
 */
public class Encodes {

    private Encodes() {
    }

    /** lower-case hex */
    public static String hexEncode(byte[] input) {
        return HexUtil.encodeHexStr(input);
    }
}
