// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.framework.file;

/**
 * 上传文件参数
 */
public class UploadFileParameter {

    /**
     * Relative upload root; starts with a slash because callers append it directly to the local folder.
     */
    public static final String FILE_PATH = "/upload/";

    private UploadFileParameter() {
    }
}
