/*
 * Holds the input for adding a customer record. Lombok @Data generates accessors, equals, hashCode
 * and toString. Bean Validation @NotNull marks cid, areaId, contractFileId, signTime, expireTime
 * and belongType as required, and every other field is optional.
 */
package cn.belrilia.fwgj.model.param.third;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class GjOrgCustomerAddParam implements Serializable {

    private static final long serialVersionUID = 9220306986862985016L;

    private Long id;

    private Long orgId;

    private Long userId;

    @NotNull
    private Long cid;

    private String orgName;

    private String orgMan;

    private String orgTel;

    private String unitName;
    private String unitCreditCode;
    private String unitMan;
    private String unitTel;

    @NotNull
    private Long areaId;

    private Long areaId1;

    private Long areaId2;

    private Long areaId3;

    private Long areaId4;

    private String unitAddress;

    /**
     * type and state start at 1 and keep that value unless a setter or deserializer overwrites
     * them, even with null.
     */
    private Integer type = 1;

    @NotNull
    private String contractFileId;

    @NotNull
    private Date signTime;

    @NotNull
    private Date expireTime;

    private Integer state = 1;

    @NotNull
    private Byte belongType;

}
