// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.work.reform;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 整改项新增参数
 */
@Data
public class ReformAddParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cid;
    /** 发现隐患的第三方服务机构 */
    private Long thirdOrgId;
    private String finderName;
    private Date findTime;
    private String name;
    /** ReformSourceLiteEnum.value */
    private Byte reformItemSource;
    /** 来源业务id（检查id） */
    private Long reformItemSourceId;
    /** ReformGenerationSourceEnum.value */
    private Byte generationSource;
    private String description;
    private String reformMeasure;
    private Long createBy;
}
