/*
 * Carries the results of twenty-two safety-check items as Integer fields, check1 to check22, with
 * each item's meaning given in the comment above its field. Lombok @Data supplies getters,
 * setters, equals, hashCode and toString. Each of the twenty-two fields has @NotNull, so when a
 * validator checks this object, one missing answer makes it invalid. The only check is for null:
 * no range or allowed values are enforced, so any integer passes validation, and callers must
 * decide what each value means.
 */
package cn.belrilia.fwgj.syn.param;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 安全检查内容
 */
@Data
public class CheckItemParam implements Serializable {

    /**
     * The explicit serialVersionUID keeps Java serialization compatible across rebuilds; if it
     * changes, instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2894292921451526110L;

    /**
     * 是否完善营业执照、许可证
     */
    @NotNull
    private Integer check1;

    /**
     * 营业执照、许可证是否悬挂上墙、醒目位置摆放
     */
    @NotNull
    private Integer check2;

    /**
     * 安全生产管理制度是否规范齐全、人员持证上岗
     */
    @NotNull
    private Integer check3;

    /**
     * 动火作业期间，作业场所配备了必要的消防器材，照明充足
     */
    @NotNull
    private Integer check4;

    /**
     * 员工是否定期开展安全警示教育，完善考核机制
     */
    @NotNull
    private Integer check5;

    /**
     * 动火作业期间，未退场、休息的员工不得在现场休息，不得随意脱岗、串岗
     */
    @NotNull
    private Integer check6;

    /**
     * 进入密闭空间作业前，进行了毒害物品的检测
     */
    @NotNull
    private Integer check7;

    /**
     * 通风系统、气体检测系统等安全设施设备齐全，完好有效
     */
    @NotNull
    private Integer check8;

    /**
     * 员工是否具备工艺流程、工作原理、安全操作、防护措施等培训证明，健全档案
     */
    @NotNull
    private Integer check9;

    /**
     * 岗位操作人员是否了解作业场所的危险因素、预防措施、应急处置措施
     */
    @NotNull
    private Integer check10;

    /**
     * 进入密闭空间作业前，对密闭空间通风换气，并取样分析
     */
    @NotNull
    private Integer check11;

    /**
     * 是否制定应急救援预案,规范开展应急演训
     */
    @NotNull
    private Integer check12;

    /**
     * 厨房内是否安装紧急切断阀门、可燃气体检测报警装置
     */
    @NotNull
    private Integer check13;

    /**
     * 在密闭空间内作业期间未监护,擅自离岗作业
     */
    @NotNull
    private Integer check14;

    /**
     * 灶台应当采用整体下沉式灶台，灶与明火操作间距不小于0.5 M
     */
    @NotNull
    private Integer check15;

    /**
     * 厨房操作间内使用天然气、液化石油气加热设备
     */
    @NotNull
    private Integer check16;

    /**
     * 密闭空间作业时，通风不当，呼吸防护用品不符合要求或未按规定使用
     */
    @NotNull
    private Integer check17;

    /**
     * 厨房内干粉灭火器及防爆筒、应急喷淋等器材缺少或未按规定摆放
     */
    @NotNull
    private Integer check18;

    /**
     * 动火作业前未对作业现场可燃物进行清理，或未采取安全隔离措施
     */
    @NotNull
    private Integer check19;

    /**
     * 密闭空间作业前，未检测剧毒物、易燃易爆气体浓度，或未定期开展有毒有害气体检测
     */
    @NotNull
    private Integer check20;

    /**
     * 灶台使用不当，未定期清理积油的火道或烟道
     */
    @NotNull
    private Integer check21;

    /**
     * 动火作业前，未选取适应的灭火器材并配备灭火人员
     */
    @NotNull
    private Integer check22;

}
