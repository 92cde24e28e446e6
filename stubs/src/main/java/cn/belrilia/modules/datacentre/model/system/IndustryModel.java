// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model.system;

import java.io.Serializable;

import lombok.Data;

/**
 * 行业分类
 */
@Data
public class IndustryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long pid;
    private String code;
    private String pcode;
    private String name;
    private Integer level;
    private Integer isLeaf;
    private String industryCode1;
    private String industryCode2;
    private String industryCode3;
    private String industryCode4;
    private String industryName1;
    private String industryName2;
    private String industryName3;
    private String industryName4;
    private Integer harmLevel;
    private Integer industryType;
}
