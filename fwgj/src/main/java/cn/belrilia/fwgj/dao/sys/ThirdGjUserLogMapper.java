/*
 * Declares MyBatis query methods on top of the inherited BaseMapper. They return organization
 * lists, either for one user id or for an admin filter object, and user state and forbidden-state
 * statistics for one organization id.
 */
package cn.belrilia.fwgj.dao.sys;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.model.param.admin.GjOrgListAdminParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.third.GjUserForbiddenStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStateStatistics;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管家用户信息日志表 Mapper 接口
 * </p>
 *
 */
public interface ThirdGjUserLogMapper extends BaseMapper<ThirdGjUserLog> {

    List<GjOrgListAdminVo> getGjOrgList(Long gjUserId);

    List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam orgListParme);

    /**
     * Takes the same unannotated filter type as getGjOrgSelectListForAdmin, so its statement reads
     * the object's properties by their own names rather than through a param prefix.
     */
    List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam orgListParme);

    List<GjUserStateStatistics> getGjUserStateStatisticsList(@Param("orgId") Long orgId);

    /**
     * This binds the same way as getGjOrgList: a lone, unannotated parameter, here orgId.
     */
    List<GjUserForbiddenStateStatistics> getGjUserForbiddenStateStatisticsList(Long orgId);
}
