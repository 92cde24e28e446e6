/*
 * Row of the admin review list for newly added 管家 users. id is the ThirdGjUser id, and
 * thirdGjUserLogId is the ThirdGjUserLog row the review is submitted against. fullname, idcard and
 * mobile each carry both the EncryptField marker and a Desensitization type (NAME, ID_CARD,
 * MOBILE_PHONE). age has no ThirdGjUser column and has to be set by whatever builds the row.
 * signingStatus uses the ThirdGjUserLogStateEnums codes that ThirdGjUserLog.state holds, but
 * signingStatus and sumbitTime differ from the entity's names state and subTime, so a name-based
 * copy leaves them empty.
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
 * 单位审核 - 管家 - 新增信息审核列表
 */
@Data
public class OrgGjAuditListAdminVo implements Serializable {

    private static final long serialVersionUID = -7429312752380483741L;

    /**
     * 管家用户id
     */
    private Long id;

    /**
     * 管家与机构的关联（雇佣）日志id，审核时提交
     */
    private Long thirdGjUserLogId;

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
     * 提交时间
     */
    private Date sumbitTime;

    /**
     * 身份证号码
     */
    @Desensitization(type = DesensitizationType.ID_CARD)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String idcard;

    /**
     * 手机号
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mobile;

    /**
     * 认证审核状态，参考 ThirdGjUserLogStateEnums
     */
    private Integer signingStatus;

    /**
     * 审核理由（退回原因）
     */
    private String reason;
}
