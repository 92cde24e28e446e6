/*
 * Serializable view of one company record: identity, credit code, address, contact, belong type,
 * area fields and signing and expiry dates.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CompanyInfoVo implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long cid;

    private String unitName;

    private String unitCreditCode;

    private String address;

    private Long areaId;

    private Integer level;

    private Long areaId1;

    private Long areaId2;

    private Long areaId3;

    private Long areaId4;

    private String unitMan;

    private String unitTel;

    private Integer belongType;

    /**
     * Lombok accessors hand out these Date objects as they are, so a caller changing one changes
     * this object too.
     */
    private Date signTime;

    private Date expireTime;

}
