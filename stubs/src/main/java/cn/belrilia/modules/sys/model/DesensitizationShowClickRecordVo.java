// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 查看敏感信息记录（列表行）
 */
@Data
public class DesensitizationShowClickRecordVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private Long userId;
    private String username;
    private String ipAddress;
    private Date createDate;
}
