// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.model;

import java.io.Serializable;

import cn.belrilia.modules.sys.enumd.UserSystemWideEnum;
import lombok.Data;

/**
 * 查看一项敏感信息（并记录查看人）
 */
@Data
public class DesensitizationShowClickRecordParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserSystemWideEnum systemWideEnum;
    /** 敏感字段代码 */
    private String code;
    /** 机构id */
    private Long oid;
    private Long userId;
    private String username;
    private String ipAddress;
}
