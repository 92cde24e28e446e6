/*
 * Serializable request object holding one customer id, with accessors and equality generated by
 * Lombok's @Data.
 */
package cn.belrilia.fwgj.model.param;

import java.io.Serial;
import java.io.Serializable;

import lombok.Data;

@Data
public class AddCheckParam implements Serializable {
	 @Serial
	 private static final long serialVersionUID = -7128996865903388734L;
	 
     private Long customerId;
}
