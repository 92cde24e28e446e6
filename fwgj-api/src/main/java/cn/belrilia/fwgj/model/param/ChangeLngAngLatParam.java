/*
 * Holds a request to replace a record's longitude and latitude, keeping old and new values as
 * strings with company, check, operator ids and an uploaded file; Lombok generates the accessors.
 */
package cn.belrilia.fwgj.model.param;

import lombok.Data;

/**
 * 变更
 */
@Data
public class ChangeLngAngLatParam {
    private static final long serialVersionUID = -3413629145719022741L;
    /**
     * 主键ID
     */
    private Long changeInfoId;

    /**
     * 公司编号
     */
    private Long cid;

    /**
     * 检测ID
     */
    private Long checkId;

    /**
     * 旧经度
     */
    private String oldLng;

    /**
     * 旧纬度
     */
    private String oldLat;

    /**
     * 新经度
     */
    private String newLng;

    /**
     * 新纬度
     */
    private String newLat;

    /**
     * 上传文件
     */
    private String checkFile;

    /**
     * 操作人ID
     */
    private Long operateId;
}
