/*
 * Carries one organization's application record: ids, state, submit and audit times, three file
 * lists for application, commitment and business-license materials, and area data. Lombok @Data
 * generates the accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import cn.belrilia.modules.platform.model.AreaModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * <p>GjOrgVo</p>
 *
 */
@Data
public class GjOrgVo implements Serializable {
    /**
     * Changing this value makes Java deserialization reject instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 6276305049881753623L;
    /**
     * 自增主键id
     */
    private Long id;
    /**
     * 组织机构id
     */
    private Long orgId;
    /**
     * A plain field with no checks of its own; it is set and read only through the generated
     * accessors.
     */
    private String baName;
    /**
     * 申请状态
     */
    private Integer state;
    /**
     * 提交时间
     */
    private Date subTime;
    /**
     * 审核时间
     */
    private Date auditTime;
    /**
     * 申请相关材料
     */
    private List<SysFileModel> applyFileList;
    /**
     * 承诺相关材料
     */
    private List<SysFileModel> commitmentFileList;
    /**
     * 营业执照相关材料
     */
    private List<SysFileModel> busLicenseFileList;
    /**
     * 地区信息
     */
    private AreaModel area;
}
