// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.entity;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 企业信息变更线索（停业、恢复、迁移）
 */
@Data
public class CompanyProposedChange implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /** 线索来源 StopDataSourceEnums */
    private Integer stopDataSource;
    /** 来源业务id（检查id） */
    private String sourceId;
    private Long cid;
    /** 变更类型 StopTypeEnums */
    private Integer stopType;
    /** 迁移后的区域 */
    private Long stopAreaId;
    /** 停业原因 StopTypeForReasonEnums */
    private Integer reasonType;
    /** 佐证材料文件id，逗号分隔 */
    private String fileIds;
    /** 重复企业cid，逗号分隔 */
    private String repeatCid;
    /** 线索状态 StopStatusEnums */
    private Integer status;
    private LocalDateTime confirmTime;
    private String contactName;
    private String contactTel;
    private Long beforeAreaId;
    private Integer beforeBusinessState;
    private Integer stopBusinessState;
    private Boolean historicalData;
    private Long createBy;
    private LocalDateTime createDate;
    private Long updateBy;
    private LocalDateTime updateDate;
    private Boolean isValid;
}
