/*
 * Serializable Lombok data object that carries a company ID, the ID of the area it is moved into,
 * and an integer ownership code.
 */
package cn.belrilia.fwgj.model.vo.company;

import lombok.Data;

import java.io.Serializable;

/**
 * 企业转入辖区
 */
@Data
public class CompanyAreaChangedVo implements Serializable {
    private static final long serialVersionUID = -8163976668929140898L;

    /**
     * 企业ID
     */
    private Long cid;

    /**
     * 转入的区域ID
     */
    private Long toAreaId;

    /**
     * 企业归属
     */
    private Integer belongType;
}
