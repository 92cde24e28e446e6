/*
 * Manages the records that link a company (cid) to a service org (orgId) as customer contracts. It
 * queries them for lists, counts and statistics, runs scheduled updates that move contracts
 * between states, contract years, half-year cycles and check statuses, and applies audit decisions
 * while writing audit log entries. Most queries treat the states sign, cancel_audit and
 * cancel_refued together as the active set, and type2 records in sign_not_effective as renewals
 * that have not started. Scheduled methods load rows, change them in memory through the private
 * handle methods, which also save auto-created ThirdGjCheckInfo checks, and then write them back
 * in batch. Paged admin lists call PageHelper.startPage right before a single mapper query.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.hutool.core.collection.CollUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.DateUtils;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgCustomerMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.CheckStatusEnums;
import cn.belrilia.fwgj.enums.GjCustomerAutoCreateEnum;
import cn.belrilia.fwgj.enums.GjCustomerCheckStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerCycleEnum;
import cn.belrilia.fwgj.enums.GjCustomerWarningStatusEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditResultEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerUnsignTypeEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompAuditParam;
import cn.belrilia.fwgj.model.param.admin.JurisdictionalUnitListParam;
import cn.belrilia.fwgj.model.param.admin.OnUnitServiceStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsTotalParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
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
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.ThirdGjCheckProviderToSupervise;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.modules.datacentre.enums.CompanyBelongTypeEnum;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import jakarta.annotation.Resource;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.smarthse.framework.exception.ServiceException;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 机构服务企业信息表 服务实现类
 * </p>
 */
@Service
public class ThirdGjOrgCustomerServiceImpl extends ServiceImpl<ThirdGjOrgCustomerMapper, ThirdGjOrgCustomer> implements IThirdGjOrgCustomerService {

    /**
     * Receives one audit log per audit decision in orgSignCompAudit and one per cancelled record
     * in cancelSignByAdmin.
     */
    @Resource
    private IThirdGjOrgAuditLogService auditLogService;

    /**
     * Counts checks, finds the auto-created check for a contract year and cycle, supplies the
     * warning status and saves the auto checks built by the handle methods.
     */
    @Autowired
    private IThirdGjCheckInfoService infoService;

    /**
     * Supplies the unaccepted and unreformed risk counts for a company in both customer statistic
     * views.
     */
    @Autowired
    private ReformItemBasicMapper reformItemBasicMapper;

    /**
     * Creates checks for renewal contracts once searchAndUpdateCustomerAboutUpdateNotEffect has
     * activated them.
     */
    @Autowired
    private ThirdGjCheckProviderToSupervise thirdGjCheckProviderToSupervise;

    /**
     * Remote Dubbo service, used only to build the space-separated full area name in
     * getOneUnitServiceStatisticsForAdmin.
     */
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService sysAreaProvideService;

