// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model.system;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统参数（字典）
 */
@Data
public class SysParamModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private String paramCode;
    private String paramValue;
}
