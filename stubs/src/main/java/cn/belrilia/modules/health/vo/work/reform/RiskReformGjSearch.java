// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.work.reform;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 第三方服务机构整改项查询（分页与 orgId、cid、keyword 等继承自 JqGridParam）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RiskReformGjSearch extends JqGridParam {

    private static final long serialVersionUID = 1L;
}
