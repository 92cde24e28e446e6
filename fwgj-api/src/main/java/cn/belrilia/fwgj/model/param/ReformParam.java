/*
 * Adds delay, status and reform item source filters to JqGridParam's fields; equals and hashCode
 * also compare the inherited fields.
 */
package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class ReformParam extends JqGridParam{
    private static final long serialVersionUID = 63161084775048175L;
    private Integer delay;
    private Integer status;
    private Integer reformItemSource;
}
