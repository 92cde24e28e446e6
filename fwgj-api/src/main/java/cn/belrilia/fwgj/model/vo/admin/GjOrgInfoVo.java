/*
 * Holds an organisation's name, address, score and signing counts as a serializable bean; Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;

import lombok.Data;

@Data
public class GjOrgInfoVo implements Serializable{

    /**
     * A fixed version id keeps earlier serialized instances readable while fields stay compatible.
     */
    private static final long serialVersionUID = -1L;
    private Long id;

    private Long orgId;
    /**
     * 管家名称
     */
    private String orgName;
    /**
     * 管家地址
     */
    private String address;
    /**
     * 管家积分
     */
    private Integer score;
    /**
     * 当前签约企业个数
     */
    private Integer signNum;

    /**
     * 申请签约企业个数
     */
    private Integer applySignNum;

    /**
     * 申请解约企业个数
     */
    private Integer applyRelieveNum;
}
