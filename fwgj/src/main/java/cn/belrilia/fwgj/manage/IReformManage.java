package cn.belrilia.fwgj.manage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.ReformParam;
import cn.belrilia.fwgj.model.param.SaveReformRecordParam;
import cn.belrilia.fwgj.model.vo.ReformDetailVo;
import cn.belrilia.fwgj.model.vo.ReformRecordDetailVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;

import java.util.List;

/**
 * @description: 隐患整改
 */
public interface IReformManage {


    /**
     * 获取检查记录的隐患列表
     * @param checkId
     * @return
     */
    List<ReformVo> getReformListByCheckId(Long checkId);

    /**
     * 获取巡查记录的隐患列表
     * @param patrolId
     * @return
     */
    List<ReformVo> getReformListByPatrolId2(Long patrolId);

    /**
     * 获取历史隐患 (已整改,未整改)
     * @return
     */
    List<ReformVo> getReformListByCid(Long cid);

    /**
     * 获取历史隐患 (只需要未整改)
     * @return
     */
    List<ReformVo> getReformListByCid2(Long cid);

    /**
     * 获取历史隐患 (只需要未闭环)
     * @return
     */
    List<ReformVo> getPastReformList(Long patrolId, Long orgId);

    /**
     * 获取历史隐患 (只需要未闭环)
     * @return
     */
    List<ReformVo> getPastReformListByCid(Long patrolId, Long cid);

    /**
     * 获取隐患整改记录列表
     * @return
     */
    JqGridData<ReformVo> getReformListData(ReformParam param);

    /**
     * 获取隐患整改记录详情
     * @return
     */
    ReformDetailVo getReform(Long reformId);

    /**
     * 获取隐患整改记录详情
     * @return
     */
    ReformDetailVo getReformV2(Long reformId);

    /**
     * 获取隐患整改-复查详情
     * @return
     */
    ReformRecordDetailVo getReformRecord(Long recordId);

    /**
     * 获取隐患整改-复查详情
     * @return
     */
    List<ReformRecordDetailVo> getReformRecordList(Long reformId);

    /**
     * 获取隐患相关统计
     * @return
     */
    ReformStasticsVo getReformStatisticsByCid(Long cid);

    /**
     * 获取隐患相关统计 根据巡查记录ID
     * @return
     */
    ReformStasticsVo getReformStatistics(Long patrolId);

    /**
     * 复查 = 保存隐患整改记录
     */
    void saveReformRecord(SaveReformRecordParam param);

    /**
     * 统计首页的数据
     * @param orgId
     * @return
     */
    ReformStasticsVo getHomeData(Long orgId);
}
