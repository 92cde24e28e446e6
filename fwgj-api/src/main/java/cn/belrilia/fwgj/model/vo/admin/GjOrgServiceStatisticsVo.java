/*
 * Serializable statistics row whose Lombok setters return this, so calls can be chained. The
 * storage time getter is written by hand: it reports the earliest audit time in the attached
 * ThirdGjOrg list and falls back to the stored field. Because Lombok's toString reads through
 * getters, the printed storage time is this derived value too.
 */
package cn.belrilia.fwgj.model.vo.admin;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.util.CollectionUtils;

/**
 * 分公司列表 - 签约服务统计
 */
@ToString
@Data
@Accessors(chain = true)
public class GjOrgServiceStatisticsVo implements Serializable {

    private static final long serialVersionUID = -1L;

    /**
     * 公积金Id
     */
    private Long orgId;

    /**
     * 公积金名称
     */
    private String orgName;

    /**
     * 服务区域
     */
    private String serviceAreas;

    /**
     * 管辖专员数量
     */
    private Integer orgUserNum;

    /**
     * 签约单位数量
     */
    private Integer signComNum;

    /**
     * 已服务单位数量
     */
    private Integer servicedComNum;

    /**
     * 近期到期单位
     */
    private Integer nearDueNum;

    /**
     * 入仓日期
     */
    private Date storageTime;

    /**
     * 当前公积金机构
     */
    private ThirdGjOrg currGjOrg;

    /**
     * 取机构列表中最早的审核时间，没有时取 storageTime
     */
    public Date getStorageTime() {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so both go straight
        // to the stored field.
        if (!CollectionUtils.isEmpty(gjOrgList)) {
            // nullsLast puts entries without an audit time after dated ones, so min picks the
            // earliest real time; for times [null, t2, t1] with t1 before t2 it returns t1.
            ThirdGjOrg thirdGjOrg = gjOrgList.stream().min(Comparator.comparing(ThirdGjOrg::getAuditTime, Comparator.nullsLast(Comparator.naturalOrder()))).orElse(null);
            // The chosen entry has no time only when no entry has one, and then the stored field
            // is used.
            if (thirdGjOrg.getAuditTime() != null) {
                return thirdGjOrg.getAuditTime();
            }
        }
        // setStorageTime changes only this fallback, not what the getter returns while a dated
        // entry exists.
        return storageTime;
    }

    /**
     * 公积金机构列表
     */
    private List<ThirdGjOrg> gjOrgList;
}
