/*
 * Holds one row of the third_organization table as a MyBatis-Plus entity, with Lombok's @Data
 * generating getters, setters, equals, hashCode and toString over every field. Address data
 * appears both as province, city and area ids and as the matching names. Staff counts and
 * principal details sit beside audit fields and flags that record who changed a row and its
 * lifecycle state, such as validity, enablement, hiding and deletion time and reason. A new
 * instance starts with cid 0 and isEnable true, while every other field stays null until set, so
 * boolean and numeric wrappers must be null-checked before unboxing.
 */
package cn.belrilia.fwgj.entity.sys;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 第三方机构表
 */
@Data
@TableName("third_organization")
public class ThirdOrganization implements Serializable {

    /**
     * The fixed value keeps the serialized form stable across rebuilds; changing it makes
     * instances serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5922477750792334910L;
    @TableId(value = "id")
    private Long id;
    /**
     * 机构名称
     */
    private String name;
    /**
     * 法人名称
     */
    private String legalPerson;

    /**
     * 法人电话
     */
    private String legalPersonPhone;
    /**
     * 联系人名字
     */
    private String contactName;
    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 省级addressId
     */
    private Long provinceId;

    /**
     * 市级addressId
     */
    private Long cityId;

    /**
     * 区级addressId
     */
    private Long areaId;

    /**
     * 具体的addressId
     */
    private Long detailAreaId;
    /**
     * 省名字
     */
    private String provinceName;

    /**
     * 城市名字
     */
    private String cityName;
    /**
     * 区名字
     */
    private String areaName;

    /**
     * 地址
     */
    private String address;

    /**
     * 机构类型
     */
    private Integer orgType;

    /**
     * 机构等级
     */
    private Integer level;

    /**
     * 档案管理单位dicId
     */
    private Long recordManageUnitDicId;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 创建人
     */
    private Long createBy;

    /**
     * 更新时间
     */
    private Date updateDate;

    /**
     * 更新人
     */
    private Long updateBy;

    /**
     * 该记录是否有效
     */
    private Boolean isValid;

    /**
     * 信用代码
     */
    private String creditCode;

    /**
     * 是否参加第三方考核
     */
    private Boolean canOutCheck;

    /**
     * 多个机构类型组合到一起的机构类型
     */
    private String orgTypes;

    /**
     * 单位网址
     */
    private String unitWeb;

    /**
     * 负责人
     */
    private String principal;
    /**
     * 负责人联系电话
     */
    private String principalPhone;
    /**
     * 机构证照编号
     */
    private String certificateNo;
    /**
     * 技术人员数量
     */
    private Integer technicistNum;
    /**
     * 高级技术人员数量
     */
    private Integer highTechnicistNum;
    /**
     * 中级技术人员数量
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
     * 技术负责人资格编号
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
     * 质量负责人资格编号
     */
    private String qualityPrincipalQualificationNo;

    /**
     * 测试数据标识
     */
    private Boolean testData;

    /**
     * 渠道商
     */
    private Long cid = 0L;

    /**
     * 是否启用
     */
    private Boolean isEnable = true;

    /**
     * 记录状态（运营使用）
     */
    private Byte businessStatus;

    /**
     * 记录更新时间（运营使用）
     */
    private Date businessUpdateTime;

    /**
     * 删除时间
     */
    private Date deleteTime;

    /**
     * 导入恢复时间
     */
    private Date importRecoverTime;

    /**
     * 隐藏标识
     */
    private Boolean hidden;

    /**
     * 质安的第三方机构标识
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
     * 托管渠道商
     */
    private Long trusteeshipCid;

    /**
     * 机构来源
     */
    private Byte orgSource;
}
