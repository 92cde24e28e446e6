/*
 * Describes one message about a business item, with its sender unit, target unit and send time.
 * Lombok generates chained setters for all of its fields.
 */
package cn.belrilia.fwgj.model.param.admin;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

@Setter
@Getter
@Accessors(chain = true)
@Data
public class ThirdGjOrgOneMessageParam implements Serializable {
	private Long businessId;//业务id
	private Integer businessType;   //业务类型
	private String businessContent;//业务内容
	private Long cid;
	private LocalDateTime sendTime;//发送时间
	private Long sendUnitId;
	private String sendUnitName;
	private Byte userType;
	private Long unitId;//发送到某个地方
	private static final long serialVersionUID = 1L;
}
