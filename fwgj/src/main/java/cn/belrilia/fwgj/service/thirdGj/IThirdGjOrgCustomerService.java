package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompAuditParam;
import cn.belrilia.fwgj.model.param.admin.JurisdictionalUnitListParam;
import cn.belrilia.fwgj.model.param.admin.OnUnitServiceStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsTotalParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OnUnitServiceStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.UnitServiceAreaStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.company.CompanyAreaChangedVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerHistoryListVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerStatisticVo;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p>第三方机构签约企业表 服务类</p>
 *
 */
public interface IThirdGjOrgCustomerService extends IService<ThirdGjOrgCustomer> {

    /**
     * 根据企业cid获取消防服务单位
     *
     * @param companyId 企业id
     * @return 消防服务单位
     */
    Long getCurCustomerIdByCid(Long companyId);

    /**
     * 机构查询某年检查统计
     *
     * @param orgId 机构id
     * @return 统计记录
     */
    GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId);

    /**
     * 获取机构服务的单位所在地域列表
     *
     * @param orgId 机构
     * @return list
     */
    List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId);

    /**
     * 获取消防机构服务的单位列表
     *
     * @param gjOrgCompanyQueryParam 参数
     * @return list
     */
    JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam gjOrgCompanyQueryParam);


    /**
     * 获取某个机构已签约的单位 数量
     *
     * @param orgId 机构id
     * @return 已签约的数量
     */
    int getSignedCompanyNumByOrgId(Long orgId);

    /**
     * 获取某个机构未检查的单位数量
     *
     * @param orgId 机构id
     * @return 未检查的数量
     */
    int getUnCheckCompanyNumByOrgId(Long orgId);

    /**
     * 获取某个机构需要检查的单位数量
     *
     * @param orgId 机构id
     * @return 需要检查的数量
     */
    int getNeedCheckCompanyNumByOrgId(Long orgId);

    /**
     * 管理员端-机构签约单位统计-需要检查的单位数量
     *
     * @param orgId        机构id
     * @param areaId       辖区id
     * @param areaLevel    辖区级别
     * @return 需要检查的数量
     */
    int getNeedCheckCompanyNumByAdmin(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 获取某个机构一年内检查超时的单位数量
     *
     * @param orgId  机构id
     * @param status 超期状态 0：未超期  1：超期预警  2：已超期
     * @return 超时的数量
     */
    int getOverDueCompanyNumByOrgId(Long orgId, Integer status);

    /**
     * 获取某个机构检查快到期的单位数量
     *
     * @param orgId 机构id
     * @return 快到期的数量
     */
    int getNearDueCompanyNumByOrgId(Long orgId);

    /**
     * 管理员端-机构签约单位统计-临近检查到期
     *
     * @param orgId         机构id
     * @param areaId        辖区id
     * @param areaLevel     辖区级别
     * @return 临近检查到期的数量
     */
    int getNearDueCompanyNumByAdmin(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 获取第三方机构单位的统计数据
     *
     * @param customerId 客户id
     * @return 实体
     */
    GjOrgCustomerStatisticVo getCustomerStatisticForGjOrj(Long customerId);


    /**
     * 获取消防企业日常消防检查单位数量
     *
     * @param customerId 客户id
     * @return 实体
     */
    CompanyCustomerStatisticVo getCustomerStatisticForCompany(Long customerId);

    /**
     * 根据企业id，更新检查检状态
     *
     * @param customerId 客户id
     */
    void searchAndUpdateCustomerAboutCheck(Long customerId);

    /**
     * 根据企业id，更新情况
     *
     * @param customerId 客户id
     */
    void searchAndUpdateCustomerAboutState(Long customerId);

    /**
     * 根据企业查询最新的关联并更换关系
     *
     * @param customerId 客户id
     */
    void searchAndUpdateCustomerAboutCur(Long customerId);

    /**
     * 机构变更或者是当前截止，更新每个月的数据
     *
     */
    void searchAndUpdateCustomerAboutUpdateNotEffect();

    /**
     * 机构变更或者是当前截止，更新每个月的数据
     *
     * @param cid 企业id
     *
     * @return 更换的信息
     */
    List<CompanyAreaChangedVo> selectAreaChanged(LocalDate date, Long cid);

    /**
     * 消防业务总管理端查看首页
     *
     * @param orgId 机构id
     * @param date  作为最后更新时间返回的日期
     * @return data
     */
    HomeData getHomeData(Long orgId, Date date);

    /**
     * 更新客户状态
     *
     * @param id    客户id
     * @param state 状态
     */
    void updateStateById(Long id, Integer state);

    /**
     * 已激活业务-审核
     *
     * @param orgSignCompAuditParam 请求参数
     * @return res
     */
    ThirdGjOrgCustomer orgSignCompAudit(GjOrgSignCompAuditParam orgSignCompAuditParam);

    /**
     * 供内使用取消签约，主要是正式签约审核中被拒绝，或者审核退回（机构）条件满足时被自动取消
     *
     * @param customerId 客户ID
     * @param optPeople  操作人
     * @return 被取消的客户，客户ID不存在时为null
     */
    ThirdGjOrgCustomer cancelSignByAdmin(Long customerId, String optPeople);

    /**
     * 获取消防作用的最新一条记录
     *
     * @param orgId 机构id
     * @param cid   企业id
     * @return 最新一条记录
     */
    ThirdGjOrgCustomer getLastGjOrgCustomer(Long orgId, Long cid);

    /**
     * 获取未到期的（返回时间减去当前时间大于等于0）消防服务单位最新数据，查不到则null
     *
     * @param orgId 机构id
     * @param cid   企业id
     * @return 实体
     */
    ThirdGjOrgCustomer getLastEffectiveGjOrgCustomer(Long orgId, Long cid);

    /**
     * 获取机构关联的单位
     *
     * @param orgId 机构id
     * @return 单位集合
     */
    List<ThirdGjOrgCustomer> getCustomerListByOrgId(Long orgId);

    /**
     * 获取机构关联的单位
     *
     * @param orgId     机构id
     * @param areaLevel 辖区级别
     * @return 单位集合
     */
    List<ThirdGjOrgCustomer> getCustomersByAdmin(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 获取机构关联的单位
     *
     * @param orgId     机构id
     * @param areaLevel 辖区级别
     * @return 单位集合
     */
    int getCustomersNumByAdmin(Long orgId, Long areaId, Integer areaLevel);

    /**
     * 获取消防机构接受监管列表
     *
     * @param unitServiceAreaStatisticsListParam 辖区ID
     * @return list
     */
    List<UnitServiceAreaStatisticsAdminVo> getUnitServiceAreaStatisticsListForAdmin(UnitServcieAreaStatisticsListParam unitServiceAreaStatisticsListParam);

    /**
     * 获取消防机构接受监管统计
     *
     * @param totalParam 辖区ID
     * @return 统计数据
     */
    UnitServiceAreaStatisticsAdminVo getUnitServiceAreaStatisticsTotalForAdmin(UnitServcieAreaStatisticsTotalParam totalParam);

    /**
     * 辖区管辖单位-所有已正式签约的单位列表
     *
     * @param unitListParam 请求参数
     * @return 列表数据
     */
    JqGridData<JurisdictionalUnitListAdminVo> getSignedUnitListForAdmin(JurisdictionalUnitListParam unitListParam);

    /**
     * 辖区管辖单位-所有曾经签约（包括通过正式签约审核的和没有通过正式签约审核而重新申请签约的，且都是系统自然时间降生的）的单位中，排除考评单位
     *
     * @param unitListParam 请求参数
     * @return 列表数据
     */
    JqGridData<JurisdictionalUnitListAdminVo> getHasOnceSignedUnitListForAdmin(JurisdictionalUnitListParam unitListParam);

    /**
     * 辖区管辖单位-某个服务单位的信息
     *
     * @param statisticsParam 请求参数
     * @return 实体数据
     */
    OnUnitServiceStatisticsAdminVo getOneUnitServiceStatisticsForAdmin(OnUnitServiceStatisticsParam statisticsParam);

    /**
     * 辖区管理员 - 签约申请（正式）
     *
     * @param gjOrgAdminSearchListParam 请求参数
     * @return 列表数据
     */
    JqGridData<JurisdictionalUnitListAdminVo> getSigningApplicationUnitListForAdmin(JurisdictionalUnitListParam gjOrgAdminSearchListParam);

    /**
     * 辖区管理员 - 终止申请
     *
     * @param gjOrgAdminSearchListParam 请求参数
     * @return 列表数据
     */
    JqGridData<JurisdictionalUnitListAdminVo> getTerminationApplicationUnitListForAdmin(JurisdictionalUnitListParam gjOrgAdminSearchListParam);

    /**
     * 企业查询已入驻服务单位列表数据
     *
     * @param gjOrgCustomerQueryParam params
     * @return grid
     */
    JqGridData<CompanyCustomerHistoryListVo> getGjOrgCustomerListData(GjOrgCustomerQueryParam gjOrgCustomerQueryParam);

    /**
     * 逐个获取，某个消防检查单位的所有签约记录，由最新的开始排序
     *
     * @param gjOrgCustomerQueryParam 消防检查单位ID
     * @return 列表数据
     */
    JqGridData<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam gjOrgCustomerQueryParam);

    /**
     * 企业 查询签约记录
     *
     * @param securityCustomerParam 参数
     * @return list
     */
    JqGridData<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam securityCustomerParam);

    /**
     * 机构 查询签约记录
     *
     * @param securityCustomerParam 参数
     * @return list
     */
    JqGridData<GjOrgSignCompHistoryVo> listCustomerHistoryForOrj(CompanyCustomerSearchParam securityCustomerParam);

    /**
     * 管理端-辖区管辖单位列表-tab统计
     *
     * @param orgAdminSearchListParam 请求参数
     * @return 列表数据
     */
    JurisdictionalUnitTabStatisticsAdminVo getJurisdictionalUnitTabStatistics(JurisdictionalUnitListParam orgAdminSearchListParam);

    /**
     * 根据机构获取客户列表
     *
     * @param gjOrg 第三方机构
     * @return   state list
     */
    List<ThirdGjOrgCustomer> getCustomersByGjOrg(ThirdGjOrg gjOrg);

    /**
     * 是否存在已激活、已入驻签约关系
     *
     * @param orgId     机构id
     * @param companyId 企业id
     * @return true/false
     */
    boolean isExistsActiveGjOrgCustomer(Long orgId, Long companyId);

    /**
     * 客户端是否显示提交正式签约
     *
     * @param companyId 企业id
     * @return true/false
     */
    boolean checkSubmitGjOrgCustomer(Long companyId);

    /**
     * 客户端是否显示继续申请签约
     *
     * @param cid   企业id
     * @param orgId 机构id
     * @return true/false
     */
    boolean checkContinueGjOrgCustomer(Long cid, Long orgId);

    /**
     * 验证是否已经被签约
     *
     * @param creditCode 单位统一社会信用代码
     * @return 签标状态
     */
    boolean checkCompSignState(String creditCode);

    /**
     * 客户变更展示状态
     *
     * @param cids 企业id集合
     */
    void updateCustomerIsShowData(List<Long> cids);

    /**
     * 获取可取消的个数
     *
     * @param cid 企业id
     * @return integer
     */
    Integer getCanCancelCustomerNum(Long cid);

    /**
     * 根据传入的参数，返回的map中包含 company和  unit
     * <p>获取已经签约是消防企业的ID集合</p>
     *
     * @param enterpriseIds 传入需要判断的 企业ID集合
     * @return 已经签约
     */
    Map<Long, Long> getSignedEnterpriseIdList(List<Long> enterpriseIds);

    /**
     * 正式签约审核修改 日常检查数据
     *
     * @param customer 客户
     */
    void initCustomerCheckStatusForAudit(ThirdGjOrgCustomer customer);

}
