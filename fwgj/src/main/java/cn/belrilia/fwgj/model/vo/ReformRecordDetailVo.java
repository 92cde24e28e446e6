/*
 * Holds the detail of one reform record for display: the record's status, the people in charge,
 * required and actual finish dates, measures taken and the acceptance outcome. Attachments appear
 * both as a raw string field and as a list of file models. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. getStatusStr adds a readable name for the numeric
 * status.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import cn.belrilia.modules.health.enums.reform.ReformAcceptanceRecordStatusEnum;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

/**
 * 整改详情
 */
@Data
public class ReformRecordDetailVo implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it makes previously serialized data
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1986975018306621730L;

    /**
     * 记录id
     */
    private Long reformRecordId;

    /**
     * @see ReformAcceptanceRecordStatusEnum
     */
    private Integer status;

    /**
     * 整改负责人姓名
     */
    private String reformDirectorName;

    /**
     * 整改协作人姓名
     */
    private String reformCollaboratorName;

    /**
     * 规定完成时间
     */
    private LocalDate requireFinishTime;

    /**
     * 实际完成时间
     */
    private LocalDate actualFinishTime;

    /**
     * 整改完成附件
     */
    private String reformFinishedFiles;

    /**
     * 整改完成附件列表
     */
    private List<SysFileModel> reformFinishedFileList;

    /**
     * 整改完成措施描述
     */
    private String reformMeasure;

    /**
     * 验收负责人姓名
     */
    private String acceptanceDirectorName;

    /**
     * 验收日期
     */
    private LocalDate acceptanceDate;

    /**
     * 验收附件
     */
    private String acceptanceFiles;

    /**
     * 验收附件列表
     */
    private List<SysFileModel> acceptanceFileList;

    /**
     * 情况描述
     */
    private String situationDescription;

    /**
     * 验收结果
     */
    private Integer acceptanceResult;

    /**
     * 下发日期
     */
    private Date createDate;

    /**
     * 处理措施
     */
    private Integer dealMeasure;

    /**
     * 处理措施名称
     */
    private String dealMeasureName;

    /**
     * 三方机构ID
     */
    private Long thirdOrgId;

    /**
     * 三方机构名
     */
    private String thirdOrgName;

    /**
     * 处理起始日
     */
    private Date dealTimeBegin;

    public String getStatusStr(){

        // A null status throws NullPointerException here. The value is narrowed to a byte before
        // lookup, so 300 would be looked up as 44.
        return ReformAcceptanceRecordStatusEnum.getNameByValue(status.byteValue());
    }
}
