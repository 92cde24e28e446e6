/*
 * Request object, with Lombok-generated accessors, holding user, record and check ids, a change
 * type, area, business state, reason type, contact details and file ids.
 */
package cn.belrilia.fwgj.model.param;

import lombok.Data;

@Data
public class ChangeAreaOrStatesParam {
	private static final long serialVersionUID = 5663236322672883279L;

	private Long userId;
	 
	private Long id;
	 
	private Long checkId;
	 
	private Integer changeType;
	 
	private Long areaId;
	 
	private Integer businessState;
	 
	private Integer reasonType;
	 
	private String contactName;
	 
	private String contactTel;
	 
	private String fileIds;
	 
	private String repeatCid;
}
