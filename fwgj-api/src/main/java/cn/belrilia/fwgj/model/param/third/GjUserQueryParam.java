/*
 * Holds employee query filters for organization, post, education, employment state and disabled
 * state, added to the grid paging and sorting fields inherited from JqGridParam, which equals and
 * hashCode also compare.
 */
package cn.belrilia.fwgj.model.param.third;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 员工查询参数类
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class GjUserQueryParam extends JqGridParam {
    private static final long serialVersionUID = -2048443796853814624L;

    private Long orgId;

    private String post;

    private String edu;
    /**
     * 是否在职
     */
    private Byte state;

    /***
     * 是否禁用
     */
    private Integer forbiddenState;




}
