/*
 * List row for a check in the warning or overdue supplement channel. All fields except orgName,
 * belongType and reason mirror ThirdGjCheckInfo columns. createContractYear and createCycle give
 * the period the check was created for, not the current one; for example, 2 and 1 mean the first
 * cycle of the second contract year. Four status codes sit side by side, and supplyAuditState uses
 * 0 none, 1 pending, 2 passed and 3 returned. reason holds the note of the latest supply audit
 * log, not a check column.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 预警/超期检查单（警告单补充通道）列表行
 */
@Data
public class GjOrgWarningCheckVo implements Serializable {

    private static final long serialVersionUID = 7451987753609407093L;

    /**
     * 检查id（third_gj_check_info.id）
     */
    private Long id;

    /**
     * 检查名称
     */
    private String checkName;

    /**
     * 机构id
     */
    private Long orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 单位id
     */
    private Long cid;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 客户（签约）id
     */
    private Long customerId;

    /**
     * 单位归属类型（0 属地，1 省属，2 市属）
     */
    private Integer belongType;

    /**
     * 所属合同年度
     */
    private Integer createContractYear;

    /**
     * 所属服务周期，参考 GjCustomerCycleEnum
     */
    private Integer createCycle;

    /**
     * 检查人
     */
    @Desensitization(type = DesensitizationType.NAME)
    private String checkPeople;

    /**
     * 检查时间
     */
    private Date checkTime;

    /**
     * 检查状态，参考 CheckStatusEnums
     */
    private Integer checkStatus;

    /**
     * 预警状态，参考 GjCheckInfoWarningStatusEnum
     */
    private Integer warningStatus;

    /**
     * 补录状态，参考 GjCheckInfoSupplyStatusEnum
     */
    private Integer supplyStatus;

    /**
     * 补录审核状态，参考 GjCheckInfoSupplyAuditStateEnum
     */
    private Integer supplyAuditState;

    /**
     * 补录说明（最近一次补录审核日志的描述）
     */
    private String reason;
}
