// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 操作日志
 */
@Data
public class SysOperLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    /** BusinessTypeEnum.value */
    private Integer businessType;
    private Long cid;
    private String userName;
    private String operName;
    private String method;
    private String requestMethod;
    private String operUrl;
    private String operIp;
    private String operParam;
    /** BusinessStatusEnum.value */
    private Integer status;
    private Long createBy;
    private Date createDate;
    private Boolean isValid;
    /** OperatorDataSourceEnum.value */
    private Integer dataOf;
    private Integer dataSource;
}
