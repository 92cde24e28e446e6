/*
 * Carries one organisation's details together with the customer unit it serves for the third-party
 * request module, including contact people, area, type, state, signing and expiry dates, cancel
 * reason and contract files. Lombok's @Data generates the accessors, but it skips any getter
 * written by hand. So getContractDateStr derives the contract-period text from signTime and
 * expireTime, and any value stored through the generated setter for contractDateStr is never
 * returned.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.belrilia.common.util.date.DateUtil;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 第三方请求模块的组织/单位信息的Vo类
 *
 */
@Data
public class GjOrgCustomerVo implements Serializable
{
    /**
     * Fixed version id, so that serialized instances stay readable as long as the field layout
     * does not change.
     */
    private static final long serialVersionUID = -4935149534125926985L;

    // region
    /**
     * 记录ID
     */
    private Long id;
    /**
     * cid
     */
    private Long cid;
    /**
     * 组织机构Id
     */
    private Long orgId;
    /**
     * 组织机构名称
     */
    private String orgName;
    /**
     * 组织机构统一信用代码
     */
    private String orgCreditCode;
    /**
     * 联系人
     */
    private String orgMan;
    /**
     * 联系电话
     */
    private String orgTel;
    /**
     * 法定代表人
     */
    private String orgLegalName;
    /**
     * 法代电话
     */
    private String orgLegalTel;
    /**
     * 机构地址
     */
    private String orgAddress;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 统一信用代码
     */
    private String unitCreditCode;
    /**
     * 联系人
     */
    private String unitMan;
    /**
     * 联系电话
     */
    private String unitTel;
    /**
     * 法定代表人
     */
    private String unitLegalName;
    /**
     * 法代电话
     */
    private String unitLegalTel;
    /**
     * 地区Id
     */
    private Long areaId;
    /**
     * 单位地址
     */
    private String unitAddress;
    /**
     * 单位类型
     */
    private Integer type;
    /**
     * 状态
     */
    private Integer state;

    /**
     * 签约时间
     */
    private Date signTime;

    /**
     * 到期时间
     */
    private Date expireTime;

    /**
     * 取消原因
     */
    private String cancelReason;

    /**
     * 合同期限描述
     */
    private String contractDateStr;

    /**
     * 合同文件id
     */
    private String contractFileId;

    /**
     * 机构属性
     */
    private Byte belongType;

    /**
     * 合同文件详情
     */
    private List<SysFileModel> contractFileList;
    // endregion

    // region Getter方法
    public String getContractDateStr() {
        // If either date is missing the result is an empty string, so callers never get half a
        // range or the text "null".
        if (null == this.signTime || null == this.expireTime) {
            return "";
        }

        // Both dates use the yyyy-MM-dd pattern and are joined by " 至 ", giving text such as
        // "<sign date> 至 <expiry date>".
        return DateUtil.format(signTime, "yyyy-MM-dd") + " 至 " + DateUtil.format(expireTime, "yyyy-MM-dd");
    }
    // endregion
}
