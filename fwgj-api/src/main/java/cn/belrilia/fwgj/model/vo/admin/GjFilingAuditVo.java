/*
 * Review-list row for one third_gj_org filing. Apart from contactName and contactPhone, every
 * field shares its name and type with a ThirdGjOrg column, so a name-based bean copy fills them;
 * the two contact fields have no such column and must be set separately. Compared with
 * GjOrgListVo, it lacks score and adds the contact fields.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 服务机构备案审核列表行（一条 third_gj_org 备案）
 */
@Data
public class GjFilingAuditVo implements Serializable {

    private static final long serialVersionUID = -3052000739407388369L;

    /**
     * 备案id（third_gj_org.id）
     */
    private Long id;

    /**
     * 机构id
     */
    private Long orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 统一信用代码
     */
    private String orgCreditCode;

    /**
     * 机构地址
     */
    private String address;

    /**
     * 备案区域id
     */
    private Long areaId;

    /**
     * 备案区域级别
     */
    private Integer level;

    /**
     * 备案区域名称
     */
    private String baName;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 备案状态，参考 ThirdGjOrgStateEnums
     */
    private Integer state;

    /**
     * 提交时间
     */
    private Date subTime;

    /**
     * 审核时间
     */
    private Date auditTime;
}
