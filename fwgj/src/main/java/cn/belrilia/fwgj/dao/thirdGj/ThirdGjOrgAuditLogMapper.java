/*
 * Declares MyBatis queries over organisation audit log entries: one organisation's log for one
 * company, filtered by type; the history across companies; and all logs of one user, filtered by
 * type. BaseMapper supplies generic CRUD.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ThirdGjOrgAuditLogMapper extends BaseMapper<ThirdGjOrgAuditLog> {

    List<ThirdGjOrgAuditLog> getGjOrgSignOneCompLog(@Param("type") Integer type, @Param("orgId") Long orgId, @Param("cid") Long cid);

    /**
     * Returns GjOrgSignCompHistoryVo rows, not raw log entities, with filters read from the
     * properties of GjOrgSignCompLogParam.
     */
    List<GjOrgSignCompHistoryVo> getGjOrgSignAllCompLog(GjOrgSignCompLogParam param);

    List<ThirdGjOrgAuditLog> getAllGjOrgAuditLogList(@Param("gjUserId") Long gjUserId, @Param("type")Integer type);

}
