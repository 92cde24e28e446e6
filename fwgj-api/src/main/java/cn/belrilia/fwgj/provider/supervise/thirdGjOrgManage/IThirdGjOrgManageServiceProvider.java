package cn.belrilia.fwgj.provider.supervise.thirdGjOrgManage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.ForbiddenGjOrgParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgCustomerLotDetailImportParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoreParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoringParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompAuditParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgCustomerLotDetailImportResultVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;

import java.util.List;

/**
 * Admin-side management of service companies. Type codes differ from method to method.
 * getGjOrgServiceStatisticsData reads areaLevel as 1 for a province, 2 for a city and 3 for a
 * district. getGjOrgSignOneCompLog reads 2 as audit and 3 as cancellation, so a value meant for one
 * must not be passed to the other. getOrgSignCompAuditDetail is documented as also raising the
 * audit, so calling it is not a plain read. The last argument of the area statistics and list
 * methods is the Long org id. importGjOrg and importGjOrgScore return a list of
 * messages about rows with data problems, meant to go back to the front end.
 * importGjOrgCustomerLotDetails returns a result object instead. getGjOrgList is documented to
 * give only companies whose signing status has passed.
 */
public interface IThirdGjOrgManageServiceProvider {

    /**
     * 获取保安公司信息以及服务企业数量
     *
     * @param param 查询参数
     * @return 数据
     */
    JqGridData<GjOrgInfoVo> getFwgjInfoListPageData(GjOrgInfoManageListParam param);

    /**
     * 保安服务统计
     *
     * @param orgId     机构id
     * @param areaId    区域id
     * @param areaLevel 区域级别 1，省，2，市，3，区县
     * @return 查询结果
     */
    GjOrgServiceStatisticsVo getGjOrgServiceStatisticsData(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 保安服务公司信息审核详情查看 同时审核提起
     *
     * @param gjOrgCustomerId 签约记录id
     * @return 查询结果
     */
    GjOrgCustomerVo getOrgSignCompAuditDetail(Long gjOrgCustomerId);

    /**
     * 保安服务公司详细信息审核权限校验
     *
     * @param orgId  机构id
     * @param areaId 区域id
     * @return 查询结果
     */
    Boolean hasOrgSignCompAuditPermit(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 保安服务公司详细信息审核
     *
     * @param param 参数
     */
    void orgSignCompAudit(GjOrgSignCompAuditParam param);

    /***
     * 保安公司解约
     * @param gjOrgCustomerId 签约记录id
     * @param optPeople 操作人
     */
    void cancelSignByAdmin(Long gjOrgCustomerId, String optPeople);

    /**
     * 获取机构签约列表
     *
     * @param param 查询参数
     * @return 查询结果
     */
    JqGridData<GjOrgSignCompHistoryVo> getGjOrgSignAllCompLog(GjOrgSignCompLogParam param);

    /**
     * 查看单个企业的审核/解约备注记录
     *
     * @param type      2:审核，3：解约
     * @param orgId     客户的机构id
     * @param companyId 客户的企业id
     * @return 审核/解约记录
     */
    List<ThirdGjOrgAuditLog> getGjOrgSignOneCompLog(Integer type, Long orgId, Long companyId);

    /**
     * 管家服务公司信息 - 筛选器
     *
     * @param keyword 筛选关键字
     * @return 筛选器数据
     */
    List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(Long orgId, Long areaId, Integer areaLevel, String keyword);

    /**
     * 查询已通过保安服务公司列表
     * @param param
     * @return
     */
    JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param);

    /**
     * 管家服务公司评分
     * @param scoringParam
     * @return
     */
    Boolean scoringForGjOrg(GjOrgScoringParam scoringParam);

    /**
     * 服务公司禁用/解禁
     * @param forbiddenGjOrgParam
     */
    void forbiddenGjOrg(ForbiddenGjOrgParam forbiddenGjOrgParam);

    /**
     * 服务公司统计列表 - 区域统计
     * @param areaId
     * @param areaLevel
     * @param orgId
     * @return
     */
    List<GjOrgServiceAreaStatisticsVo> getGjOrgServiceAreaStatisticsVoList(Long areaId, Integer areaLevel, Long orgId);

    /**
     * 获取保安公司list（保安公司名称只能下拉选择,只能选择签约状态通过的保安公司）
     * @param areaId
     * @param areaLevel
     * @param orgId
     * @return
     */
    List<ThirdGjOrg> getGjOrgList(Long areaId, Integer areaLevel, Long orgId);

    /**
     * 保安公司导入(超管维护保安公司)
     * @param gjOrgList
     * @return 数据异常返回前端
     */
    List<String> importGjOrg(List<GjOrgAddParam> gjOrgList);

    /**
     * 新增服务机构
     * @param param
     */
    void addGjOrg(GjOrgAddParam param);

    /**
     * 导入保安服务企业
     * @param lotId
     * @param lots
     * @return
     */
    GjOrgCustomerLotDetailImportResultVo importGjOrgCustomerLotDetails(Long lotId, List<GjOrgCustomerLotDetailImportParam> lots);

    /**
     * 获取保安服务公司详情
     * @param gjOrgId
     * @return
     */
    ThirdGjOrg getGjOrgById(Long gjOrgId);

    /**
     * 获取超过6个月未服务的企业多个的区域
     * @param areaId
     * @param areaLevel
     * @return
     */
    List<ThirdGjOrg> getOverSixMonthsGjOrgList(Long areaId, Integer areaLevel);

    /******** 以下接口服务管家/超级管理员使用 ********/

    /**
     * 导入保安服务公司评分
     *
     * @param scores 评分记录
     * @return
     */
    List<String> importGjOrgScore(List<GjOrgScoreParam> scores);
}
