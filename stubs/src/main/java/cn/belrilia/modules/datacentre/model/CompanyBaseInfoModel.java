// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 企业基本信息
 */
@Data
public class CompanyBaseInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /** 企业建档时间 */
    private Date createDate;
}
