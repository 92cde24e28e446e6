package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.admin.JurisdictionalUnitListParam;
import cn.belrilia.fwgj.model.param.admin.OnUnitServiceStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsTotalParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.CompanyListVo;
import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OnUnitServiceStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.UnitServiceAreaStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.company.CompanyAreaChangedVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerHistoryListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户关注的机构 Mapper 接口
 * </p>
 *
 */
public interface ThirdGjOrgCustomerMapper extends BaseMapper<ThirdGjOrgCustomer> {

    /**
     * 获取公家检查情况统计数据
     *
     * @param orgId orgId
     * @return GjOrgCheckStatisticVo
     */
    GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId);

    /**
     * 获取用户关注的第三方组织数据
     *
     * @param param GjOrgCompanyQueryParam
     * @return List<GjOrgCompanyListVo>
     */
    List<GjOrgCompanyListVo> getGjOrgCompanyList(@Param("param") GjOrgCompanyQueryParam param);

    /**
     * 获取首页数据
     *
     * @param orgId
     * @param date
     * @return
     */
    HomeData getHomeData(@Param("orgId") Long orgId, @Param("date") Date date);

    /**
     * 获取单位基本信息
     *
     * @param cid
     * @return
     */
    CompanyInfoVo getCompanyBaseInfo(Long cid);

    /**
     * 获取公家单位的区划列表
     *
     * @param orgId
     * @return
     */
    List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId);

    /**
     * 获取公管法台签约单位节点数据
     *
     * @param param
     * @return
     */
    List<UnitServiceAreaStatisticsAdminVo> getUnitServiceAreaStatisticsListForAdmin(UnitServcieAreaStatisticsListParam param);

    /**
     * 获取需要进行状态变更的到期单位信息
     *
     * @return List<ThirdGjOrgCustomer>
     */
    List<ThirdGjOrgCustomer> searchNeedChangeCustomerState();

    /**
     * 获取需要清更新当前时间的到期单位信息
     *
     * @return List<ThirdGjOrgCustomer>
     */
    List<ThirdGjOrgCustomer> searchNeedChangeCustomerCur();

    /**
     * 申请变化的统计，在节点处点击查看跳转到变化后的情况
     *
     * @param date
     * @param cid
     * @return
     */
    List<CompanyAreaChangedVo> selectAreaChanged(@Param("date") LocalDate date, @Param("cid") Long cid);


    /**
     * 获取公共法台签约单位节点统计数据
     *
     * @param param
     * @return UnitServiceAreaStatisticsAdminVo
     */
    UnitServiceAreaStatisticsAdminVo getUnitServiceAreaStatisticsTotalForAdmin(UnitServcieAreaStatisticsTotalParam param);

    /**
     * 获取节点统计总和
     *
     * @param param
     * @return
     */
    UnitServiceAreaStatisticsAdminVo getServiceScopeStatisticsTotal(UnitServcieAreaStatisticsTotalParam param);

    /**
     * 获取公共法台签约单位节点数据
     *
     * @param param
     * @return List<UnitServiceAreaStatisticsAdminVo>
     */
    List<UnitServiceAreaStatisticsAdminVo> getServiceScopeStatisticsListForAdmin(UnitServcieAreaStatisticsListParam param);

    /**
     * 查询法台服务区域关联的单位信息
     *
     * @param listParam param
     * @return List<CompanyListVo>
     */
    List<CompanyListVo> listCheckCompanyByOrgIdForApp(@Param("param") CompanyListParam listParam);

    /**
     * 查询被关闭的数的
     *
     * @param listParam
     * @return
     */
    List<CompanyListVo> listCompanyForClose(@Param("param") CompanyListParam listParam);

    /**
     * 获取公共法台观察单位列表（已签约tab页）
     *
     * @param param
     * @return
     */
    List<JurisdictionalUnitListAdminVo> getSignedUnitListForAdmin(JurisdictionalUnitListParam param);

    /**
     * 获取公共法台观察单位列表
     *
     * @param param
     * @return List<JurisdictionalUnitListAdminVo>
     */
    List<JurisdictionalUnitListAdminVo> getHasOnceSignedUnitListForAdmin(JurisdictionalUnitListParam param);

    /**
     * 获取单位的剩余有效期
     *
     * @param cidList cidList
     * @return List<JurisdictionalUnitListAdminVo>
     */
    List<JurisdictionalUnitListAdminVo> countRemainingSigningTime(@Param("cidList") List<Long> cidList);

    /**
     * 获取单位的服务情况统计
     *
     * @param param param
     * @return OnUnitServiceStatisticsAdminVo
     */
    OnUnitServiceStatisticsAdminVo getOneUnitServiceStatisticsForAdmin(OnUnitServiceStatisticsParam param);

    /**
     * 获取单位的服务情况统计
     *
     * @param param param
     * @return OnUnitServiceStatisticsAdminVo
     */
    OnUnitServiceStatisticsAdminVo getOneUnitServiceRiskStatisticsForAdmin(OnUnitServiceStatisticsParam param);

    /**
     * 获取公共法台观察单位列表(签约申请tab页)
     *
     * @param param param
     * @return List<JurisdictionalUnitListAdminVo>
     */
    List<JurisdictionalUnitListAdminVo> getSigningApplicationUnitListForAdmin(JurisdictionalUnitListParam param);

    /**
     * 获取公共法台观察单位列表(终止申请tab页)
     *
     * @param param param
     * @return List<JurisdictionalUnitListAdminVo>
     */
    List<JurisdictionalUnitListAdminVo> getTerminationApplicationUnitListForAdmin(JurisdictionalUnitListParam param);

    /**
     * 获取指定区域下的签约单位
     *
     * @param orgId     orgId
     * @param areaId    areaId
     * @param areaLevel areaLevel
     * @return List<ThirdGjOrgCustomer>
     */
    List<ThirdGjOrgCustomer> getCustomersByAdminAreaId(@Param("orgId") Long orgId,
                                                       @Param("areaId") Long areaId,
                                                       @Param("areaLevel") Integer areaLevel);

    /**
     * 获取历史签约单位数据
     *
     * @param param GjOrgCustomerQueryParam
     * @return List<CompanyCustomerHistoryListVo>
     */
    List<CompanyCustomerHistoryListVo> getGjOrgCustomerList(GjOrgCustomerQueryParam param);

    /**
     * 某个单位指定时间下的签约记录
     *
     * @param param
     * @return
     */
    List<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam param);

    /**
     * 查询单位侧历史签约数据
     *
     * @param param param
     * @return List<CompanyCustomerHistoryListVo>
     */
    List<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam param);

    /**
     * 查询法台侧用户的历史签约单位信息
     *
     * @param param param
     * @return List<GjOrgSignCompHistoryVo>
     */
    List<GjOrgSignCompHistoryVo> listCustomerHistoryForOrj(CompanyCustomerSearchParam param);

    /**
     * 查询已签约中tab页的签约数量
     *
     * @param param
     * @return
     */
    Integer getJurisdictionalUnitSignedTabForAdmin(JurisdictionalUnitListParam param);

    /**
     * 查询申请tab页的签约数量
     *
     * @param param
     * @return
     */
    Integer getJurisdictionalUnitApplicationTabForAdmin(JurisdictionalUnitListParam param);

    /**
     * 查询终止tab页的签约数量
     *
     * @param param
     * @return
     */
    Integer getJurisdictionalUnitTerminationTabForAdmin(JurisdictionalUnitListParam param);


}
