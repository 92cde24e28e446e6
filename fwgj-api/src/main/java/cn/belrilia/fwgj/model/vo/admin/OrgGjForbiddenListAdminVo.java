/*
 * Carries one row of a list of forbidden personnel for an admin view, as a serializable bean whose
 * getters, setters, equals, hashCode and toString come from Lombok's @Data. Name, ID card and
 * mobile fields carry both a Desensitization type and an ACCURATE EncryptField mark; the rest are
 * plain profile data and counts.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.io.Serializable;

import lombok.Data;

/**
 * 管理员查看禁入人员列表页面
 */
@Data
public class OrgGjForbiddenListAdminVo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -3686348616450647575L;

	/**
	 * id
	 */
	private Long id;
	/**
	 * 上报人姓名
	 */
	@Desensitization(type = DesensitizationType.NAME)
	@EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
	private String fullname;

	/**
	 * 身份证号
	 */
	@Desensitization(type = DesensitizationType.ID_CARD)
	@EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
	private String idcard;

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
	 * 学历
	 */
	private String edu;

	/**
	 * 手机号码
	 */
	@Desensitization(type = DesensitizationType.MOBILE_PHONE)
	@EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
	private String mobile;

	/**
	 * 机构名称
	 */
	private String orgName;

	/**
	 * 累计在职公司(家)
	 */
	private Integer companyTotalNum;

	/**
	 * 今年累计在职公司(家)
	 */
	private Integer currentYearCompanyTotalNum;

	/**
	 * 今年累计预警次数(次)
	 */
	private Integer currentYearRiskNum;
}
