package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * 管辖单位Tab页统计
 */
@Data
public class JurisdictionalUnitTabStatisticsAdminVo implements Serializable {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 5636997709607877753L;

    /**
     * 已签约数目
     */
    private Integer signed;
    /**
     * 申请中数目
     */
    private Integer application;
    /**
     * 已终止数目
     */
    private Integer termination;
}
