package cn.belrilia.fwgj.model.param;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 整改记录保存参数
 */
@Data
public class SaveReformRecordParam {
	// 整改记录ID
	private Long cid;

	// 整改事项 ID
	@NotNull
	private Long reformId;

	/**
	 * 验收负责人姓名
	 */
	@NotNull
	private String acceptanceDirectorName;

	/**
	 * 验收附件
	 */
	private String acceptanceFiles;

	/**
	 * 整改状态
	 */
	@NotNull
	private Integer status;

	/**
	 * 整改情况描述
	 */
	@Length(max = 2000)
	private String situationDescription;

	/**
	 * 企业用户ID
	 */
	private Long userId;

	/**
	 * 企业用户名字
	 */
	private String fullName;
}
