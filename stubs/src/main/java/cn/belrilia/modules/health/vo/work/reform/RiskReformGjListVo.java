// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.work.reform;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 第三方服务机构可见的整改项（列表行）
 */
@Data
public class RiskReformGjListVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long cid;
    private String name;
    private Date findTime;
    /** ReformStatusEnum.value */
    private Byte status;
}
