/*
 * Holds one record of check-item data as a serializable value object: an id, twenty-two Integer
 * check results mixed with related dates and counts, and paired String file fields. Lombok
 * generates the getters, setters and toString, and builds equals and hashCode from every field, so
 * two instances are equal only when all of them match.
 */
package cn.belrilia.fwgj.model.vo.check;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CheckItemVo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = 1716711835682463882L;

    /**
     * Every field uses a boxed or reference type, so any value can be null when it is unset.
     */
    private Long id; // 主键
    // check1 ~ check22 为各检查项的结果
    private Integer check1;
    private Integer check2;
    private Integer check3;
    private Integer check4;
    private Date checkDate; // 安全检查

    private Date evalDate; // 绩效评价
    private Integer check5;
    private Integer check6;
    private Date healthDate; // 职业健康目标

    private Integer check7;
    private Integer check8;
    private Integer check9;
    private Integer check10;
    private Integer check11;

    private Date warnSetDate; // 建立预警机制
    private Integer check12;
    private Date declareDate;

    private Integer check13;
    private Integer check14;
    private Integer trainMainValid;
    private Integer trainManageValid;

    private Integer check15;
    private Integer check16;
    private Integer check17;
    private Integer check18;
    private Integer check19;
    private Date lastDistributeDate;

    private Integer check20;
    private Integer threeNum; // 三类岗位数
    private Integer check21;
    private Integer check22;

    /**
     * Each file field below has a matching field with the same stem and a Last suffix, and each of
     * the pair is set separately.
     */
    private String hseFileThree;
    private String hseFileThreeLast;
    private String hseFileManage;
    private String hseFileManageLast;
    private String hseFileTrain; // 安全培训管理制度
    private String hseFileTrainLast;
    private String hseFileCheck;
    private String hseFileCheckLast;
    private String hseFileUnitHealth; // 单位职业健康年度目标
    private String hseFileUnitHealthLast;
    private String hseFileStaffHealth; // 员工职业健康年度目标
    private String hseFileStaffHealthLast;

}
