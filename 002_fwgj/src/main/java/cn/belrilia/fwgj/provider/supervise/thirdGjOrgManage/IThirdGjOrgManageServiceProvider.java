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
 * getGjOrgServiceStatisticsData reads type as 1 for an enterprise org, 2 for a gj and 3 for an
 * area. getGjOrgSignOneCompLog reads 2 as audit and 3 as cancellation, so a value meant for one
 * must not be passed to the other. getOrgSignCompAuditDetail is documented as also raising the
 * audit, so calling it is not a plain read. validStatus is a Long in the area statistics and list
 * methods, even though type is an Integer. importGjOrg and importGjOrgScore return a list of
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
     * @param id     机构id
     * @param areaId 区域id
     * @param type   机构类型 1，企业机构，2，管家，3，区域
     * @return 查询结果
     */
    GjOrgServiceStatisticsVo getGjOrgServiceStatisticsData(Long id, Long areaId, Integer type);

    /**
     * 保安服务公司信息审核详情查看 同时审核提起
     *
     * @param orgId 机构id
     * @return 查询结果
     */
    GjOrgCustomerVo getOrgSignCompAuditDetail(Long orgId);

    /**
     * 保安服务公司详细信息审核权限校验
     *
     * @param orgId  机构id
     * @param userId 用户id
     * @return 查询结果
     */
    Boolean hasOrgSignCompAuditPermit(Long orgId, Long userId, Integer statusFlag);

    /**
     * 保安服务公司详细信息审核
     *
     * @param param 参数
     */
    void orgSignCompAudit(GjOrgSignCompAuditParam param);

    /***
     * 保安公司解约
     * @param orgId 保安公司id
     * @param cancelRemark 解约备注
     */
    void cancelSignByAdmin(Long orgId, String cancelRemark);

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
    List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(Long id, Long areaId, Integer type, String keyword);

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
     * @param type
     * @param validStatus
     * @return
     */
    List<GjOrgServiceAreaStatisticsVo> getGjOrgServiceAreaStatisticsVoList(Long areaId, Integer type, Long validStatus);

    /**
     * 获取保安公司list（保安公司名称只能下拉选择,只能选择签约状态通过的保安公司）
     * @param areaId
     * @param type
     * @param validStatus
     * @return
     */
    List<ThirdGjOrg> getGjOrgList(Long areaId, Integer type, Long validStatus);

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
     * @param gjOrgId
     * @param lots
     * @return
     */
    GjOrgCustomerLotDetailImportResultVo importGjOrgCustomerLotDetails(Long gjOrgId, List<GjOrgCustomerLotDetailImportParam> lots);

    /**
     * 获取保安服务公司详情
     * @param orgId
     * @return
     */
    ThirdGjOrg getGjOrgById(Long orgId);

    /**
     * 获取超过6个月未服务的企业多个的区域
     * @param areaId
     * @param type
     * @return
     */
    List<ThirdGjOrg> getOverSixMonthsGjOrgList(Long areaId, Integer type);

    /******** 以下接口服务管家/超级管理员使用 ********/

    /**
     * 导入保安服务公司评分
     *
     * @param scores 评分记录
     * @return
     */
    List<String> importGjOrgScore(List<GjOrgScoreParam> scores);
}
