/*
 * Serializable value object for a message receiver detail; Lombok @Data generates accessors,
 * equals, hashCode and toString, and chained setters return this for fluent population.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 服务管家企业联动消息接收人 实体类
 */
@Data
@Accessors(chain = true)
public class ThirdGjOrgMessageReceiverDetailVo implements Serializable {

	private Long id;

	private Byte userType;
	
	private Long unitId;

	private Long userId;
	
	private Long messageId;
	
	private Byte messageState;
	
	private String businessContent;
	
	private Long cid;

	private static final long serialVersionUID = 1L;
}
