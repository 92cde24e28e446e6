/*
 * Carries check-item reference data as a plain serializable value: dates of recent inspections,
 * evaluations and the declaration, certificate validity in months, a count, and document fields in
 * current and Last pairs. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package cn.belrilia.fwgj.model.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/*检查项相关参考资料信息*/
@Data
public class CheckItemReferenceDataVo implements Serializable {
    /**
     * Changing this value makes Java serialization reject instances written with the old value, so
     * keep it unless the serialized form must break.
     */
    private static final long serialVersionUID = -6341831067621877480L;

    private Long cid;

    private Date checkDate; // 上次企业内部检查时间

    private Date evalDate; // 安全生产标准化评定时间

    private Date healthDate; // 上次环境卫生学评价时间

    private Date warnSetDate;// 上次进行安全警示标志设置评审时间

    private Date declareDate;// 申报时间

    private Integer trainMainValid;

    private Integer trainManageValid; // 管理人员证书有效期月数

    private Date lastDistributeDate; // 上次事故演练时间

    private Integer threeNum;// 三同时资料数量

    private String hseFileThree;// 三同时项等文档

    private String hseFileThreeLast;

    private String hseFileManage;// 安全方针及年度安全目标

    private String hseFileManageLast;

    private String hseFileTrain;// 培训计划

    private String hseFileTrainLast;

    private String hseFileCheck;// 内部检查工作实施计划演练计划记录

    private String hseFileCheckLast;

    private String hseFileUnitHealth;// 企业职业卫生健康证明

    private String hseFileUnitHealthLast;

    private String hseFileStaffHealth;// 职工岗前岗中职业健康检查合格证明

    private String hseFileStaffHealthLast;

}
