// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.model;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查看敏感信息记录的查询（分页与 beginTime、endTime 继承自 JqGridParam）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DesensitizationShowClickRecordListParam extends JqGridParam {

    private static final long serialVersionUID = 1L;

    /** UserSystemWideEnum.code */
    private Integer systemWide;
}
