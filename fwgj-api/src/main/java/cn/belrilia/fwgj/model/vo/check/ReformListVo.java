/*
 * Holds one row of a rectification list for display or transfer. Lombok @Data generates the
 * accessors. The five-argument constructor fills name, measure, report time, association flag and
 * source, and leaves the id and both dates null for setters.
 */
package cn.belrilia.fwgj.model.vo.check;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;

/**
 * 整改列表展示数据
 *
 */
@Data
public class ReformListVo implements Serializable {
    private static final long serialVersionUID = -205638254129602422L;

    /**
     * 唯一标识
     */
    private Long reformId;

    /**
     * 整改项名称
     */
    private String reformName;

    /**
     * 上报时间
     */
    private Date findTime;

    /**
     * 实际完成时间
     */
    private LocalDate actualFinishTime;


    /**
     * 验收时间
     */
    private LocalDate acceptanceDate;

    /**
     * 是否是问题卡关联的单位
     */
    private Integer isThisFind;

    /**
     * 任务下发来源
     */
    private Byte ReformGenerationSource;

    /**
     * 整改措施
     */
    private String reformMeasure;

    /**
     * Declaring the five-argument constructor removes Java's implicit no-argument one, so this
     * restores it for callers that create an empty instance and fill it through setters.
     */
    public ReformListVo() {

    }

    public ReformListVo(String reformName, String reformMeasure, Date findTime, Integer isThisFind,
                        Byte reformGenerationSource) {
        this.reformMeasure = reformMeasure;
        this.reformName = reformName;
        this.findTime = findTime;
        this.isThisFind = isThisFind;
        // The field is spelled with a capital R, so this assignment must use that exact name.
        this.ReformGenerationSource = reformGenerationSource;
    }
}
