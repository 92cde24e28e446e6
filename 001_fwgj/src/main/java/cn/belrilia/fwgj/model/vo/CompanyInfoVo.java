package cn.belrilia.fwgj.model.vo;

import cn.belrilia.modules.datacentre.enums.CompanySizeEnum;
import lombok.Data;

import java.io.Serializable;

@Data
public class CompanyInfoVo implements Serializable {
    private static final long serialVersionUID = -1818606404000499101L;

    private Long id;
    /**
     * 企业名称
     */
    private String name;

    private Integer businessState;

    private Long areaId;

    private String areaName;
    /**
     * 联络地址
     */
    private String workAddress;
    /**
     * 企业法定代表人
     * 负责人姓名
     */
    private String mainLeaderName;
    /**
     * 企业法定代表人
     * 负责人规划电话
     */
    private String mainLeaderTel;
    /**
     * 安全负责人
     */
    private String occManagerName;

    private String occManagerTel;
    /**
     * 所属行业门类
     */
    private Integer industryCategory;

    private String industryCategoryName;
    /**
     * 单位规模
     */
    private Integer scale;

    private String scaleName;

    /**
     * The name is derived from scale on every call, so a value set through setScaleName is stored
     * but never returned. Set scale before reading or serializing the name.
     */
    public String getScaleName() {
       return CompanySizeEnum.getName(this.scale);
    }

    private Integer registerType;

    /**
     * Unlike scaleName, this is returned exactly as stored.
     */
    private String registerTypeName;
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 领取监督电子统一编码总数
     */
    private Integer pickupCount;
}
