/*
 * Declares the operations a service organization uses on its own record and on its staff users.
 * Org records are read by record id or by org id, added through addSubmitGjOrg, which returns a
 * Long id, and changed through updateSubmitGjOrg with the same GjOrgSummitParam type. Most user
 * methods key on a gjUserLogId, while getGjUserById, checkGjUser and resetPassword take a
 * gjUserId, so the two ids must not be mixed.
 */
package cn.belrilia.fwgj.provider.third;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.param.third.GjOrgSummitParam;
import cn.belrilia.fwgj.model.param.third.GjUserAddParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgUserVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgVo;
import cn.belrilia.fwgj.model.vo.third.GjUserForbiddenStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStateStatistics;
import cn.belrilia.fwgj.model.vo.third.OrgInfoForSignVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;

import java.util.List;

public interface IThirdGjOrgProviderService {

    JqGridData<GjOrgListVo> getGjOrgListData(GjOrgParamParam param);

    GjOrgVo getGjOrg(Long id);

    /**
     * Takes an org id, unlike getGjOrg above, which takes the record id.
     */
    GjOrgVo getLastGjOrg(Long orgId);

    boolean isExistsGjOrg(Long orgId);

    /**
     * Unpaged list for one org_id; getGjUserListData below gives the paged form driven by
     * GjUserQueryParam.
     */
    List<ThirdGjUserVo> getGjUserList(Long org_id);

    JqGridData<ThirdGjUserVo> getGjUserListData(GjUserQueryParam param);

    /**
     * Looked up by gjUserLogId, not by a user id.
     */
    GjOrgUserVo getGjUser(Long gjUserLogId);

    /**
     * Returns the ThirdGjUserLog entity for the same gjUserLogId that getGjUser returns as a
     * GjOrgUserVo.
     */
    ThirdGjUserLog getGjUserLog(Long gjUserLogId);

    ThirdGjUser getGjUserById(Long gjUserId);

    /**
     * Both check overloads and checkGjUser pair an id with org_id and answer with a plain boolean.
     */
    boolean checkGjUserLog(Long gjUserLogId, Long org_id);

    /**
     * List form of the check above; the single org_id applies to every id in gjUserLogIds.
     */
    boolean checkGjUserLog(List<Long> gjUserLogIds, Long org_id);

    boolean checkGjUser(Long gjUserId, Long org_id);

    Long addSubmitGjOrg(GjOrgSummitParam param);

    void updateSubmitGjOrg(GjOrgSummitParam param);

    /**
     * Adding takes GjUserAddParam, while updateGjUser and submitGjUser below take the ThirdGjUser
     * entity itself.
     */
    void addGjUser(GjUserAddParam param);

    void updateGjUser(ThirdGjUser param);

    List<String> importGjUser(List<GjUserAddParam> params);

    void submitGjUser(ThirdGjUser param);

    void updateForbiddenState(Long gjUserLogId, Integer forbiddenState);

    /**
     * Bulk form: one forbiddenState value is applied to all gjUserLogIds.
     */
    void updateForbiddenState(List<Long> gjUserLogIds, Integer forbiddenState);

    /**
     * Only a single-id form exists for state, unlike forbiddenState, which also has a bulk
     * overload.
     */
    void updateState(Long gjUserLogId, Integer state);

    GjUserStateStatistics getGjUserStateStatistics(Long orgId);

    GjUserForbiddenStateStatistics getGjUserForbiddenStateStatistics(Long orgId);

    /**
     * 更具企业区域id检索保安服务公司
     * @param searchParam
     * @return
     */
    JqGridData<CompanyGjOrjListVo> listOrjByCompanyAreaId(GjOrjSearchParam searchParam);

    /**
     * 保安公司数量，拟签约企业数量信息
     *
     * @param sup_org_id
     * @return
     */
    OrgInfoForSignVo getOrjInfoForSign(Long sup_org_id);

    /**
     * 获取管家签约区域
     *
     * @param orgId
     * @return
     */
    List<GjOrgServiceAreaStatisticsVo> getGjOrjCompanyAreaList(Long orgId);

    /**
     * 重置密码功能
     *
     * @param gjUserId
     */
    void resetPassword(Long gjUserId);

}
