/*
 * Holds the fields submitted to add one check record for a unit: its contacts, addresses, area,
 * industry and economy codes, and the patrol outcome. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package cn.belrilia.fwgj.model.param.check;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class AddCheckInfoParam implements Serializable {

    private static final long serialVersionUID = -6215703429868838755L;

    private Long cid;

    private Long userId;

    private String unitName;

    private Integer unitStatus;

    private String manager;

    private String tel;

    private String hseManager;

    private String hesTel;

    private String address;

    private String workAddress;

    private Long areaId;

    /** 行业 */
    private String industryCode;

    /**
     * Kept as a separate field beside industryCode; nothing in this class ties the two values
     * together.
     */
    private String industryName;

    /** 单位规模(大中小微) */
    private String scaleCode;

    /** 登记注册类型 */
    private String economyCode;

    /**
     * Likewise stored beside economyCode, with no link enforced here.
     */
    private String economyName;

    /** 反馈问题年度 */
    private Integer year;

    /** 巡查员 */
    private String patrolPeople;

    /** 检查时间 */
    private Date patrolTime;

    private String patrolFile;

    /** 终检结果 0 停止检查 1 终止检查 */
    private Integer patrolStatus;

    /** 依法停止执行检查任务原因 */
    private Integer stopType;

}
