/*
 * Holds one lot for an organisation: contact details, sign and expiry dates, state, the chosen
 * areas as a comma-separated string and the lot's customer detail rows. Two hand-written getters
 * build ID lists from these and take the place of Lombok's getters, so values set into
 * selectedAreaIds or selectedCids are never read back.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;

import com.github.pagehelper.util.StringUtil;

import lombok.Data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 机构添加管家查询的VO
 *
 */
@Data
public class GjOrgAddCompDetailVo implements Serializable {
    private static final long serialVersionUID = -1L;

    /**
     * 批次ID
     */
    private Long lotId;

    /**
     * 机构的id值
     */
    private Long orgId;

    /**
     * 管家机构ID
     */
    private Long gjOrgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 机构经办人
     */
    private String orgMan;

    /**
     * 机构电话
     */
    private String orgTel;

    /**
     * 被选定的区域ID, 以逗号分隔, 如 1,2
     */
    private String chooseAreas;

    /**
     * 被选定的区域ID集合, 由 chooseAreas 解析得到
     */
    private List<Long> selectedAreaIds;

    /**
     * 签约时间
     */
    private Date signTime;

    /**
     * 过期时间
     */
    private Date expireTime;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 用户的细节信息列表
     */
    private List<ThirdGjOrgCustomerLotDetail> customerLotDetails;


    public List<Long> getSelectedAreaIds() {
        if (StringUtil.isNotEmpty(chooseAreas)) {
            // Each piece must be a plain number: "3,7," gives [3, 7] because split drops trailing
            // empty pieces, while "3, 7" or "3,,7" throws NumberFormatException.
            return Arrays.stream(chooseAreas.split(",")).map(Long::parseLong).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    /**
     * 已选择的用户的ID集合, 由 customerLotDetails 得到
     */
    private List<Long> selectedCids;

    public List<Long> getSelectedCids() {
        if (CollectionUtils.isNotEmpty(customerLotDetails)) {
            // Yields one ID per detail row in list order, keeping duplicates; with no rows an
            // immutable empty list is returned.
            return customerLotDetails.stream().map(ThirdGjOrgCustomerLotDetail::getCid).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
