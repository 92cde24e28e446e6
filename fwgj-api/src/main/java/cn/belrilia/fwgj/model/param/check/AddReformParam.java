/*
 * Carries one rectification item, linked to a check by checkId and to an enterprise by cid, with
 * its finder, dates, measures and source code; Lombok's @Data supplies all accessors, so the class
 * holds data only.
 */
package cn.belrilia.fwgj.model.param.check;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class AddReformParam implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, provided the
     * field set stays compatible.
     */
    private static final long serialVersionUID = -342597557777969110L;

    /**
     * 检查ID
     */
    private Long checkId;

    /**
     * 主键id
     */
    private Long reformId;
    /**
     * 企业id
     */
    private Long cid;

    /**
     * 整改标题
     */
    private String reformName;

    /**
     * 发现时间
     */
    private Date findTime;

    /**
     * 发现人姓名
     */
    private String finderName;

    /**
     * 实际完成时间
     */
    private Date actualFinishTime;

    /**
     * 验收日期
     */
    private Date acceptanceDate;

    /**
     * 整改措施
     */
    private String reformMeasure;

    /**
     * 是否本次检查中查出
     */
    private Integer isThisFind;

    /**
     * 隐患整改来源，1、隐患排查检查整改单,2、风险分级管控整改单,3、其他,4、第三方隐患排查整改单
     */
    private Byte ReformGenerationSource;

}
