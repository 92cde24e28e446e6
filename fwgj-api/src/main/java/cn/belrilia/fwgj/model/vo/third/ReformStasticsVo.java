/*
 * Groups seven hazard-rectification counts as Integer fields, so any count left unset stays null
 * rather than 0, and code that sums or compares them must handle null. Lombok supplies accessors,
 * equals, hashCode and toString.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 隐患 - 整改统计
 **/
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ReformStasticsVo implements Serializable {

    private static final long serialVersionUID = 1859348394131475326L;

    /**
     * 需整改隐患数量
     */
    private Integer reformRiskNum;

    /**
     * 已整改隐患数量
     */
    private Integer hadReformedRiskNum;

    /**
     * 待整改隐患
     */
    private Integer unReformRiskNum;

    /**
     * 已校验隐患
     */
    private Integer acceptRiskNum;

    /**
     * 未校验隐患
     */
    private Integer unacceptRiskNum;

    /**
     * 超期待整改
     */
    private Integer exceedTimeUnReformRiskNum;

    /**
     * 超期待校验
     */
    private Integer exceedTimeUnAcceptRiskNum;
}
