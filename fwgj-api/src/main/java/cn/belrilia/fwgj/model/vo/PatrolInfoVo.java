package cn.belrilia.fwgj.model.vo;

import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 隐患详情中的巡查（检查）单位信息
 * <p>
 * Filled by GjPatrolInfoConverter either from a check (ThirdGjCheckInfo) or from the data
 * centre's company model; unlike CheckInfoVo, scaleName is a plain property here.
 */
@Data
public class PatrolInfoVo implements Serializable {

    private static final long serialVersionUID = -71113447608283809L;

    private Long id;

    /**
     * 单位id
     */
    private Long cid;

    /**
     * 巡查对象名称（来自企业信息时）
     */
    private String patrolName;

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
     * 行业代码
     */
    private String industryCode;

    /**
     * 行业名称
     */
    private String industryName;

    /**
     * 企业规模
     */
    private String scaleCode;

    /**
     * 企业规模名称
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
     * 检查附件（文件id，逗号分隔）
     */
    private String checkFile;

    /**
     * 检查附件
     */
    private List<SysFileModel> checkFileUrl;

    /**
     * 单位负责人签字（文件id）
     */
    private Long unitManageSign;

    /**
     * 有无停产停业事宜
     */
    private Integer stopType;
}
