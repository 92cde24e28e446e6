/*
 * A serializable Lombok data bean that carries one inspection record's unit, contact,
 * classification, signature and attachment details. The name and phone fields carry the
 * framework's desensitization annotation for masking. The enterprise-scale name is not read from
 * its field but derived from scaleCode through CompanySizeEnum.
 */
package cn.belrilia.fwgj.model.vo.check;

import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.modules.datacentre.enums.CompanySizeEnum;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, but it skips getScaleName because the
 * class declares that method itself.
 */
@Data
public class CheckInfoVo implements Serializable {

    private static final long serialVersionUID = -4318566770056778075L;

    private Long id;

    /**
     * 检查名称
     */
    private String checkName;

    /**
     * 属管理部门ID
     */
    private Long orgId;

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
     * 单位状态
     */
    private Integer unitStatus;

    /**
     * 单位负责人
     */
    @Desensitization(type = DesensitizationType.NAME)
    private String manager;

    /**
     * 负责人电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    private String tel;

    /**
     * 安全管理人
     */
    @Desensitization(type = DesensitizationType.NAME)
    private String hseManager;

    /**
     * 安全管理员电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    private String hesTel;

    /**
     * 单位注册地址
     */
    private String address;

    /**
     * 单位经营场所地址
     */
    private String workAddress;

    /**
     * 行政区划id
     */
    private Long areaId;

    /**
     * 行业
     */
    private String industryCode;

    /**
     * 行业
     */
    private String industryName;

    /**
     * 企业规模
     */
    private String scaleCode;

    /**
     * 企业规模名称
     */
    public String getScaleName() {
        // A null code yields a null name. Otherwise the code must parse as an integer: "2" looks
        // up CompanySizeEnum.getName(2), while "" or "abc" throws NumberFormatException from
        // Integer.valueOf.
        if(scaleCode != null) {
            return CompanySizeEnum.getName(Integer.valueOf(scaleCode));
        }
        return null;
    }

    /**
     * The generated setter can store a value here, but getScaleName never reads this field, so a
     * stored name is not what callers or serializers get back.
     */
    private String scaleName;

    /**
     * 经济类型
     */
    private String economyCode;

    /**
     * 经济类型名称
     */
    private String economyName;

    /**
     * 年报年份
     */
    private Integer year;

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
     * 检查附件
     */
    private String checkFile;

    /**
     * 检查附件URL
     */
    private List<SysFileModel> checkFileUrl;

    /**
     * 单位负责人签字
     */
    private Long unitManageSign;

    /**
     * 单位负责人签字url
     */
    private String unitManageSignUrl;

    /**
     * 检查状态
     */
    private Integer checkStatus;

    /**
     * 隐患整改
     */
    private Integer doneType;

    /**
     * 有无停产停业事宜
     */
    private Integer stopType;

}
