/*
 * Carries one rectification item plus derived views of it: a status name, a delay flag,
 * report-date text and a source name. Lombok @Data generates the accessors, but the hand-written
 * getters replace the generated ones for isDelay and findTimeStr. Those two getters ignore any
 * value set on their fields and recompute from status, the dates and today's date on every call.
 */
package cn.belrilia.fwgj.model.vo.check;

import cn.belrilia.common.util.date.DateUtil;
import cn.belrilia.modules.health.enums.reform.ReformSourceLiteEnum;
import cn.belrilia.modules.health.enums.reform.ReformStatusEnum;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;

/**
 * 整改
 */
@Data
public class ReformVo implements Serializable {

    private static final long serialVersionUID = -6755762928532958591L;
    
    /**
     * 问题卡id
     */
    private Long cid;

    /**
     * 问题卡id
     */
    private Long patrolId;
    /**
     * 事项卡ID
     */
    private Long reformId;
    /**
     * 整改记录id
     */
    private Long reformRecordId;
    /**
     * 整改名称
     */
    private String reformName;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 状态code
     */
    private Byte status;

    /**
     * 上报日期
     */
    private Date findTime;

    /**
     * 实际上报日期
     */
    private String findTimeStr;
    /**
     * 实际完成时间
     */
    private LocalDate actualFinishTime;

    /**
     * 要求完成时间
     */
    private LocalDate requireFinishTime;

    /**
     * 验收时间
     */
    private LocalDate acceptanceDate;

    /**
     * 生成来源
     */
    private Integer generationSource;

    /**
     * 任务来源
     */
    private Byte reformItemSource;

    /**
     * 整改措施
     */
    private String reformMeasure;

    /**
     * 是否延期，由完成时间计算得出
     */
    private Boolean isDelay;

    /**
     * Returns null when status is unset and otherwise asks ReformStatusEnum for the name.
     */
    public String getStatusStr () {
        return status == null ? null : ReformStatusEnum.getNameByValue(status);
    }

    /**
     * Finishing on the required day is not a delay. With the requirement on day 10, finishing on
     * day 11 gives true and finishing on day 10 gives false. An unfinished item becomes delayed
     * once today passes the required day, and a missing required date always gives false.
     */
    public Boolean getIsDelay() {
        return (actualFinishTime != null && requireFinishTime != null && actualFinishTime.isAfter(requireFinishTime)) ||
                ((actualFinishTime == null && requireFinishTime != null && LocalDate.now().isAfter(requireFinishTime)));
    }

    public String getFindTimeStr() {
        // 状态为 WC 或 WXZG
        if (status != null && (ReformStatusEnum.WC.getValue() == status || ReformStatusEnum.WXZG.getValue() == status)
                // 验收时间为当年1月1号到当年3月1号
                && acceptanceDate != null && !acceptanceDate.isBefore(LocalDate.of(LocalDate.now().getYear(), 1, 1))
                && !acceptanceDate.isAfter(LocalDate.of(LocalDate.now().getYear(), 3, 1))) {
            return "无需推送";
        }
        // Outside the window, or for other statuses, the report time is shown as year-month-day.
        return DateUtil.format(findTime, "yyyy-MM-dd");
    }

    public String getReformItemSourceStr() {
        // Passes a null source straight to the enum lookup without a local check.
        return ReformSourceLiteEnum.getSourceNameByValue(reformItemSource);
    }
}
