// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.platform.model.v3.sysArea;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划（v3）
 */
@Data
public class SysAreaV3OneVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /** 1 省、2 市、3 区县、4 街道 */
    private Integer level;
    private Long cityId;
}
