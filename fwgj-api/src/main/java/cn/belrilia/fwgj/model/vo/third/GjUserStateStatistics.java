package cn.belrilia.fwgj.model.vo.third;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>GjUserStateStatistics</p>
 *
 */
@Data
public class GjUserStateStatistics implements Serializable {
    /**
     * Kept constant for serialization compatibility. num can be null, but num1 to num4 default to
     * 0 when not filled.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户状态: 0-待审核, 1-可领取, 2-已领取, 3-已暂停
     */
    private Integer state;
    /**
     * 总量
     */
    private Integer num;
    /**
     * 待审核用户
     */
    private int num1;
    /**
     * 可领取用户
     */
    private int num2;
    /**
     * 已领取用户
     */
    private int num3;
    /**
     * 已暂停用户
     */
    private int num4;
}
