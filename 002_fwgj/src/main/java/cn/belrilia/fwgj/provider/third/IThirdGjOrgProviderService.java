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

/**
 * Org and user maintenance. Several operations come as overload pairs that take either one id or a
 * List of ids, with the same second argument.
 */
public interface IThirdGjOrgProviderService {

    JqGridData<GjOrgListVo> getGjOrgListData(GjOrgParamParam param);

    GjOrgVo getGjOrg(Long id);

    GjOrgVo getLastGjOrg(Long id);

    boolean isExistsGjOrg(Long id);

    List<ThirdGjUserVo> getGjUserList(Long org_id);

    JqGridData<ThirdGjUserVo> getGjUserListData(GjUserQueryParam param);

    /**
     * Looked up by gjOrgId, not by a user id.
     */
    GjOrgUserVo getGjUser(Long gjOrgId);

    ThirdGjUserLog getGjUserLog(Long id);

    ThirdGjUser getGjUserById(Long gjUserId);

    boolean checkGjUserLog(Long id, Long org_id);

    /**
     * List form of the check above; the single org_id applies to every id.
     */
    boolean checkGjUserLog(List<Long> ids, Long org_id);

    boolean checkGjUser(Long id, Long org_id);

    Long addSubmitGjOrg(GjOrgSummitParam param);

    void updateSubmitGjOrg(GjOrgSummitParam param);

    void addGjUser(GjUserAddParam param);

    void updateGjUser(ThirdGjUser param);

    /**
     * Returns a List<String>, the same shape as the org and score imports.
     */
    List<String> importGjUser(List<GjUserAddParam> params);

    void submitGjUser(ThirdGjUser param);

    void updateForbiddenState(Long id, Integer state);

    /**
     * Bulk form: one state value is applied to all ids.
     */
    void updateForbiddenState(List<Long> ids, Integer state);

    void updateState(Long id, Integer state);

    GjUserStateStatistics getGjUserStateStatistics(Long gjOrgId);

    GjUserForbiddenStateStatistics getGjUserForbiddenStateStatistics(Long gjOrgId);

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
     * @param id
     */
    void resetPassword(Long id);

}
