package cn.belrilia.fwgj.model.param;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * 注吊销接口请求
 */
@Data
public class CompanyChangePushParam implements Serializable {
    /**
     * 数据来源ID
     */
    @NotBlank(message = "数据来源ID不能为空")
    private String sourceId;

    /**
     * 公司ID
     */
    @NotNull(message = "企业ID不能为空")
    private Long cid;

    /**
     * 联系人
     */
    @NotBlank(message = "联系人不能为空")
    private String contactName;

    /**
     * 联系人电话
     */
    @NotBlank(message = "联系电话不能为空")
    private String contactTel;

    /**
     * 变更类型
     */
    @NotNull(message = "变更类型不能为空")
    private Integer stopType;

    /**
     * 吊销原因
     */
    private Integer reasonType;

    /**
     * 附件文件id
     */
    private String fileIds;

    /**
     * 地区ID
     */
    private Long stopAreaId;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 重复企业id
     */
    private String repeatCid;


}
