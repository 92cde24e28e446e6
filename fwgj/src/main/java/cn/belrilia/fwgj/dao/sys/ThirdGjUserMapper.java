/*
 * Declares MyBatis queries behind admin screens on housekeeper users: workload statistics lists,
 * organisation names and business counts per user, one user's statistics, organisation user lists,
 * and audit, added-info, forbidden and re-audit lists with their tab counts. Methods that take a
 * parameter object expose its properties to the statement by name, while those using @Param expose
 * only the named keys. getOrgGjOrgName and getGjPerformanceStatisticsForAdmin take a list of user
 * ids and return the same OrgGjListAdminVo type as the main workload list. Extending BaseMapper
 * adds generic CRUD on ThirdGjUser.
 */
package cn.belrilia.fwgj.dao.sys;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.model.param.admin.OrgAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedInfoAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjForbiddenListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditStatisticsListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAddedAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjForbiddenListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjListAdminVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管家用户信息表 Mapper 接口
 * </p>
 *
 */
public interface ThirdGjUserMapper extends BaseMapper<ThirdGjUser> {

    // 初始化获取管家统计工作量列表
    List<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam orgListParme);

    // 获取管家统计工作量列表所属机构
    List<OrgGjListAdminVo> getOrgGjOrgName(@Param("gjUserIdList") List<Long> gjUserIdList);

    // 获取管家各业务数量数据
    List<OrgGjListAdminVo> getGjPerformanceStatisticsForAdmin(@Param("gjUserIdList") List<Long> gjUserIdList);

    // 统计接口，一个管家近一月统计数据
    OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam orgGjInfoParme);

    /**
     * Both arguments are boxed types bound under the keys orgId and state, so callers may pass
     * null for either.
     */
    List<ThirdGjUserVo> getOrgGjInfoList(@Param("orgId")Long orgId, @Param("state")Integer state);

    List<ThirdGjUserVo> getGjUserListData(GjUserQueryParam param);

    List<OrgAuditStatisticsListAdminVo> getOrgAuditList(OrgAuditListParam param);


    /**
     * Each tab-statistics query has its own parameter type, separate from the matching list
     * query's parameter, and returns a list of count rows instead of one object.
     */
    List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatisticsForAdmin(OrgAuditTabStatisticsParam param);


    List<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param);


    List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param);


    /**
     * Like the other admin list queries here, this one takes a single unannotated parameter object
     * whose properties carry the filters.
     */
    List<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param);


    List<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam orgGjAuditAgainListParam);


    List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatisticsForAdmin(OrgGjAuditAgainTabStatisticsParam param);
}
