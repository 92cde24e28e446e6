package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.admin.ForbiddenGjOrgParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoringParam;
import cn.belrilia.fwgj.model.param.admin.OneOrgStatisticsParam;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.OneOrgStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgVo;

import java.util.List;

/**
 * <p>第三方机构信息表 服务类</p>
 *
 */
public interface IThirdGjOrgService extends IService<ThirdGjOrg> {

    /**
     * 获取消防机构列表
     *
     * @param gjOrgParamParam 参数
     * @return 机构列表数据
     */
    JqGridData<GjOrgListVo> getGjOrgListData(GjOrgParamParam gjOrgParamParam);

    /**
     * 获取消防机构信息
     *
     * @param gjOrgId 机构备案id
     */
    GjOrgVo getGjOrg(Long gjOrgId);

    /**
     * 获取最新的消防机构信息
     *
     * @param orgId 机构id
     */
    GjOrgVo getLastGjOrg(Long orgId);

    /**
     * 根据地域ID获取机构信息
     *
     * @param orgId  机构Id
     * @param areaId 地域id
     */
    ThirdGjOrg getByAreaId(Long orgId, Long areaId);

    /**
     * 根据地域ID获取机构信息
     *
     * @param orgId  机构Id
     * @param areaId 地域id
     * @param state  备案状态
     */
    ThirdGjOrg getByAreaId(Long orgId, Long areaId, Integer state);

    /**
     * 消防服务-机构服务备案列表
     *
     * @param auditListParam 备案列表
     * @return list
     */
    List<GjFilingAuditStatisticsVo> fwgjFilingAuditStatisticsPageData(GjFilingAuditListParam auditListParam);

    /**
     * 消防服务-机构服务备案列表grid
     *
     * @param auditListParam 参数
     * @return gird
     */
    JqGridData<GjFilingAuditVo> fwgjFilingAuditPageData(GjFilingAuditListParam auditListParam);

    /**
     * 消防机构服务-第三方机构信息管理列表
     *
     * @param gjOrgInfoManageListParam params
     * @return grid
     */
    JqGridData<GjOrgInfoVo> getFwgjInfoListPageData(GjOrgInfoManageListParam gjOrgInfoManageListParam);

    /**
     * 管理员机构服务备案审核
     *
     * @param auditParam 备案信息
     */
    void fwgjFilingAudit(GjFilingAuditParam auditParam);

    /**
     * 更新机构状态
     *
     * @param id    机构备案id
     * @param state 状态
     */
    void updateStateById(Long id, Integer state);

    /**
     * 根据机构Id获取消防机构评分
     *
     * @param orgId 机构id
     * @return list
     */
    List<GjOrgScoreVo> getScoreListByOrgId(Long orgId);

    /**
     * 禁用或者启用 第三方机构
     *
     * @param forbiddenGjOrgParam forbiddenGjOrgParam
     */
    List<ThirdGjOrgCustomer> forbiddenGjOrg(ForbiddenGjOrgParam forbiddenGjOrgParam);

    /**
     * 机构接受服务情况统计
     *
     * @param orgId     機構ID
     * @param areaId    地域id
     * @param areaLevel 地域级别
     * @return 统计的数量
     */
    GjOrgServiceStatisticsVo getGjOrgServiceStatisticsData(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 获取单位查看机构信息数据
     *
     * @param orgId 机构id
     * @return vo
     */
    List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(Long orgId, Long areaId, Integer areaLevel, String keyword);

    /**
     * 获取机构详情
     *
     * @param gjOrgId 机构id
     * @return info
     */
    GjOrgFilingDetailVo getGjOrgFilingDetailVo(Long gjOrgId);

    /**
     * 第三方机构信息
     *
     * @param oneOrgStatisticsParam 参数
     * @return vo
     */
    OneOrgStatisticsVo getMaterialInformation(OneOrgStatisticsParam oneOrgStatisticsParam);

    /**
     * 根据机构ID获取机构信息列表
     *
     * @param orgId 机构id
     */
    List<ThirdGjOrg> getGjOrgList(Long orgId);

    /**
     * 根据地域ID获取机构信息列表
     *
     * @param areaId 地域id
     */
    List<ThirdGjOrg> getGjOrgList(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 根据地域ID获取机构信息列表
     *
     * @param areaId 地域id
     */
    List<ThirdGjOrg> getGjOrgStateList(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 根据地域ID获取审核通过、正常的机构信息列表
     *
     * @param areaId 地域id
     */
    List<ThirdGjOrg> getGjOrgList(Long areaId, Integer areaLevel);

    /**
     * <p>查询正常签约机构,辖区消防机构数据</p>
     *
     * @param gjOrjSearchParam 参数
     * @return pageData
     */
    JqGridData<CompanyGjOrjListVo> listOrjByCompanyAreaId(GjOrjSearchParam gjOrjSearchParam);

    /**
     * 对机构进行评分
     *
     * @param scoringParam 参数
     */
    Boolean scoringForGjOrg(GjOrgScoringParam scoringParam);

    /**
     * 获取机构服务地域统计
     *
     * @param loginUserAreaId 登录用户地域id
     * @param loginAreaLevel  登录用户地域级别
     * @return 统计数据
     */
    List<GjOrgServiceAreaStatisticsVo> getGjOrgServiceAreaStatisticsVoList(Long loginUserAreaId, Integer loginAreaLevel, Long orgId);

    /**
     * 添加服务机构（消防支队人员添加）
     *
     * @param addParam 参数addParam
     */
    void addGjOrg(GjOrgAddParam addParam);

    /**
     * 根据机构id获取机构名称
     *
     * @param orgId 机构id
     * @return 机构名称
     */
    String getOrgName(Long orgId);

    /**
     * 获取超过六个月的机构列表
     *
     * @param areaId    地域id
     * @param areaLevel 地域级别
     */
    List<ThirdGjOrg> getOverSixMonthsGjOrgList(Long areaId, Integer areaLevel);
}
