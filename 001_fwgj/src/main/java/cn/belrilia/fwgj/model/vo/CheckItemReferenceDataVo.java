package cn.belrilia.fwgj.model.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 安全监督内容检查参考数据
 */
@Data
public class CheckItemReferenceDataVo implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize after fields are added or
     * removed. Changing this value makes Java reject those older streams with
     * InvalidClassException. Every field here is a reference type, so a field missing from older
     * data comes back null, and readers must allow for that.
     */
    private static final long serialVersionUID = -6341831067621877480L;

    /**
     * 承包商ID
     */
    private Long cid;

    /**
     * 安全检查实施记录最晚一次时间
     */
    private Date checkDate;

    /**
     * 现场评估最晚时间
     */
    private Date evalDate;

    /**
     * 健康体检最晚时间（关键岗位）
     */
    private Date healthDate;

    /**
     * 项目组成员逐级设置HSE预警信息最晚时间
     */
    private Date warnSetDate;

    /**
     * 危险有害因素申报录入最晚时间
     */
    private Date declareDate;

    /**
     * 承包商主要管理人员（项目经理）取证有效数量
     */
    private Integer trainMainValid;

    /**
     * 承包商主要管理人员（项目总监）取证有效数量
     */
    private Integer trainManageValid;

    /**
     * 最近一次下发时间
     */
    private Date lastDistributeDate;

    /**
     * 本月期间下发的三级预警
     */
    private Integer threeNum;
    /**
     * 当月预警信息文件、督导函及HSE执行情况通知文件
     * */
    private String hseFileThree;

    /**
     * 上个月预警信息文件、督导函及HSE执行情况通知文件
     * */
    private String hseFileThreeLast;


    /**
     * 当月管理文件
     * */
    private String hseFileManage;

    /**
     * 上个月管理文件
     * */
    private String hseFileManageLast;


    /**
     * 当月体系建设与合规文件
     * */
    private String hseFileTrain;

    /**
     * 上个月体系建设与合规文件
     * */
    private String hseFileTrainLast;


    /**
     * 当月检查文件
     * */
    private String hseFileCheck;

    /**
     * 上个月检查文件
     * */
    private String hseFileCheckLast;


    /**
     * 当月单位健康文件
     * */
    private String hseFileUnitHealth;

    /**
     * 上个月单位健康文件
     * */
    private String hseFileUnitHealthLast;

    /**
     * 当月承包商员工健康文件
     * */
    private String hseFileStaffHealth;

    /**
     * 上个月承包商员工健康文件
     * */
    private String hseFileStaffHealthLast;

}
