// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.framework.file;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Date;

/**
 * 上传文件命名
 */
public class FileUploadSimple {

    private FileUploadSimple() {
    }

    /**
     * A unique file name: time stamp and random digits, followed by the given suffix (no dot when blank).
     */
    public static String getNumberName(String suffix) {
        String name = DateUtil.format(new Date(), "yyyyMMddHHmmssSSS") + RandomUtil.randomNumbers(6);
        return StrUtil.isBlank(suffix) ? name : name + "." + suffix;
    }

    /**
     * The date sub-path of today, yyyy/MM/dd.
     */
    public static String getDataPath() {
        return DateUtil.format(new Date(), "yyyy/MM/dd");
    }
}
