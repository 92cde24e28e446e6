// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model.supervise;

import java.io.Serializable;

import lombok.Data;

/**
 * 监管视角的企业信息
 */
@Data
public class CompanySuperviseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long cid;
    private String name;
    private Long areaId;
    private String areaDetailName;
    private String workAddress;
    private String registerAddress;
    private String mainLeaderName;
    private String mainLeaderTel;
    private String occManagerName;
    private String occManagerTel;
    private Long industryCategory;
    private String industryCategoryName;
    private String industryCode;
    /** 经济类型（注册类型） */
    private Long registerType;
    private String registerTypeName;
    /** 企业规模代码 */
    private String scale;
    private String scaleName;
}
