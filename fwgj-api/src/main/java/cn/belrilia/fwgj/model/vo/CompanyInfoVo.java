/*
 * Holds the company information shown on the front end: identity, business state, area, work
 * address, contacts, industry, scale, registration type, coordinates and a detected person count.
 * Lombok's @Data supplies the accessors. The contact names and phone numbers carry the framework's
 * desensitization and encryption annotations. The scale name is derived from the scale code rather
 * than read from its own field.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.modules.datacentre.enums.CompanySizeEnum;

import java.io.Serializable;

import lombok.Data;

/**
 * 前端展示信息
 */
@Data
public class CompanyInfoVo implements Serializable {
    private static final long serialVersionUID = -1818606404000499101L;
    private Long id;
    /**
     * 企业名称
     */
    private String name;
    /**
     * 经营状态
     */
    private Integer businessState;
    /**
     * 地区
     */
    private Long areaId;

    private String areaName;
    /**
     *企业工作地址
     */
    private String workAddress;
    /**
     * 企业主要负责人
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mainLeaderName;
    /**
     * 主要负责人电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mainLeaderTel;
    /**
     * 职业卫生管理人员
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String occManagerName;
    /**
     * 职业卫生管理人员工作电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String occManagerTel;
    /**
     * 行业类别
     */
    private Integer industryCategory;

    private String industryCategoryName;
    /**
     * 企业规模
     */
    private Integer scale;

    /**
     * Setting this field has no effect on what getScaleName returns.
     */
    private String scaleName;

    /**
     * Replaces the Lombok getter and looks the name up from scale on every call. After setScale,
     * the next read therefore reflects the new code without scaleName being set.
     */
    public String getScaleName(){
        return CompanySizeEnum.getName(this.scale);
    }
    /**
     * 登记注册类型
     */
    private Integer registerType;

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
     * 识别到的人员数量
     */
    private Integer pickupCount;

}
