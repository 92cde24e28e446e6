/*
 * Holds one person's row for an admin listing: organization, personal details and three
 * accompaniment counts (in total, this year, and risky this year). Name, identity number and
 * mobile each carry two framework annotations: one masks the value according to its data type, and
 * one marks it for encryption in exact-match mode.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from all instance fields.
 */
@Data
public class OrgGjListAdminVo implements Serializable {

    /**
     * An explicit serial version stops the JVM deriving one from the class shape, so compatible
     * field edits keep old serialized data readable.
     */
    private static final long serialVersionUID = -3686348616450647575L;

    /**
     * 监护ID
     */
    private Long id;

    /**
     * 姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String fullname;

    /**
     * 所属公司
     */
    private String orgName;

    /**
     * 性别
     */
    private String sex;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 岗位
     */
    private String post;

    /**
     * 证件号码
     */
    @Desensitization(type = DesensitizationType.ID_CARD)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String idcard;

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
     * 累计陪护次数
     */
    private Integer companyTotalNum;

    /**
     * 本年度累计陪护次数
     */
    private Integer currentYearCompanyTotalNum;

    /**
     * 本年度累计风险陪护次数
     */
    private Integer currentYearRiskNum;

}
