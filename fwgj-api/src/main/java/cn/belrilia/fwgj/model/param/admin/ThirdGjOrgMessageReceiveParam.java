/*
 * Holds unit, receiver, read-state and user-type values for message receipts, alongside whatever
 * grid fields JqGridParam supplies.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality includes the inherited grid fields, and setters return this so calls can chain.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ThirdGjOrgMessageReceiveParam extends JqGridParam {

    /**单位id */
    private Long unitId;

    /**接收人id*/
    private Long userId;

    /**参数 0 未读 1已读 */
    private Byte messageState;
    /**
     * 6位 机构：0和4 、管家1 、管家子账号5 、系统管理员2,3
     */
    private Byte userType;

    private static final long serialVersionUID = 1L;
}
