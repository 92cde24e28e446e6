package cn.belrilia.fwgj.model.vo;

import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.util.Date;

import lombok.Data;

/**
 * 首页数据
 */
@Data
public class HomeData {

    /**
     * 监督员姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    private String name;

    /**
     * 机构名
     */
    private String curOrgName;

    /**
     * 未进入用人单位的数量
     */
    private Integer unCheckNum;

    /**
     * 进入用人单位
     */
    private Integer needCheckNum;

    /**
     * 最后一次同步数据的时间
     */
    private Date lastUpdateDate;

    /**
     * 未受理风险
     */
    private Integer unacceptRiskNum;

    /**
     * 未整改风险
     */
    private Integer unReformRiskNum;

    /**
     * 已整改风险
     */
    private Integer reformRiskNum;
}
