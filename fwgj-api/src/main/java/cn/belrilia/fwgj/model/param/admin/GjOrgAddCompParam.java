/*
 * Serializable carrier bundling a lot id, login user data, two organisation ids with a contact
 * name and phone, a state, an area-choice string and a list of ThirdGjOrgCustomerLotDetail rows,
 * with accessors generated by Lombok.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 管家添加和服务公司服务关系参数
 */
@Data
@ToString
public class GjOrgAddCompParam implements Serializable {
    private static final long serialVersionUID = -1L;

    private Long lotId;
    private Long loginUserId;
    private String loginUser;
    private Integer loginAdminAreaLevel;
    private Long orgId;
    private Long gjOrgId;
    private String orgMan;
    private String orgTel;
    private Integer state;

    private String chooseAreas;

    private List<ThirdGjOrgCustomerLotDetail> customerLotDetails;
}
