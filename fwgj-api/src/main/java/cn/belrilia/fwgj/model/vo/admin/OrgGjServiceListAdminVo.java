/*
 * Holds one row of the admin escort-service list: the check-info id and service time, the unit
 * name, check name and address, whether the record was auto-created, and its check and
 * supplementary-service status codes. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 随护服务列表，多余或不需要的关联信息，不要入库或查询
 *
 */
@Data
public class OrgGjServiceListAdminVo implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 7377868704984837122L;

    //----------------------------org_gj_check_info------------------------------//
    private Long checkInfoId;

    private Date serviceTime;

    //--------------------------------------------------------------------------//

    /** 企业名称 */
    private String unitName;

    private String checkName;

    private String address;

    /** 1=系统自动生成  0=管家自己新增 */
    private Integer isAutoCreate;

    /**
     * -2显示驳回
     * -1历史遗留状态，业务数据处理过之后，这个状态不用了哈
     * 0待提交，1待审核，2审核中(以前业管用，已经废弃不用了)，3已审核
     */
    private Integer checkStatus;

    /**
     * 补充服务信息(root_gj_service_info)
     * 0待签到,1待签退,2服务完成
     */
    private Integer supplyStatus;
}
