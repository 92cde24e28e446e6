// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.summary;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 巡查发现隐患的整改新增参数
 */
@Data
public class ReformAddParamXzxg implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cid;
    private String name;
    private Long reformItemSourceId;
    private String finderName;
    private Date findTime;
    private String reformMeasure;
    /** ReformGenerationSourceEnum.value */
    private Byte reformGenerationSource;
}
