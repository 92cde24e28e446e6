/*
 * A serializable list row for one check: its ids, creation date, check and unit names, and integer
 * auto-create, check and supply status codes, with Lombok-generated accessors, equals, hashCode
 * and toString.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class GjCheckListVo implements Serializable {

    private static final long serialVersionUID = -6489395372755130467L;

    private Long id;

    private Date createDate;

    private String checkName;

    private Long cid;

    private String unitName;

    private Integer isAutoCreate;

    private Integer checkStatus;

    private Integer supplyStatus;

}
