// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 上传文件的分类目录
 */
@Getter
@AllArgsConstructor
public enum UploadFilePathEnum {

    /** 通用附件 */
    Common("common"),
    ;

    private final String path;
}
