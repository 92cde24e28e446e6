// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.entity.sys;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 访问日志
 */
@Data
public class SysLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Byte type;
    private Long cid;
    private String username;
    private String fullname;
    private String title;
    private String requestMethod;
    private String remoteIp;
    private String params;
    private String requestUri;
    private String userAgent;
    private Byte logSource;
    private Date createDate;
    private Long createBy;
}
