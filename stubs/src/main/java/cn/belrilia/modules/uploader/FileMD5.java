// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader;

import cn.hutool.crypto.digest.DigestUtil;

/**
 * 文件摘要
 */
public class FileMD5 {

    private FileMD5() {
    }

    /** 文件内容的 MD5（32 位小写十六进制） */
    public static String getFileMD5(byte[] bytes) {
        return DigestUtil.md5Hex(bytes);
    }
}
