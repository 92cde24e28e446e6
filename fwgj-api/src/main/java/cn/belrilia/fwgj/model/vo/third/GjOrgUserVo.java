/*
 * Bundles one user record, that user's latest log record, a single string of managed unit names
 * and the user's work-order statistics into one serializable object. Lombok generates accessors,
 * equals, hashCode and toString over all four fields.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class GjOrgUserVo implements Serializable {

    /**
     * Fixed serialization version; changing it stops older serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1143753061547857253L;

    /**
     * 用户信息
     */
    private ThirdGjUser gjUser;

    /**
     * 用户最后一条更新的记录
     */
    private ThirdGjUserLog gjUserLog;

    /**
     * 用户管理的单位
     */
    private String thirdGjOrgNames;

    /**
     * 用户工单统计
     */
    private GjUserStatisticsVo gjUserStatistics;
}
