package cn.belrilia.fwgj.model.param.check;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor for
 * every field, so adding or renaming a field changes all of them. Every field is a wrapper type,
 * so each one can be null as well as holding a value. The check flags are meant to hold 1 for yes
 * and 0 for no, but nothing here enforces that range.
 */
@Data
public class UpdateCheckItemParam implements Serializable {

    /**
     * Keep this value fixed when fields change. A different value makes Java serialization reject
     * objects written under the old one with an InvalidClassException.
     */
    private static final long serialVersionUID = -6192934643596556952L;

    /**
     * 表单ID
     */
    private Long id;

    /**
     * 企业ID
     */
    private Long cid;

    /**
     * 考核表ID
     */
    private Long checkId;

    /**
     * 安全生产标准化 1是0否
     */
    private Integer check1;

    /**
     * 安专数量
     */
    private Integer check2;

    /**
     * 安全生产费提取 1是0否
     */
    private Integer check3;

    /**
     * 安全生产费使用 1是0否
     */
    private Integer check4;

    /**
     * 上次开展时间
     */
    private Date checkDate;

    /**
     * 安评备案 日期
     */
    private Date evalDate;

    /**
     * 安评报告 1是0否
     */
    private Integer check5;

    /**
     * 安岗法人 1是0否
     */
    private Integer check6;

    /**
     * 职业健康 上次体检时间
     */
    private Date healthDate;

    /**
     * 职业健康 建档 1是0否
     */
    private Integer check7;

    /**
     * 应急能力评估 1是0否
     */
    private Integer check8;

    /**
     * 开展风险评估 1是0否
     */
    private Integer check9;

    /**
     * 作业条件危险性评价 1是0否
     */
    private Integer check10;

    /**
     * 排查事故隐患 1是0否
     */
    private Integer check11;

    /**
     * 日期
     */
    private Date warnSetDate;

    /**
     * 日常检查日期是否有设置 1是0否
     */
    private Integer check12;

    /**
     * 高风险从业人员安全生产责任义务告知 日期
     */
    private Date declareDate;

    /**
     * 高风险从业人员安全生产责任义务告知 1是0否
     */
    private Integer check13;

    /**
     * 高风险从业人员安全培训 1是0否
     */
    private Integer check14;

    /**
     * 安全操作培训领导证件有效 1是0否
     */
    private Integer trainMainValid;

    /**
     * 安全形势培训证件有效 1是0否
     */
    private Integer trainManageValid;

    /**
     * 风险降低措施 高风险作业人数与下达甩项数 1是0否
     */
    private Integer check15;

    /**
     * 跨企业人员资质 1是0否
     */
    private Integer check16;

    /**
     * 安全培训 1是0否
     */
    private Integer check17;

    /**
     * 作业资格 1是0否
     */
    private Integer check18;

    /**
     * 承包商准入 1是0否
     */
    private Integer check19;

    /**
     * 作业计划上报中心日期
     */
    private Date lastDistributeDate;

    /**
     * 作业计划单次上报 1是0否
     */
    private Integer check20;

    /**
     * 三措两案编制人数
     */
    private Integer threeNum;

    /**
     * 作业许可事故隐患报告 1是0否
     */
    private Integer check21;

    /**
     * 隐患分类分级使用指南 1是0否
     */
    private Integer check22;

    /**
     * 安全生产“三项报告”制度 文件真实路径
     */
    private String hseFileThree;

    /**
     * 安全生产“三项报告”制度 文件名
     */
    private String hseFileThreeLast;

    /**
     * 安全生产管理制度 文件真实路径
     */
    private String hseFileManage;

    /**
     * 安全生产管理制度 文件名
     */
    private String hseFileManageLast;

    /**
     * 安全培训 文件真实路径
     */
    private String hseFileTrain;

    /**
     * 安全培训 文件名
     */
    private String hseFileTrainLast;

    /**
     * 安全检查 文件真实路径
     */
    private String hseFileCheck;

    /**
     * 安全检查 文件名
     */
    private String hseFileCheckLast;

    /**
     * 企业 职业健康档案 文件真实路径
     */
    private String hseFileUnitHealth;

    /**
     * 企业 职业健康档案 文件名
     */
    private String hseFileUnitHealthLast;

    /**
     * 员工 职业健康档案 文件真实路径
     */
    private String hseFileStaffHealth;

    /**
     * 员工 职业健康档案 文件名
     */
    private String hseFileStaffHealthLast;

}
