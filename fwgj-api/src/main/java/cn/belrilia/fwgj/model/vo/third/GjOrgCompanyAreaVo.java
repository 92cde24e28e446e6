/*
 * Pairs a service area's id and name with a company count, as a serializable Lombok data object.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class GjOrgCompanyAreaVo implements Serializable {

    private static final long serialVersionUID = -1387917159989783998L;

    private Long areaId;
    private String areaName;
    private Integer companyNum;
}
