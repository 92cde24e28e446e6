/*
 * Carries one organization record, covering identity, region, contacts, qualification and staff
 * counts, and record status, as a serializable bean with no logic of its own. Lombok generates its
 * accessors, equals, hashCode and toString. Every field is a boxed type, so any field not set
 * stays null, except cid, which starts at 0, and isEnable, which starts at true.
 */
package cn.belrilia.fwgj.model.vo.third;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ThirdOrganizationVo implements Serializable {
    /**
     * This is a boxed Long, so a record that has not been stored can carry null here.
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * legalPerson
     */
    private String legalPerson;

    /**
     * 法人联系方式
     */
    private String legalPersonPhone;

    /**
     * 负责人
     */
    private String contactName;

    /**
     * 联系方式
     */
    private String contactPhone;

    /**
     * 省市区
     */
    private Long provinceId;
    /**
     * This is set alongside provinceId, and its readable name is held apart in cityName.
     */
    private Long cityId;
    /**
     * This is set alongside cityId, and its readable name is held apart in areaName.
     */
    private Long areaId;

    /**
     * province_name
     */
    private String provinceName;

    /**
     * city_name
     */
    private String cityName;

    /**
     * area_name
     */
    private String areaName;

    /**
     * 地址
     */
    private String address;

    /**
     * 需求单位类型
     */
    private Integer orgType;
    /**
     * This is a boxed Integer, so null here means no value was given, which is not the same as 0.
     */
    private Integer level;
    private Long recordManageUnitDicId;

    /**
     * create_date
     */
    private Date createDate;

    /**
     * create_by
     */
    private Long createBy;

    /**
     * update_date
     */
    private Date updateDate;

    /**
     * update_by
     */
    private Long updateBy;

    /**
     * is_valid
     */
    private Boolean isValid;

    /**
     * 统一信用代码
     */
    private String creditCode;
    /**
     * This is a boxed Boolean and can hold null, true or false.
     */
    private Boolean canOutCheck;

    /**
     * org_types
     */
    private String orgTypes;

    /**
     * 单位网站
     */
    private String unitWeb;

    /**
     * 法人名称
     */
    private String principal;

    /**
     * 法人电话号码
     */
    private String principalPhone;

    /**
     * 证书编号
     */
    private String certificateNo;

    /**
     * 总数
     */
    private Integer technicistNum;

    /**
     * 高级
     */
    private Integer highTechnicistNum;

    /**
     * 中级
     */
    private Integer middleTechnicistNum;

    /**
     * 技术负责人
     */
    private String technologyPrincipal;

    /**
     * 技术负责人职称
     */
    private String technologyPrincipalTitle;

    /**
     * 技术负责人登记号
     */
    private String technologyPrincipalQualificationNo;

    /**
     * 质量负责人
     */
    private String qualityPrincipal;

    /**
     * 质量负责人职称
     */
    private String qualityPrincipalTitle;

    /**
     * 质量负责人登记号
     */
    private String qualityPrincipalQualificationNo;

    /**
     * 是否测试数据
     */
    private Boolean testData;

    /**
     * 云ID
     */
    private Long cid = 0L;

    /**
     * 是否有效
     */
    private Boolean isEnable = true;

    /**
     * 业务数据状态
     */
    private Byte businessStatus;
    /**
     * This field and the two date fields below it stay null until they are set.
     */
    private Date businessUpdateTime;
    private Date deleteTime;
    private Date importRecoverTime;

    /**
     * 是否隐藏单位，1特殊用户可见 0普通用户可见
     */
    private Boolean hidden;

    /**
     * 是否是zj服务单位，0不是 1是
     */
    private Boolean zjServiceOrg;

    /**
     * 删除原因
     */
    private String deleteReason;

    /**
     * 删除原因描述
     */
    private String deleteReasonDesc;

    /**
     * 托管单位云ID
     */
    private Long trusteeshipCid;

    /**
     * 主体单位来源（0：归档报审数导入 1:主体单位在线交互 2：链接创建 3用户补充登记）
     */
    private Byte orgSource;
}
