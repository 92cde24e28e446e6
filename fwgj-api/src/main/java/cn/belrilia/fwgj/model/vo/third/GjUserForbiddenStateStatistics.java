/*
 * Holds a count row keyed by a forbidden-state value, plus four further counts.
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
public class GjUserForbiddenStateStatistics implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer forbiddenState;
    private Integer num;
    /**
     * Primitive ints read as 0 when unset, unlike the nullable Integer fields above.
     */
    private int num0;
    private int num1;
    private int num2;
    private int num3;
}
