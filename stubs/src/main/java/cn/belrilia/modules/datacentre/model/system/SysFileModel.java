// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model.system;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统附件记录
 */
@Data
public class SysFileModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long cid;
    /** 来源 FileResourceEnum.value */
    private Integer resource;
    private String fileName;
    private String fileSize;
    private String fileExt;
    private String fileHash;
    private String creatorIp;
    private String ossUrl;
    private String description;
    private Long createBy;
    private Long updateBy;
}
