/*
 * Holds the inputs for a check query, a user id and a year, plus the inherited JqGridParam fields,
 * which equality also compares.
 */
package cn.belrilia.fwgj.model.param.third;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 核验查询参数类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GjCheckQueryParam extends JqGridParam{

    private static final long serialVersionUID = -498393504814501048L;

    private Long gjUserId;//归集用户id
    private Integer currentYear;//当前年份

}
