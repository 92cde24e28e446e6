// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader;

/**
 * 上传参数
 */
public class UploadFileParameter {

    /** 上传文件的相对根目录 */
    public static final String FILE_PATH = "upload/";

    private UploadFileParameter() {
    }
}
