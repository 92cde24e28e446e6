// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.hutool.core.util.IdUtil;

/**
 * 上传路径与文件名
 */
public class FileUploadSimple {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private FileUploadSimple() {
    }

    /** 当天的目录名，如 20240131 */
    public static String getDataPath() {
        return DAY.format(LocalDate.now());
    }

    /** 不重复的数字编号（用作目录或文件名） */
    public static String getNumberFile() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
