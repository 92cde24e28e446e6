/*
 * Declares MyBatis queries for rectification (整改) tasks: task lists filtered by source and status
 * or by company, completed-task lists, detail and record lookups, and count statistics. Extending
 * BaseMapper adds generic CRUD on ReformItemBasic. Methods that return a single object expect at
 * most one row, and the @Param names are the exact keys each mapped statement binds.
 */
package cn.belrilia.fwgj.dao;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.model.param.ReformParam;
import cn.belrilia.fwgj.model.vo.ReformDetailVo;
import cn.belrilia.fwgj.model.vo.ReformItemSource;
import cn.belrilia.fwgj.model.vo.ReformRecordDetailVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.fwgj.model.vo.third.GjUserStatisticsVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.modules.health.entity.work.reform.ReformItemBasic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 整改表
 *
 */
public interface ReformItemBasicMapper extends BaseMapper<ReformItemBasic> {

    /**
     * 客户端：获取整改任务列表
     *
     * @param reformItemSourceId 整改来源ID
     * @param status 整改状态
     * @return java.util.List<cn.belrilia.fwgj.model.vo.check.ReformVo>
     */
    List<ReformVo> getReformList(@Param("reformItemSourceId") Long reformItemSourceId, @Param("status") Byte status);

    /** 客户端：获取隐患整改与任务事项关联表 */
    List<ReformItemSource> getReformItemSourceList(@Param("basicId") Long basicId);

    /**
     * 获取已完成的任务列表
     *
     * @param orgId 机构ID
     * @return java.util.List<cn.belrilia.fwgj.model.vo.check.ReformVo>
     */
    List<ReformVo> getPastReformList(@Param("reformItemSourceId") Long reformItemSourceId, @Param("orgId") Long orgId);

    // 客户端：获取整改任务列表  登录人是gjUser
    List<ReformVo> getReformListByCid(@Param("cid") Long cid, @Param("status") Byte status);

    // 客户端：获取已完成的任务列表  登录人虽然是gjUser 但是根据企业去查询列表
    List<ReformVo> getPastReformListByCid(@Param("reformItemSourceId") Long reformItemSourceId, @Param("cid") Long cid);

    // 获取整改信息详情
    ReformDetailVo getReform(@Param("reformId") Long reformId);

    // 获取整改信息整改记录详情
    ReformRecordDetailVo getReformRecord(@Param("reformRecordId") Long reformRecordId);

    List<ReformVo> getReformListData(ReformParam param);

    // 获取本人负责负责某家企业的整改信息的 总活数、待领取数、已下发数（处理）、已完成数
    ReformStasticsVo getReformStatisticsByCid(@Param("cid") Long cid);

    // 获取本人负责的整改信息的 总活数、待领取数、已下发数（待验收）、已完成数
    ReformStasticsVo getReformStatistics(@Param("reformItemSourceId") Long reformItemSourceId);

    /**
     * Returns every record of one reform, while getReformRecord fetches a single record by that
     * record's own id.
     */
    List<ReformRecordDetailVo> getReformRecordList(@Param("reformId") Long reformId);

    /**
     * finderList reaches the statement as a collection under the key finderList, alongside the
     * scalar orgId, and the result is a list of per-user statistics rows.
     */
    List<GjUserStatisticsVo> getReformStatisticsByFinder(@Param("finderList") List<Long> finderList, @Param("orgId") Long orgId);

    /**
     * Reuses the ReformStasticsVo counts type from the two statistics queries above, scoped here
     * by orgId alone.
     */
    ReformStasticsVo getHomeData(@Param("orgId") Long orgId);
}
