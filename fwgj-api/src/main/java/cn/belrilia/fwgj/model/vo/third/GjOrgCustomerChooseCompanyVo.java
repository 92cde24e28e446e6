/*
 * Carries one company that can be chosen: its name, credit code, contact and phone, area id,
 * registered address and whether it is the unit's own (0) or from outside (1). Lombok generates
 * the accessors, toString, equals and hashCode.
 */
package cn.belrilia.fwgj.model.vo.third;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 可选择的企业信息
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class GjOrgCustomerChooseCompanyVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -4109753493541219154L;

    private Long cid;

    /**
     * 企业名称
     */
    private String unitName;

    /**
     * 企业信用代码
     */
    private String unitCreditCode;

    /**
     * 企业联系人
     */
    private String unitMan;

    /**
     * 企业联系人电话
     */
    private String unitTel;

    /**
     * 企业所在区域id
     */
    private Long areaId;

    /**
     * 企业注册地址
     */
    private String unitAddress;

    /**
     * 0 自己单位 1 外来
     */
    private Byte belongType;
}