    /**
     * Returns the id of the company's most recently created active-state record from any org, or
     * null when there is none. The raw "limit 1" keeps getOne from seeing more than one row.
     */
    @Override
    public Long getCurCustomerIdByCid(Long cid) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ThirdGjOrgCustomer::getCid, cid)
                    .in(ThirdGjOrgCustomer::getState,
                                    ThirdGjOrgCustomerStateEnum.sign.getValue(),
                                    ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(),
                                    ThirdGjOrgCustomerStateEnum.cancel_refued.getValue()
                                )
                    .orderByDesc(ThirdGjOrgCustomer::getCreateDate)
                    .last("limit 1");
        ThirdGjOrgCustomer customer = this.getOne(queryWrapper);
        if (customer == null) {
            return null;
        }else {
            return customer.getId();
        }
    }

    @Override
    public GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId) {
        return baseMapper.getGjOrjCheckStatistic(orgId);
    }

    @Override
    public List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId) {
        return baseMapper.getGjOrjCompanyAreaList(orgId);
    }

    /**
     * Paginates in memory. The mapper returns every matching row, and the filters below run before
     * slicing, so total and records describe the filtered list. In history mode (type 2) the
     * requested state moves into renewalCustomerState, so the mapper does not filter on contract
     * state and the state is later matched against the attached renewal instead.
     */
    @Override
    public JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param) {
        if (param.getType() == 2) {
            // 历史记录，查询续期合同状态
            param.setRenewalCustomerState(param.getState());
            // 清空state条件
            param.setState(null);
        }
        // This mapper call is not paged; the whole result is held in memory.
        List<GjOrgCompanyListVo> list = baseMapper.getGjOrgCompanyList(param);
        // 设置续期合同状态
        if (!CollectionUtils.isEmpty(list) && param.getOrgId() != null) {
            // Renewal data needs orgId because getRenewalCustomerList filters on it; without orgId
            // the rows get no renewal fields.
            this.setRenewalCustomer(list, param.getOrgId());
        }
        // 历史记录，查询续期合同状态
        if (param.getType() == 2) {
            // Renewal state is attached only when orgId is set, so without orgId history mode
            // keeps no rows. Rows without a renewal record are dropped; with no state filter every
            // other row stays.
            list = list.stream().filter(o -> o.getRenewalCustomerState() != null && (param.getRenewalCustomerState() == null || o.getRenewalCustomerState().equals(param.getRenewalCustomerState().intValue())))
                    .collect(Collectors.toList());
        }
        // 只查询即将到期的企业
        if (param.getHasNearDue() != null && param.getHasNearDue() == 1) {
            // Only the value 1 filters. Any other hasNearDue value, or null, keeps all rows.
            list = list.stream().filter(o -> o.getIsNearDue() != null && o.getIsNearDue().equals(param.getHasNearDue()))
                    .collect(Collectors.toList());
        }
        // 分页
        Integer pageTotal = list.size() % param.getRows() == 0 ? list.size() / param.getRows() : (list.size() / param.getRows() + 1);
        // Page count is size/rows rounded up; for example 23 rows at 10 per page gives 3 pages,
        // and page 3 skips 20 rows and returns the last 3. Pages are 1-based, and a page past the
        // end yields an empty row list.
        List<GjOrgCompanyListVo> rst = list.stream()
                .skip((long) (param.getPage() - 1) * param.getRows())
                .limit(param.getRows()).collect(Collectors.toList());
        // total holds the page count and records holds the filtered row count, not the size of the
        // returned page.
        JqGridData<GjOrgCompanyListVo> jqGridData = new JqGridData<>();
        jqGridData.setTotal(pageTotal);
        jqGridData.setPage(param.getPage());
        jqGridData.setRecords(list.size());
        jqGridData.setRows(rst);
        return jqGridData;
    }

    /**
     * Copies renewal data onto each list row with the same cid. renewalCustomerId and
     * renewalCustomerState are always set, but expireTime is replaced only for renewals in
     * sign_not_effective, cancel_audit, sign or cancel_refued. A renewal in sign_audit or
     * sign_refued therefore does not change the expiry shown. If several renewals match one row,
     * the last one in renewalList wins.
     */
    void setRenewalCustomer(List<GjOrgCompanyListVo> list, Long orgId) {
        // The list's cids limit the renewal query to the companies on this page of data.
        List<Long> cids = list.stream().map(GjOrgCompanyListVo::getCid).collect(Collectors.toList());
        List<ThirdGjOrgCustomer> renewalList = this.getRenewalCustomerList(orgId, cids);
        if (!CollectionUtils.isEmpty(renewalList)) {
            list.forEach(item -> {
                renewalList.forEach(renewal -> {
                    if (item.getCid().equals(renewal.getCid())) {
                        if (renewal.getState().equals(ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue())
                                || renewal.getState().equals(ThirdGjOrgCustomerStateEnum.cancel_audit.getValue())
                                || (renewal.getState().equals(ThirdGjOrgCustomerStateEnum.sign.getValue())
                                || renewal.getState().equals(ThirdGjOrgCustomerStateEnum.cancel_refued.getValue()))
                                ) {
                            // 续期合同有效到期时间与合同终止到期时间（解约通过，解约驳回时记录的到期时间）
                            item.setExpireTime(renewal.getExpireTime());
                        }
                        item.setRenewalCustomerId(renewal.getId());
                        item.setRenewalCustomerState(renewal.getState());
                    }
                });
            });
        }
    }

    /**
     * Variant for entities that sets only expireTime, and only from renewals in the four
     * effective-like states. getNearDueCompanyNumByOrgId uses it so that a company with a pending
     * renewal is judged by the renewal's expiry.
     */
    void setRenewalCustomer2(List<ThirdGjOrgCustomer> list, Long orgId) {
        List<Long> cids = list.stream().map(ThirdGjOrgCustomer::getCid).collect(Collectors.toList());
        List<ThirdGjOrgCustomer> renewalList = this.getRenewalCustomerList(orgId, cids);
        if (!CollectionUtils.isEmpty(renewalList)) {
            list.forEach(item -> {
                renewalList.forEach(renewal -> {
                    if (item.getCid().equals(renewal.getCid())
                            && ((renewal.getState().equals(ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue())
                            || renewal.getState().equals(ThirdGjOrgCustomerStateEnum.cancel_audit.getValue())
                            || renewal.getState().equals(ThirdGjOrgCustomerStateEnum.sign.getValue())
                            || renewal.getState().equals(ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())))) {
                        item.setExpireTime(renewal.getExpireTime());
                    }
                });
            });
        }
    }

    /**
     * Loads the org's type2 records whose signTime is today or later, in any state from
     * sign_not_effective through cancel_refued, grouped by cid. Only the selected columns are
     * filled on the returned entities. The database decides which row represents each cid under
     * the groupBy.
     */
    public List<ThirdGjOrgCustomer> getRenewalCustomerList(Long orgId, List<Long> cids) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(ThirdGjOrgCustomer::getId,
                ThirdGjOrgCustomer::getCid,
                ThirdGjOrgCustomer::getOrgId,
                ThirdGjOrgCustomer::getType,
                ThirdGjOrgCustomer::getSignTime,
                ThirdGjOrgCustomer::getState,
                ThirdGjOrgCustomer::getExpireTime)
                .eq(ThirdGjOrgCustomer::getType, ThirdGjOrgCustomerTypeEnum.type2.getValue())
                .eq(ThirdGjOrgCustomer::getOrgId, orgId)
                .ge(ThirdGjOrgCustomer::getSignTime, LocalDate.now())
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue(), ThirdGjOrgCustomerStateEnum.sign_audit.getValue(), ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.sign_refued.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .groupBy(ThirdGjOrgCustomer::getCid);
        // A null or empty cid list adds no cid condition, so every qualifying renewal of the org
        // is returned.
        if (!CollectionUtils.isEmpty(cids)) {
            queryWrapper.in(ThirdGjOrgCustomer::getCid, cids);
        }
        return this.list(queryWrapper);
    }

    /**
     * Counts active-state records; a null orgId counts across all orgs.
     */
    @Override
    public int getSignedCompanyNumByOrgId(Long orgId) {
        List<ThirdGjOrgCustomer> customerList = getSignedCustomers(orgId);
        // 客户数据
        return CollectionUtils.isEmpty(customerList) ? 0 : customerList.size();
    }

    /**
     * Counts active customers that have no check yet in their current cycle: cycle 1 with
     * firstCheckNum 0, or cycle 2 with secondCheckNum 0. Customers in any other cycle value are
     * not counted.
     */
    @Override
    public int getUnCheckCompanyNumByOrgId(Long orgId) {
        List<ThirdGjOrgCustomer> customerList = this.getCustomerListByOrgId(orgId);
        if (CollectionUtils.isEmpty(customerList)) {
            return 0;
        }
        // 当前周期内尚无检查的客户
        return (int) customerList.stream().filter(customer ->
                (customer.getCurCycle() == 1 && customer.getFirstCheckNum() == 0) || (customer.getCurCycle() == 2 && customer.getSecondCheckNum() == 0)
        ).count();
    }

    /**
     * needCheck is 1 while a check is pending; handleCustomerCheckRelatedStatus sets 0, 1 or 2.
     */
    @Override
    public int getNeedCheckCompanyNumByOrgId(Long orgId) {
        List<ThirdGjOrgCustomer> customerList = getSignedCustomers(orgId);
        if (CollectionUtils.isEmpty(customerList)) {
            return 0;
        }
        // 客户的检查状态 1 检查中 2已完成
        return (int) customerList.stream().filter(customer -> customer.getNeedCheck() == 1).count();
    }

    /**
     * Same count as getNeedCheckCompanyNumByOrgId, but over the admin area scope returned by the
     * mapper.
     */
    @Override
    public int getNeedCheckCompanyNumByAdmin(Long orgId, Long areaId, Integer areaLevel) {
        List<ThirdGjOrgCustomer> customers = this.getCustomersByAdmin(orgId, areaId, areaLevel);
        if (CollectionUtils.isEmpty(customers)) {
            return 0;
        }
        // 客户的检查状态 1 检查中 2已完成
        return (int) customers.stream().filter(customer -> customer.getNeedCheck() == 1).count();
    }

    /**
     * status 0 counts NO_WARNING. Status 1 counts WARNING and OVERDUE_WARNING. Status 2 counts
     * OVERDUE and OVERDUE_WARNING. An OVERDUE_WARNING customer is therefore counted under both 1
     * and 2, and any other status returns the total of active customers.
     */
    @Override
    public int getOverDueCompanyNumByOrgId(Long orgId, Integer status) {
        List<ThirdGjOrgCustomer> customerList = this.getCustomerListByOrgId(orgId);
        if (CollectionUtils.isEmpty(customerList)) {
            return 0;
        }
        // 0：未超期  1：超期预警  2：已超期
        if (status == 0) {
            return (int) customerList.stream().filter(customer ->
                    Objects.equals(customer.getWarningStatus(), GjCustomerWarningStatusEnum.NO_WARNING.getValue())
            ).count();
        }

        if (status == 1) {
            return (int) customerList.stream().filter(customer ->
                            Objects.equals(customer.getWarningStatus(), GjCustomerWarningStatusEnum.WARNING.getValue()) ||
                            Objects.equals(customer.getWarningStatus(), GjCustomerWarningStatusEnum.OVERDUE_WARNING.getValue())
            ).count();
        }
        if (status == 2) {
            return (int) customerList.stream().filter(customer ->
                            Objects.equals(customer.getWarningStatus(), GjCustomerWarningStatusEnum.OVERDUE.getValue()) ||
                            Objects.equals(customer.getWarningStatus(), GjCustomerWarningStatusEnum.OVERDUE_WARNING.getValue())
            ).count();
        }

        return customerList.size();
    }

    /**
     * Selects only id, cid, expireTime and needCheck, so every other field is null on the returned
     * entities.
     */
    private List<ThirdGjOrgCustomer> getSignedCustomers(Long orgId) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(ThirdGjOrgCustomer::getId,ThirdGjOrgCustomer::getCid, ThirdGjOrgCustomer::getExpireTime, ThirdGjOrgCustomer::getNeedCheck);
        queryWrapper.in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
        if (orgId != null) {
            queryWrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId);
        }

        return this.list(queryWrapper);
    }

    /**
     * Counts active customers whose expireTime, after any renewal substitution, falls before now
     * plus 60 days; this includes customers that are already past expiry. For example, an expiry
     * 45 days ahead is counted, and one 90 days ahead is not.
     */
    @Override
    public int getNearDueCompanyNumByOrgId(Long orgId) {
        List<ThirdGjOrgCustomer> customerList = getSignedCustomers(orgId);
        // 设置续期合同状态
        this.setRenewalCustomer2(customerList, orgId);
        if (CollectionUtils.isEmpty(customerList)) {
            return 0;
        }
        // 计算客户过期的时间
        Calendar nearDueLimit = Calendar.getInstance();
        // 当前时间加60天
        nearDueLimit.add(Calendar.DATE, 60);
        return (int) customerList.stream().filter(customer ->
                       nearDueLimit.getTime().getTime() > customer.getExpireTime().getTime()
        ).count();

    }

    /**
     * Same 60-day rule over the admin area scope, without renewal substitution.
     */
    @Override
    public int getNearDueCompanyNumByAdmin(Long orgId, Long areaId, Integer areaLevel) {
        List<ThirdGjOrgCustomer> customerList = this.getCustomersByAdmin(orgId, areaId, areaLevel);
        if (CollectionUtils.isEmpty(customerList)) {
            return 0;
        }
        // 计算客户过期的时间
        Calendar nearDueLimit = Calendar.getInstance();
        // 当前时间加60天
        nearDueLimit.add(Calendar.DATE, 60);
        return (int) customerList.stream().filter(customer ->
                nearDueLimit.getTime().getTime() > customer.getExpireTime().getTime()
        ).count();
    }

    /**
     * Returns full entities, unlike getSignedCustomers; a null orgId returns active records of
     * every org.
     */
    @Override
    public List<ThirdGjOrgCustomer> getCustomerListByOrgId(Long orgId) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
        // 查询有效的客户
        queryWrapper.in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
        if (orgId != null) {
            queryWrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId);
        }
        return this.list(queryWrapper);
    }

    @Override
    public List<ThirdGjOrgCustomer> getCustomersByAdmin(Long orgId, Long areaId, Integer areaLevel) {
        return baseMapper.getCustomersByAdminAreaId(orgId, areaId, areaLevel);
    }

    @Override
    public int getCustomersNumByAdmin(Long orgId, Long areaId, Integer areaLevel) {
        List<ThirdGjOrgCustomer> customers = getCustomersByAdmin(orgId, areaId, areaLevel);
        return CollectionUtils.isEmpty(customers) ? 0 : customers.size();
    }

    /**
     * Assembles the org-side view from several sources: the customer record, the company base
     * info, the reform risk counts, the total check count, the cancellable record count, the
     * renewal eligibility flag, the second-check start date and the remaining contract days.
     */
    @Override
    public GjOrgCustomerStatisticVo getCustomerStatisticForGjOrj(Long customerId) {
        GjOrgCustomerStatisticVo rst = new GjOrgCustomerStatisticVo();

        ThirdGjOrgCustomer customer = getById(customerId);
        CompanyInfoVo companyBaseInfo = baseMapper.getCompanyBaseInfo(customer.getCid());
        ReformStasticsVo reformStatisticsByCid = reformItemBasicMapper.getReformStatisticsByCid(customer.getCid());
        rst.setCid(customer.getCid());
        rst.setUnitName(companyBaseInfo.getName());
        rst.setAddress(companyBaseInfo.getWorkAddress());
        // Null contract year and cycle are passed here, whereas handleCustomerCheckRelatedStatus
        // passes the current ones.
        rst.setCheckedTotalNum(infoService.getCheckNumByCustomer(customerId, null, null));
        rst.setFirstCheckStatus(customer.getFirstCheckStatus());
        rst.setSecondCheckStatus(customer.getSecondCheckStatus());

        rst.setUnAcceptRiskNum(reformStatisticsByCid.getUnacceptRiskNum());
        rst.setUnReformRiskNum(reformStatisticsByCid.getUnReformRiskNum());
        rst.setState(customer.getState());
        rst.setWarningStatus(customer.getWarningStatus());
        // Counts by company rather than by record, so records from other orgs with the same cid
        // are included.
        rst.setCanCancelCustomerNum(getCanCancelCustomerNum(customer.getCid()));
        // True when the latest effective contract with this org is due within 60 days and is not
        // in cancel_audit.
        rst.setCheckContinueGjOrgCustomer(this.checkContinueGjOrgCustomer(customer.getCid(), customer.getOrgId()));
        rst.setSecondCheckStartDate(calSecondCheckStartDateByCustomer(customer));
        // 设置剩余签约时间
        List<JurisdictionalUnitListAdminVo> remainingSigningTimeList = baseMapper.countRemainingSigningTime(Arrays.asList(customer.getCid()));
        // Expiration days stay unset when the mapper returns no row for the company.
        if (!CollectionUtils.isEmpty(remainingSigningTimeList)) {
            rst.setExpirationDays(remainingSigningTimeList.get(0).getRemainingSigningTime());
        }
        return rst;
    }

    /**
     * Company-side view. It carries ids, type and state, and it leaves out the company base info,
     * the cancellable count and the renewal flag.
     */
    @Override
    public CompanyCustomerStatisticVo getCustomerStatisticForCompany(Long customerId) {
        CompanyCustomerStatisticVo rst = new CompanyCustomerStatisticVo();

        ThirdGjOrgCustomer customer = getById(customerId);
        ReformStasticsVo reformStatisticsByCid = reformItemBasicMapper.getReformStatisticsByCid(customer.getCid());

        rst.setCustomerId(customerId);
        rst.setOrgId(customer.getOrgId());
        rst.setGjOrgId(customer.getGjOrgId());
        rst.setCheckedTotalNum(infoService.getCheckNumByCustomer(customerId, null, null));
        rst.setFirstCheckStatus(customer.getFirstCheckStatus());
        rst.setSecondCheckStatus(customer.getSecondCheckStatus());
        rst.setUnAcceptRiskNum(reformStatisticsByCid.getUnacceptRiskNum());
        rst.setUnReformRiskNum(reformStatisticsByCid.getUnReformRiskNum());
        rst.setWarningStatus(customer.getWarningStatus());
        rst.setType(customer.getType());
        rst.setState(customer.getState());
        rst.setSecondCheckStartDate(calSecondCheckStartDateByCustomer(customer));
        // 设置剩余签约时间
        List<JurisdictionalUnitListAdminVo> remainingSigningTimeList = baseMapper.countRemainingSigningTime(Arrays.asList(customer.getCid()));
        if (!CollectionUtils.isEmpty(remainingSigningTimeList)) {
            rst.setExpirationDays(remainingSigningTimeList.get(0).getRemainingSigningTime());
        }
        return rst;
    }

    /**
     * Gives the first day of the second half of the current contract year. The date is signTime
     * plus (curContractYear - 1) years, plus 6 months, plus 1 day; for example, contract year 2
     * gives sign day plus 1 year, 6 months and 1 day. Calendar clamps month ends, so a month-end
     * sign day can land on a shorter month's last day. The result is null when the cycle is null
     * or already 2.
     */
    private Date calSecondCheckStartDateByCustomer(ThirdGjOrgCustomer customer) {
        // 客户当前周期不为空且尚未进入二检周期时，计算二检起始时间
        if (customer.getCurCycle()!=null && customer.getCurCycle()!=2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(customer.getSignTime());
            // 定位到当前合同年的起始日
            calendar.add(Calendar.YEAR,customer.getCurContractYear()-1);
            // 加半年再加一天
            calendar.add(Calendar.MONTH, 6);
            calendar.add(Calendar.DATE, 1);
            return calendar.getTime();
        }
        return null;
    }

    /**
     * With an id, one customer is refreshed; with null, every active-state customer is. The whole
     * batch is updated inside the transaction.
     */
    @Override
    @Transactional
    public void searchAndUpdateCustomerAboutCheck(Long customerId) {
        if (null != customerId) {
            ThirdGjOrgCustomer customer = this.getById(customerId);
            // If no auto-created check exists for the current year and cycle, the handler changes
            // nothing and the record is written back as loaded.
            this.handleCustomerCheckRelatedStatus(customer);
            this.updateById(customer);
        } else {
            LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ThirdGjOrgCustomer::getState,
                            ThirdGjOrgCustomerStateEnum.sign.getValue(),
                            ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(),
                            ThirdGjOrgCustomerStateEnum.cancel_refued.getValue()
                    );
            List<ThirdGjOrgCustomer> customerList = this.list(queryWrapper);
            customerList.forEach(this::handleCustomerCheckRelatedStatus);
            this.updateBatchById(customerList);
        }
    }

    /**
     * Marks contracts as ended by expiry. cancelTime is set to the contract's expireTime, not to
     * the current time. The single-id path does this without checking the expiry, while the batch
     * path relies on the mapper to select the rows.
     */
    @Override
    @Transactional
    public void searchAndUpdateCustomerAboutState(Long customerId) {
        if (null != customerId) {
            ThirdGjOrgCustomer customer = this.getById(customerId);
            customer.setState(ThirdGjOrgCustomerStateEnum.cancel.getValue());
            customer.setUnsignType(ThirdGjOrgCustomerUnsignTypeEnum.EXPIRE.getValue());
            customer.setCancelTime(customer.getExpireTime());
            this.updateById(customer);
        } else {
            // Each selected row gets state cancel, unsign type EXPIRE and cancelTime equal to its
            // expireTime before the single batch update.
            List<ThirdGjOrgCustomer> customerList = baseMapper.searchNeedChangeCustomerState();
            customerList.stream().forEach(customer -> {
                customer.setState(ThirdGjOrgCustomerStateEnum.cancel.getValue());
                customer.setUnsignType(ThirdGjOrgCustomerUnsignTypeEnum.EXPIRE.getValue());
                customer.setCancelTime(customer.getExpireTime());
            });
            this.updateBatchById(customerList);
        }
    }

    /**
     * With an id, both handlers run unconditionally on that customer. In batch mode the mapper
     * rows are split into customers whose year or half-cycle has ended and customers whose sign
     * day is today.
     */
    @Override
    @Transactional
    public void searchAndUpdateCustomerAboutCur(Long customerId) {
        LocalDate nowDate = LocalDate.now();
        if (null != customerId) {
            ThirdGjOrgCustomer customer = this.getById(customerId);
            this.handleCustomerCurRelatedStatus(customer, nowDate);
            this.handleCustomerCurStatus2(customer, nowDate);
            this.updateById(customer);
        } else {
            List<ThirdGjOrgCustomer> customerList = baseMapper.searchNeedChangeCustomerCur();
            // 大于存续期,大于6个月
            List<ThirdGjOrgCustomer> cycleEndedCustomers = customerList.stream().filter(c -> nowDate.isAfter(c.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusYears(c.getCurContractYear())) ||
                    nowDate.isAfter(c.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusMonths(12L *(c.getCurContractYear()-1) + 6L *(c.getCurCycle())))
            ).collect(Collectors.toList());
            // A row qualifies when today is past signTime plus curContractYear years, or past
            // signTime plus 12*(year-1) + 6*cycle months. For example, year 1 with cycle 1 has a
            // threshold of sign plus 6 months, so the day after that qualifies. Each handler call
            // also saves a new auto check.
            cycleEndedCustomers.stream().forEach(customer -> this.handleCustomerCurRelatedStatus(customer, nowDate));
            this.updateBatchById(cycleEndedCustomers);

            // 当前时间等于签约时间
            List<ThirdGjOrgCustomer> signDayCustomers = customerList.stream().filter(c -> nowDate.isEqual(c.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
            ).collect(Collectors.toList());
            // Only rows whose signTime date equals today. The handler creates the year-1
            // first-cycle check unless one already exists.
            signDayCustomers.stream().forEach(customer -> this.handleCustomerCurStatus2(customer, nowDate));
            this.updateBatchById(signDayCustomers);
        }
    }


    /**
     * Activates renewals whose signTime has arrived. A renewal is dropped while the company has
     * any valid active-state record; otherwise it becomes sign, is shown and starts its first
     * check. The surviving renewals are then written and handed over for check creation.
     */
    @Override
    @Transactional
    public void searchAndUpdateCustomerAboutUpdateNotEffect() {
        List<ThirdGjOrgCustomer> customerList = getNotEffectCustomerList();
        if (!CollectionUtils.isEmpty(customerList)) {
            // An explicit iterator is used so that rows can be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<ThirdGjOrgCustomer> iterator = customerList.iterator();
            while (iterator.hasNext()) {
                ThirdGjOrgCustomer customer = iterator.next();
                // 判断是否影响其他机构的服务
                if (this.isExistsActiveGjOrgCustomer(customer.getOrgId(), customer.getCid())) {
                    iterator.remove();
                } else {
                    customer.setState(ThirdGjOrgCustomerStateEnum.sign.getValue());
                    customer.setIsShowData(1);
                    customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
                }
            }
        }

        if (!CollectionUtils.isEmpty(customerList)) {
            List<Long> cids = customerList.stream().map(ThirdGjOrgCustomer::getCid).collect(Collectors.toList());
            // The order matters. This first writes isShowData 0 to every valid record of these
            // companies, including the stored copies of these renewals. The batch update then
            // writes the in-memory renewals with isShowData 1, so only the renewals stay shown.
            // Reversing the two calls would hide them.
            this.updateCustomerIsShowData(cids);
            this.updateBatchById(customerList);

            // 创建检查单
            thirdGjCheckProviderToSupervise.addAutoCreateCheck(customerList);
        }
    }

    /**
     * Selects valid, hidden (isShowData 0) type2 records in sign_not_effective, cancel_audit or
     * cancel_refued whose signTime is not after the current moment.
     */
    public List<ThirdGjOrgCustomer> getNotEffectCustomerList() {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES)
                .eq(ThirdGjOrgCustomer::getIsShowData, 0)
                .eq(ThirdGjOrgCustomer::getType, ThirdGjOrgCustomerTypeEnum.type2.getValue())
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .le(ThirdGjOrgCustomer::getSignTime, new Date());
        return this.list(queryWrapper);
    }

    @Override
    public List<CompanyAreaChangedVo> selectAreaChanged(LocalDate date, Long cid) {
        return baseMapper.selectAreaChanged(date, cid);
    }

    /**
     * Recomputes the contract year from the Period between the sign date and today. The customer
     * moves to the second cycle only when the contract year is unchanged and more than six months
     * have passed (six months plus at least one day, or seven or more months). In every other case
     * it resets to the first cycle. For example, stored year 1 and today at sign plus 6 months and
     * 3 days gives Period 0y6m3d, so the year stays 1 and the cycle becomes second. Today at sign
     * plus 1 year and 2 days gives year 2, so the cycle is first.
     */
    private void handleCustomerCurRelatedStatus(ThirdGjOrgCustomer customer, LocalDate nowDate) {
        // 当前合同周期和合同年
        LocalDate signDate = customer.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Period between = Period.between(signDate, nowDate);
        int years = between.getYears();
        int months = between.getMonths();
        int days = between.getDays();
        // 表示当前是第几个合同年
        int curYear = years + 1;
        int beforeYear = customer.getCurContractYear();
        int beforeCycle = customer.getCurCycle();
        customer.setCurContractYear(curYear);
        // 同一合同年内已超过半年，进入二检周期
        if (beforeYear == curYear && (months == 6 && days > 0 || months> 6)) {
            customer.setCurCycle(GjCustomerCycleEnum.SECOND.getValue());
            customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
            // 设置为检查中标识
            customer.setNeedCheck(1);
            // 把一检设置为未完成
            if (customer.getFirstCheckStatus().equals(GjCustomerCheckStatusEnum.CHECKING.getValue())) {
                // The first check is marked incomplete only if it was still in progress; a
                // finished first check keeps its status.
                customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.INCOMPLETE.getValue());
            }
        } else {
            customer.setCurCycle(GjCustomerCycleEnum.FIRST.getValue());
            customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
            customer.setNeedCheck(1);
        }

        // A new auto-created check in CHECKING status is built and saved on every call.
        ThirdGjCheckInfo info = new ThirdGjCheckInfo();
        info.setOrgId(customer.getOrgId());
        info.setCid(customer.getCid());
        info.setUnitName(customer.getUnitName());
        info.setCustomerId(customer.getId());
        info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
        info.setCreateSignTime(customer.getSignTime());
        info.setIsAutoCreate(GjCustomerAutoCreateEnum.IS_AUTO.getValue());

        // A new contract year names the check after the first cycle. LocalDate prints as
        // yyyy-MM-dd, so the name reads as the sign date followed by the contract year and the
        // cycle name.
        if (beforeYear != curYear) {
            // 设置检查单名称
            info.setCheckName(String.format("%s合同-服务周期%s-%s服务-系统自动创建", signDate, curYear, GjCustomerCycleEnum.getName(GjCustomerCycleEnum.FIRST.getValue())));
            info.setCreateContractYear(curYear);
            // 一检
            info.setCreateCycle(GjCustomerCycleEnum.FIRST.getValue());
        }

        // 创建二检-检查单
        if(beforeYear == curYear && (months == 6 && days > 0 || months>6)){
            // 设置检查单名称
            info.setCheckName(String.format("%s合同-服务周期%s-%s服务-系统自动创建", signDate, curYear, GjCustomerCycleEnum.getName(GjCustomerCycleEnum.SECOND.getValue())));
            info.setCreateContractYear(curYear);
            // 二检
            info.setCreateCycle(GjCustomerCycleEnum.SECOND.getValue());
        }
        infoService.save(info);
    }

    /**
     * Sign-day handling. It sets the first check to CHECKING and creates the contract-year-1
     * first-cycle auto check only when none exists, so repeated runs on the same day do not
     * duplicate it. curCycle and needCheck are left untouched.
     */
    private void handleCustomerCurStatus2(ThirdGjOrgCustomer customer, LocalDate nowDate) {
        // 当前合同周期和合同年
        LocalDate signDate = customer.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
            ThirdGjCheckInfo autoCreateCheck = infoService.getAutoCreateCheckByCustomer(customer.getId(), 1, GjCustomerCycleEnum.FIRST.getValue());
        if (autoCreateCheck == null) {
            ThirdGjCheckInfo info = new ThirdGjCheckInfo();
            info.setOrgId(customer.getOrgId());
            info.setCid(customer.getCid());
            info.setUnitName(customer.getUnitName());
            info.setCustomerId(customer.getId());
            info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
            info.setCreateSignTime(customer.getSignTime());
            info.setIsAutoCreate(GjCustomerAutoCreateEnum.IS_AUTO.getValue());
            info.setCheckName(String.format("%s合同-服务周期%s-%s服务-系统自动创建", signDate, 1, GjCustomerCycleEnum.getName(GjCustomerCycleEnum.FIRST.getValue())));
            info.setCreateContractYear(1);
            // 一检
            info.setCreateCycle(GjCustomerCycleEnum.FIRST.getValue());
            infoService.save(info);
        }


    }

    /**
     * Mirrors the status of the auto-created check for the current year and cycle onto the
     * customer, and refreshes the check count and warning status. In the first cycle, NOT_STARTED
     * gives CHECKING with needCheck 0, CHECKING gives needCheck 1, and DONE or END gives DONE with
     * needCheck 2. In the second cycle, NOT_STARTED gives needCheck 1 instead. Any other check
     * status changes only the count and warning status.
     */
    private void handleCustomerCheckRelatedStatus(ThirdGjOrgCustomer customer) {
        ThirdGjCheckInfo autoCreateCheck = infoService.getAutoCreateCheckByCustomer(customer.getId(), customer.getCurContractYear(), customer.getCurCycle());
        if (autoCreateCheck == null) {
            // Without an auto check, even the warning status and count are left as they were.
            return;
        }
        Integer checkNum = infoService.getCheckNumByCustomer(customer.getId(), customer.getCurContractYear(), customer.getCurCycle());
        customer.setWarningStatus(infoService.getCustomerWarningStatusByCustomerId(customer.getId()));
        if (Objects.equals(customer.getCurCycle(), GjCustomerCycleEnum.FIRST.getValue())) {
            customer.setFirstCheckNum(checkNum);
            if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.NOT_STARTED.getCode())) {
                customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
                customer.setNeedCheck(0);
            } else if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.CHECKING.getCode())) {
                customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
                customer.setNeedCheck(1);
            } else if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.DONE.getCode()) || Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.END.getCode())) {
                customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.DONE.getValue());
                customer.setNeedCheck(2);
            }
        } else if (Objects.equals(customer.getCurCycle(), GjCustomerCycleEnum.SECOND.getValue())) {
            customer.setSecondCheckNum(checkNum);
            if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.NOT_STARTED.getCode())) {
                customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
                customer.setNeedCheck(1);
            } else if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.CHECKING.getCode())) {
                customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
                customer.setNeedCheck(1);
            } else if (Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.DONE.getCode()) || Objects.equals(autoCreateCheck.getCheckStatus(), CheckStatusEnums.END.getCode())) {
                customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.DONE.getValue());
                customer.setNeedCheck(2);
            }
        }
    }

    @Override
    public HomeData getHomeData(Long orgId, Date date) {
        return baseMapper.getHomeData(orgId, date);
    }

    /**
     * Issues a single UPDATE that matches the id only while isValid is true. A missing or invalid
     * record is updated silently as zero rows.
     */
    @Override
    public void updateStateById(Long id, Integer state) {
        LambdaUpdateWrapper<ThirdGjOrgCustomer> lambdaUpdateWrapper = Wrappers.lambdaUpdate();
        lambdaUpdateWrapper.eq(ThirdGjOrgCustomer::getId, id)
                .eq(ThirdGjOrgCustomer::getIsValid,true)
                .set(ThirdGjOrgCustomer::getState, state);
        this.update(lambdaUpdateWrapper);
    }

    /**
     * For cancel audits, PASS ends the contract at once and any other result gives cancel_refued.
     * For sign audits, a first contract (type 1) that passes is guarded against an existing active
     * contract for the company. A renewal (type 2) that passes becomes sign_not_effective. Every
     * other case stores the submitted result value as the state.
     */
    @Override
    @Transactional
    public ThirdGjOrgCustomer orgSignCompAudit(GjOrgSignCompAuditParam param) {
        ThirdGjOrgCustomer orgCustomer = this.getById(param.getGjOrgCustomerId());
        if (param.getSignType().equals(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())) {
            if (param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
                orgCustomer.setState(ThirdGjOrgCustomerStateEnum.cancel.getValue());
                orgCustomer.setUnsignType(ThirdGjOrgCustomerUnsignTypeEnum.CANCEL.getValue());
                // 解约通过，即时生效，立即设置终止日期
                orgCustomer.setCancelTime(new Date());
            } else {
                orgCustomer.setState(ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
            }
        } else if (param.getSignType().equals(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_sign.getValue())) {
            if (param.getType() == 1 && param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
                // 初检审核通过，判断以前是否有其他机构的服务
                if (this.isExistsActiveGjOrgCustomer(orgCustomer.getOrgId(), orgCustomer.getCid())) {
                    // Thrown before anything is written for this audit.
                    throw new ServiceException("该企业已被签约！");
                } else {
                    orgCustomer.setConcludeTime(new Date());
                    orgCustomer.setIsShowData(1);
                    // 判断企业首次检查状态与检查状态
                    this.initCustomerCheckStatusForAudit(orgCustomer);
                    // This hides all of the company's valid records in storage. The updateById
                    // below then writes this record with isShowData 1, so it is the one left
                    // visible.
                    this.updateCustomerIsShowData(Collections.singletonList(orgCustomer.getCid()));
                }
            }
            // A type 1 pass also reaches the else branch of this if, so its state becomes the PASS
            // result value.
            if (param.getType() == 2 && param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
                // 续期合同审核通过
                orgCustomer.setState(ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue());
                orgCustomer.setConcludeTime(new Date());
                initCustomerCheckStatusForAudit(orgCustomer);
            } else {
                orgCustomer.setState(param.getState());
            }
        }
        this.updateById(orgCustomer);

        // 增加审核日志记录
        ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog()
                .setType(param.getSignType())
                .setBusinessId(param.getGjOrgCustomerId())
                .setOptPeople(param.getOptPeople())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_sign_opt_2.getOptValue())
                .setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_2.getOptName())
                .setOptDesc(param.getReason());
        // The log defaults to sign option 2, and RETURNED switches it to option 3. For cancel
        // audits the cancel options then replace these for PASS and RETURNED.
        if (param.getState().equals(ThirdGjOrgAuditResultEnum.RETURNED.getValue())) {
            log.setOptValue(ThirdGjOrgAuditOptEnum.customer_sign_opt_3.getOptValue());
            log.setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_3.getOptName());
        }
        if (param.getSignType().equals(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())) {
            if (param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
                log.setOptValue(ThirdGjOrgAuditOptEnum.customer_cancel_opt_2.getOptValue());
                log.setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_2.getOptName());
            }
            if (param.getState().equals(ThirdGjOrgAuditResultEnum.RETURNED.getValue())) {
                log.setOptValue(ThirdGjOrgAuditOptEnum.customer_cancel_opt_3.getOptValue());
                log.setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_3.getOptName());
            }
        }
        auditLogService.save(log);

        return orgCustomer;
    }

    /**
     * Cancels the contract together with its pending renewals (same org and company, type2,
     * sign_not_effective), stamps each with now, and writes one audit log per record. It returns
     * null when the id is not found, and it does not check the current state.
     */
    @Override
    @Transactional
    public ThirdGjOrgCustomer cancelSignByAdmin(Long gjOrgCustomerId, String optPeople) {
        ThirdGjOrgCustomer orgCustomer = this.getById(gjOrgCustomerId);
        if (orgCustomer == null) {
            return null;
        }
        // 附属的续签合同客户企业信息
        List<ThirdGjOrgCustomer> customerList = this.getRenewalCustomerList(orgCustomer.getOrgId(), orgCustomer.getCid());
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        // The main record is appended, so the batch update and the logs cover it along with the
        // renewals.
        customerList.add(orgCustomer);
        customerList.forEach(customer -> {
            customer.setState(ThirdGjOrgCustomerStateEnum.cancel.getValue());
            customer.setUnsignType(ThirdGjOrgCustomerUnsignTypeEnum.ADMIN_CANCEL.getValue());
            // 监管解约即时生效，立即设置终止日期
            customer.setCancelTime(new Date());
            // 增加审核日志记录
            ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog()
                    .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())
                    .setBusinessId(customer.getId())
                    .setOptPeople(optPeople)
                    .setOptDesc("监管解约")
                    .setOptValue(ThirdGjOrgAuditOptEnum.customer_cancel_opt_2.getOptValue())
                    .setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_2.getOptName());
            auditLogs.add(log);
        });
        this.updateBatchById(customerList);
        auditLogService.saveBatch(auditLogs);

        return orgCustomer;
    }


    /**
     * 获取附属的续签合同客户企业信息
     *
     * @param orgId
     * @param cid
     * @return
     */
    public List<ThirdGjOrgCustomer> getRenewalCustomerList(Long orgId, Long cid) {
        // Unlike the list overload, this has no signTime condition and matches only valid
        // sign_not_effective renewals.
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId)
                .eq(ThirdGjOrgCustomer::getCid, cid)
                .eq(ThirdGjOrgCustomer::getIsValid, true)
                .eq(ThirdGjOrgCustomer::getType, ThirdGjOrgCustomerTypeEnum.type2.getValue())
                .eq(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue());
        return baseMapper.selectList(wrapper);
    }

    @Override
    public ThirdGjOrgCustomer getLastGjOrgCustomer(Long orgId, Long cid) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId)
                .eq(ThirdGjOrgCustomer::getCid, cid)
                .eq(ThirdGjOrgCustomer::getIsValid, true)
                .orderByDesc(ThirdGjOrgCustomer::getId)
                .last("limit 1");
        return baseMapper.selectOne(wrapper);
    }

    /**
     * Prefers the newest type2 renewal in sign_not_effective, cancel_audit or cancel_refued. Only
     * when none exists does it fall back to the newest record of any type in sign, cancel_audit or
     * cancel_refued.
     */
    @Override
    public ThirdGjOrgCustomer getLastEffectiveGjOrgCustomer(Long orgId, Long cid) {
        ThirdGjOrgCustomer rst = null;
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId)
                .eq(ThirdGjOrgCustomer::getCid, cid)
                .eq(ThirdGjOrgCustomer::getType, ThirdGjOrgCustomerTypeEnum.type2.getValue())
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .eq(ThirdGjOrgCustomer::getIsValid, true)
                .orderByDesc(ThirdGjOrgCustomer::getCreateDate)
                .last("limit 1");
        rst = this.getOne(wrapper);
        // 没有续期合同时，查询最近的有效合同
        if (rst == null) {
            // clear() drops the earlier conditions, ordering and limit so the fallback query is
            // built from scratch.
            wrapper.clear();
            wrapper.eq(ThirdGjOrgCustomer::getOrgId, orgId)
                    .eq(ThirdGjOrgCustomer::getCid, cid)
                    .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                    .eq(ThirdGjOrgCustomer::getIsValid, true)
                    .orderByDesc(ThirdGjOrgCustomer::getCreateDate)
                    .last("limit 1");
            rst = this.getOne(wrapper);
        }
        return rst;
    }

    /**
     * Uses the scope rows as the result list and copies the counters and fullname from the row
     * with the same areaId. Scope rows without a match keep their own values. Collectors.toMap
     * throws IllegalStateException if the statistics list repeats an areaId.
     */
    @Override
    public List<UnitServiceAreaStatisticsAdminVo> getUnitServiceAreaStatisticsListForAdmin(UnitServcieAreaStatisticsListParam param) {
        List<UnitServiceAreaStatisticsAdminVo> scopeList = baseMapper.getServiceScopeStatisticsListForAdmin(param);
        List<UnitServiceAreaStatisticsAdminVo> voList = baseMapper.getUnitServiceAreaStatisticsListForAdmin(param);
        Map<Long, UnitServiceAreaStatisticsAdminVo> voMap = voList.stream().collect(Collectors.toMap(v -> v.getAreaId(), v -> v));
        for (UnitServiceAreaStatisticsAdminVo scope: scopeList) {
            scope.setBelongType(param.getBelongType());
            if (voMap.containsKey(scope.getAreaId())) {
                UnitServiceAreaStatisticsAdminVo vo = voMap.get(scope.getAreaId());
                scope.setContractedUnitNum(vo.getContractedUnitNum());
                scope.setUnservicedUnitNum(vo.getUnservicedUnitNum());
                scope.setAlarmUnitNum(vo.getAlarmUnitNum());
                scope.setAboutToExpireUnitNum(vo.getAboutToExpireUnitNum());
                scope.setUpperHalfCycleServicedUnitNum(vo.getUpperHalfCycleServicedUnitNum());
                scope.setLowerHalfCycleServicedUnitNum(vo.getLowerHalfCycleServicedUnitNum());
                scope.setUpperHalfCycleUnitNum(vo.getUpperHalfCycleUnitNum());
                scope.setLowerHalfCycleUnitNum(vo.getLowerHalfCycleUnitNum());
                scope.setFullname(vo.getFullname());
            }
        }
        // 二级区域且包含市本级单位时，在首行追加市本级统计
        if (param.getAreaLevel() == 2 && param.getIncludeBelongType() != null && CompanyBelongTypeEnum.SHI.getValue().equals(param.getIncludeBelongType())) {
            UnitServcieAreaStatisticsTotalParam totalParam = new UnitServcieAreaStatisticsTotalParam();
            totalParam.setAreaId(param.getAreaId());
            totalParam.setAreaLevel(param.getAreaLevel());
            totalParam.setIfIncludeLt3Unit(param.getIfIncludeLt3Unit());
            totalParam.setBelongType(param.getIncludeBelongType());
            UnitServiceAreaStatisticsAdminVo otherVo = this.getUnitServiceAreaStatisticsTotalForAdmin(totalParam);
            if (otherVo == null) {
                otherVo = new UnitServiceAreaStatisticsAdminVo();
            }
            otherVo.setAreaName("市本级");
            otherVo.setBelongType(param.getIncludeBelongType());
            otherVo.setAreaId(param.getAreaId());
            otherVo.setAreaLevel(param.getAreaLevel());
            List<UnitServiceAreaStatisticsAdminVo> temp = new ArrayList<>();
            temp.add(otherVo);
            temp.addAll(scopeList);
            scopeList = temp;
        }
        return scopeList;
    }

    /**
     * Org and gj counts are added only when belongType is null or NO; latestUpdateTime is always
     * set to the current time.
     */
    @Override
    public UnitServiceAreaStatisticsAdminVo getUnitServiceAreaStatisticsTotalForAdmin(UnitServcieAreaStatisticsTotalParam param) {
        UnitServiceAreaStatisticsAdminVo unitServiceAreaStatisticsTotal = baseMapper.getUnitServiceAreaStatisticsTotalForAdmin(param);
        if (param.getBelongType() == null || CompanyBelongTypeEnum.NO.getValue().equals(param.getBelongType())) {
            UnitServiceAreaStatisticsAdminVo scope = baseMapper.getServiceScopeStatisticsTotal(param);
            if (scope != null) {
                unitServiceAreaStatisticsTotal.setOrgNum(scope.getOrgNum());
                unitServiceAreaStatisticsTotal.setGjNum(scope.getGjNum());
            }
        }
        unitServiceAreaStatisticsTotal.setLatestUpdateTime(new Date());
        return unitServiceAreaStatisticsTotal;
    }

    /**
     * startPage binds to the next query only, which is the mapper call below; the later
     * countRemainingSigningTime query runs unpaged. The cast to Page relies on PageHelper
     * returning a Page from the intercepted query. Remaining days are fetched only for the cids on
     * the current page.
     */
    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getSignedUnitListForAdmin(JurisdictionalUnitListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        List<JurisdictionalUnitListAdminVo> signedUnitListForAdmin = baseMapper.getSignedUnitListForAdmin(param);
        // 处理合同剩余到期时间
        if (!CollectionUtils.isEmpty(signedUnitListForAdmin)) {
            List<Long> cidList = signedUnitListForAdmin.stream().map(v -> v.getCid()).collect(Collectors.toList());
            List<JurisdictionalUnitListAdminVo> remainingSigningTimeList = baseMapper.countRemainingSigningTime(cidList);
            if (!CollectionUtils.isEmpty(remainingSigningTimeList)) {
                // toMap throws on a repeated cid in the remaining-time rows.
                Map<Long, Integer> remainingSigningTimeMap = remainingSigningTimeList.stream().collect(Collectors.toMap(v -> v.getCid(), v -> v.getRemainingSigningTime()));
                for (JurisdictionalUnitListAdminVo vo : signedUnitListForAdmin) {
                    if (remainingSigningTimeMap.containsKey(vo.getCid())) {
                        vo.setRemainingSigningTime(remainingSigningTimeMap.get(vo.getCid()));
                    }
                }
            }
        }
        return new JqGridData<>((Page<JurisdictionalUnitListAdminVo>) signedUnitListForAdmin, param);
    }

    /**
     * Same paging pattern: startPage must directly precede the single mapper call, or the cast to
     * Page fails.
     */
    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getHasOnceSignedUnitListForAdmin(JurisdictionalUnitListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        List<JurisdictionalUnitListAdminVo> list = baseMapper.getHasOnceSignedUnitListForAdmin(param);
        return new JqGridData<>((Page<JurisdictionalUnitListAdminVo>) list, param);
    }

    /**
     * Returns null when the unit has no statistics row, though the remaining-time query still
     * runs. Risk counts, remaining days and the full area name are added only to an existing row.
     */
    @Override
    public OnUnitServiceStatisticsAdminVo getOneUnitServiceStatisticsForAdmin(OnUnitServiceStatisticsParam param) {
        OnUnitServiceStatisticsAdminVo vo = baseMapper.getOneUnitServiceStatisticsForAdmin(param);
        List<JurisdictionalUnitListAdminVo> remainingSigningTimeList = baseMapper.countRemainingSigningTime(Arrays.asList(param.getCid()));
        if (vo != null) {
            OnUnitServiceStatisticsAdminVo voRisk = baseMapper.getOneUnitServiceRiskStatisticsForAdmin(param);
            if (voRisk != null) {
                vo.setToBeRectifiedNum(voRisk.getToBeRectifiedNum());
                vo.setToBeAcceptedNum(voRisk.getToBeAcceptedNum());
            }

            if (!CollectionUtils.isEmpty(remainingSigningTimeList)) {
                vo.setRemainingSigningTime(remainingSigningTimeList.get(0).getRemainingSigningTime());
            }
            // 设置地址
            String fullAreaName = sysAreaProvideService.getFullAreaName(vo.getAreaId(), " ");
            vo.setAreaAddress(fullAreaName);
        }
        return vo;
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getSigningApplicationUnitListForAdmin(JurisdictionalUnitListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        // The mapper call inside the constructor is the first query after startPage, so it is the
        // one paged.
        return new JqGridData<>((Page<JurisdictionalUnitListAdminVo>) baseMapper.getSigningApplicationUnitListForAdmin(param), param);
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getTerminationApplicationUnitListForAdmin(JurisdictionalUnitListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<JurisdictionalUnitListAdminVo>) baseMapper.getTerminationApplicationUnitListForAdmin(param), param);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> getGjOrgCustomerListData(GjOrgCustomerQueryParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<CompanyCustomerHistoryListVo>) baseMapper.getGjOrgCustomerList(param), param);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<CompanyCustomerHistoryListVo>) baseMapper.getSigningRecordsForOneUnit(param), param);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<CompanyCustomerHistoryListVo>) baseMapper.listCustomerHistoryForCompany(param), param);
    }

    @Override
    public JqGridData<GjOrgSignCompHistoryVo> listCustomerHistoryForOrj(CompanyCustomerSearchParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<GjOrgSignCompHistoryVo>) baseMapper.listCustomerHistoryForOrj(param), param);
    }

    /**
     * setIfIncludeLt3Unit(1) changes the caller's param after the signed count. The application
     * and termination counts therefore use 1 while the signed count uses the caller's value, and
     * the caller sees the param changed.
     */
    @Override
    public JurisdictionalUnitTabStatisticsAdminVo getJurisdictionalUnitTabStatistics(JurisdictionalUnitListParam param) {
        JurisdictionalUnitTabStatisticsAdminVo vo = new JurisdictionalUnitTabStatisticsAdminVo();
        // 已签约
        vo.setSigned(baseMapper.getJurisdictionalUnitSignedTabForAdmin(param));
        // 申请
        param.setIfIncludeLt3Unit(1);
        vo.setApplication(baseMapper.getJurisdictionalUnitApplicationTabForAdmin(param));
        // 终止
        vo.setTermination(baseMapper.getJurisdictionalUnitTerminationTabForAdmin(param));
        return vo;
    }

    /**
     * Narrows active valid records of the org by the org's level. Level 3 uses belongType NO and
     * areaId3, level 2 uses belongType 2 and areaId2, and level 1 uses belongType 1 and areaId1.
     * For levels 1 and 2 the level number itself is the belongType value, and any other level adds
     * no area filter.
     */
    @Override
    public List<ThirdGjOrgCustomer> getCustomersByGjOrg(ThirdGjOrg gjOrg) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES).eq(ThirdGjOrgCustomer::getOrgId, gjOrg.getOrgId())
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
        if (gjOrg.getLevel() == 3) {
            queryWrapper.eq(ThirdGjOrgCustomer::getBelongType, CompanyBelongTypeEnum.NO.getValue())
                    .eq(ThirdGjOrgCustomer::getAreaId3, gjOrg.getAreaId());
        }
        if (gjOrg.getLevel() == 2) {
            queryWrapper.eq(ThirdGjOrgCustomer::getBelongType, gjOrg.getLevel())
                    .eq(ThirdGjOrgCustomer::getAreaId2, gjOrg.getAreaId());
        }
        if (gjOrg.getLevel() == 1) {
            queryWrapper.eq(ThirdGjOrgCustomer::getBelongType, gjOrg.getLevel())
                    .eq(ThirdGjOrgCustomer::getAreaId1, gjOrg.getAreaId());
        }
        return this.list(queryWrapper);
    }

    @Override
    public boolean isExistsActiveGjOrgCustomer(Long orgId, Long cid) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getCid, cid)
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES)
                .orderByDesc(ThirdGjOrgCustomer::getId)
                .last("limit 1");
        ThirdGjOrgCustomer record = this.getOne(wrapper);
        return record != null;
    }

    @Override
    public boolean checkSubmitGjOrgCustomer(Long cid) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getCid, cid)
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_audit.getValue(), ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES)
                .orderByDesc(ThirdGjOrgCustomer::getId)
                .last("limit 1");
        ThirdGjOrgCustomer record = this.getOne(wrapper);
        return record == null;
    }

    @Override
    public boolean checkContinueGjOrgCustomer(Long cid, Long orgId) {
        ThirdGjOrgCustomer last = this.getLastEffectiveGjOrgCustomer(orgId, cid);
        if (last != null && last.getExpireTime() != null && last.getState() != null) {
            Date now = new Date();
            // 60日内到期
            if (DateUtils.addDay(now, 60).after(last.getExpireTime()) && !ThirdGjOrgCustomerStateEnum.cancel_audit.getValue().equals(last.getState())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCompSignState(String creditCode) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getUnitCreditCode, creditCode)
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                .eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES)
                .orderByDesc(ThirdGjOrgCustomer::getId)
                .last("limit 1");
        return this.getOne(wrapper) != null;
    }

    @Override
    public void updateCustomerIsShowData(List<Long> cids) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.in(ThirdGjOrgCustomer::getCid, cids)
                .eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES);
        List<ThirdGjOrgCustomer> customerList = this.list(wrapper);

        customerList.forEach(customer -> customer.setIsShowData(0));

        this.saveOrUpdateBatch(customerList);
    }

    @Override
    public Integer getCanCancelCustomerNum(Long cid) {
        if (cid == null) {
            return 0;
        }
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getCid, cid)
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign_not_effective.getValue(), ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue())
                // 合同结束时间不晚于当前系统时间，则服务合同已过期，不能解约
                .gt(ThirdGjOrgCustomer::getExpireTime, new Date())
                .eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES);
        return Math.toIntExact(this.count(wrapper));
    }

    @Override
    public Map<Long, Long> getSignedEnterpriseIdList(List<Long> cidList) {
        LambdaQueryWrapper<ThirdGjOrgCustomer> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomer.class);
        wrapper.eq(ThirdGjOrgCustomer::getIsValid, Constant.ACTIVE_YES)
                .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(),
                        ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
        if (CollUtil.isNotEmpty(cidList)) {
            wrapper.in(ThirdGjOrgCustomer::getCid, cidList);
        }

        List<ThirdGjOrgCustomer> list = this.list(wrapper);
        if (CollUtil.isNotEmpty(list)) {
            return list.stream().collect(Collectors.toMap(ThirdGjOrgCustomer::getCid, ThirdGjOrgCustomer::getOrgId, (v1, v2) -> v1));
        }
        return Collections.emptyMap();
    }

    @Override
    public void initCustomerCheckStatusForAudit(ThirdGjOrgCustomer customer) {
        LocalDate nowDate = LocalDate.now();
        LocalDate signDate = customer.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        if (nowDate.isBefore(signDate)) {
            customer.setCurCycle(GjCustomerCycleEnum.FIRST.getValue());
            customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.NOT_STARTED.getValue());
            customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.NOT_STARTED.getValue());
            customer.setWarningStatus(GjCustomerWarningStatusEnum.NO_WARNING.getValue());
            customer.setNeedCheck(0);
            return;
        }

        Period between = Period.between(signDate, nowDate);
        int years = between.getYears();
        // months is the month within the current contract year and decides the cycle. The warning
        // logic below uses total months instead.
        int months = between.getMonths() ;
        // Total elapsed months plus one, so that the current month counts toward the half-cycle
        // number.
        int monthsForCycle = between.getYears() * 12 + between.getMonths() + 1;
        // 表示居于哪个合同年，0年，在第一个合同年，此时curYear = 0 + 1
        customer.setCurContractYear(years + 1);

        if (months >= 6) {
            customer.setCurCycle(GjCustomerCycleEnum.SECOND.getValue());
            customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.INCOMPLETE.getValue());
            customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
        } else {
            customer.setCurCycle(GjCustomerCycleEnum.FIRST.getValue());
            customer.setFirstCheckStatus(GjCustomerCheckStatusEnum.CHECKING.getValue());
            customer.setSecondCheckStatus(GjCustomerCheckStatusEnum.NOT_STARTED.getValue());
        }

        customer.setNeedCheck(1);

        boolean hasWarning = false;
        boolean hasOver = false;
        if (years * 12 + months >= 6) {
            // 已满半个周期
            hasOver = true;
        }
        // 当前的周期
        int curHalfCycleNum = (int) Math.ceil((double) monthsForCycle / 6);
        LocalDate curHalfCycleEndDate = signDate.plusMonths(curHalfCycleNum * 6L);
        // 提前一个月预警
        if (curHalfCycleEndDate.minusMonths(1).isBefore(nowDate)) {
            hasWarning = true;
        }

        // hasOver stays true for any time past the first six months, so later half-cycles give
        // OVERDUE or OVERDUE_WARNING, never NO_WARNING.
        if (hasOver && hasWarning) {
            customer.setWarningStatus(GjCustomerWarningStatusEnum.OVERDUE_WARNING.getValue());
        } else if (hasWarning) {
            customer.setWarningStatus(GjCustomerWarningStatusEnum.WARNING.getValue());
        } else if (hasOver) {
            customer.setWarningStatus(GjCustomerWarningStatusEnum.OVERDUE.getValue());
        } else {
            customer.setWarningStatus(GjCustomerWarningStatusEnum.NO_WARNING.getValue());
        }
    }
}
