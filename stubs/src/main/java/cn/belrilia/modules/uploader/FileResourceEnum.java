// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 上传文件所属系统：code 为存储路径中的目录名，value 记入附件记录
 */
@Getter
@AllArgsConstructor
public enum FileResourceEnum {

    /** 第三方服务机构端（本系统） */
    FWGJ("fwgj", 9),
    /** 乡镇管理 */
    TOWNSHIP_MANAGE("township", 10),
    ;

    private final String code;
    private final Integer value;
}
