/*
 * Request object with a company's id and details: name, address, two contact pairs, industry
 * category and register type as integer codes, and scale as text.
 */
package cn.belrilia.fwgj.model.param;

import lombok.Data;

@Data
public class ChangeCompanyParam {
	private static final long serialVersionUID = 680984338113342089L;
	
	private Long id;
	
	private String name;
    
	private String workAddress;
    
	private String mainLeaderName;

	private String mainLeaderTel;
    
	private String occManagerName;

	private String occManagerTel;

	private Integer industryCategory;

	private String scale;

	private Integer registerType;
}
