/*
 * Gathers an organisation's name, address and service area with its counts of users, signed units,
 * overdue, near-due and pending units, plus a score list; Lombok @Data supplies accessors, equals
 * and hashCode.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@ToString
public class GjOrgCheckStatisticVo implements Serializable {

    private static final long serialVersionUID = 4751010654832159715L;

    /*机构数据*/
    private String orgName;// 机构名称
    private String address;// 机构地址
    private String serviceAreaName;// 所属服务区

    /*数据统计*/
    private Integer gjUserNum;// 当前服务用户数
    private Integer signedCompanyNum;// 签约单位数
    private Integer overDueNum;// 逾期问题单位数
    private Integer needCheckNum;// 当年待检查户数
    private Integer nearDueNum;// 一月内到期的问题单位数
    private List<GjOrgScoreVo> scoreList;

    // 是否对该工匠机构的客户连续检查
    private Boolean checkContinueGjOrgCustomer = false;
}
