/*
 * Carries one user's work-order counts as primitive ints, so unset counts read as 0, not null.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class GjUserStatisticsVo implements Serializable {

    private static final long serialVersionUID = 142418992056784226L;

    /**
     * Unlike the int counts below, this Long stays null when unset, and equals and hashCode treat
     * null as different from 0.
     */
    private Long groupBy;
    /**
     * 工单合计
     */
    private int gjCheckInfoNum;

    /**
     * 当前警情
     */
    private int currGjCheckInfoNum;

    /**
     * 当前隐患
     */
    private int currRiskNum;

    /**
     * 未整改隐患
     */
    private int unRiskNum;
}
