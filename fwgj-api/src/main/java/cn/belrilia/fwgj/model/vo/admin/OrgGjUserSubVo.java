/*
 * One 管家 user linked to an organisation, collected in GjOrgFilingDetailVo.thirdGjUsers. fullname,
 * mobile and idcard carry both the EncryptField marker and a Desensitization type. Unlike
 * OrgGjAuditListAdminVo, it uses the ThirdGjUserLog names state and subTime and has no reason
 * field. gjUserLogId names the link row, and age has no entity column behind it.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 备案详情中机构关联的管家用户
 */
@Data
public class OrgGjUserSubVo implements Serializable {

    private static final long serialVersionUID = -7673903067822391400L;

    /**
     * 管家用户id
     */
    private Long id;

    /**
     * 管家与机构的关联日志id
     */
    private Long gjUserLogId;

    /**
     * 姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String fullname;

    /**
     * 性别
     */
    private String sex;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 职位
     */
    private String post;

    /**
     * 学历
     */
    private String edu;

    /**
     * 手机号
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mobile;

    /**
     * 身份证号
     */
    @Desensitization(type = DesensitizationType.ID_CARD)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String idcard;

    /**
     * 认证状态，参考 ThirdGjUserLogStateEnums
     */
    private Integer state;

    /**
     * 认证提交时间
     */
    private Date subTime;
}
