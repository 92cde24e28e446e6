/*
 * Paged audit-log query that inherits paging from JqGridParam. businessId only means something
 * together with type, because the same number names a different kind of record for each type.
 */
package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>审核日志分页查询参数</p>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GjOrgAuditLogQueryParam extends JqGridParam {

    private static final long serialVersionUID = -6268938720708550983L;

    /**
     * 业务id（备案id / 签约id / 管家用户日志id / 检查id，随类型而定）
     */
    private Long businessId;

    /**
     * 日志类型，参考 ThirdGjOrgAuditLogTypeEnum
     */
    private Integer type;
}
