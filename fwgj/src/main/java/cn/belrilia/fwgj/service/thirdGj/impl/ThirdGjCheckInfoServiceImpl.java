/*
 * Keeps third-party check records and their state, reading and writing them through the inherited
 * MyBatis-Plus mapper plus a few helper services. Paged list methods start PageHelper paging and
 * then wrap the mapper's result in JqGridData. Supervisors close a record by identification, which
 * also writes an audit log that can be read back page by page. Supply submission and review are
 * handled as a small state machine. createCheckForTask makes auto-created records carrying the
 * contract year, cycle and sign time. searchAndUpdateCheckInfoAboutState later reads those fields
 * to move records into warning or expired states, and getCustomerWarningStatusByCustomerId folds
 * those states into one value for the customer.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjCheckInfoMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.CheckStatusEnums;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyAuditStateEnum;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyStatusEnum;
import cn.belrilia.fwgj.enums.GjCheckInfoWarningStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerAutoCreateEnum;
import cn.belrilia.fwgj.enums.GjCustomerCycleEnum;
import cn.belrilia.fwgj.enums.GjCustomerWarningStatusEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.param.admin.GjServiceYearListParam;
import cn.belrilia.fwgj.model.param.admin.OneUnitServiceRecordListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjServiceListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServiceIdentificationParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.CheckNumVo;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.OneUnitServiceRecordListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjServiceListAdminVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.fwgj.model.vo.third.GjUserStatisticsVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Inherits baseMapper and the generic save, getById, getOne, list, updateById and batch helpers
 * from ServiceImpl. Final fields are injected through the Lombok constructor, and the other two
 * fields by field injection.
 */
@Service
@RequiredArgsConstructor
public class ThirdGjCheckInfoServiceImpl extends ServiceImpl<ThirdGjCheckInfoMapper, ThirdGjCheckInfo>
        implements IThirdGjCheckInfoService {

    /**
     * Remote area lookup, pinned to service version 1.0.0. getOrAddLastCheckWithAreaAndYear uses
     * it to fill the province, city, area and street ids of a new check.
     */
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;

    /**
     * Used only to insert the empty check item that goes with a check created in
     * getOrAddLastCheckWithAreaAndYear.
     */
    private final IThirdGjCheckItemService checkItemService;

    /**
     * Supplies the reform counts that the single-user getCheckStatistics merges into its result.
     */
    private final ReformItemBasicMapper reformItemBasicMapper;

    /**
     * Writes the identification log in identifyByAdmin, and getIdentificationRecord reads the same
     * log back.
     */
    @Autowired
    private IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;


    @Override
    public int getCheckCompanyNum(Long areaId, Integer year) {
        // Status 2 is the only difference from getUnCheckCompanyNum, which uses status 1 with the
        // same count query, area and year.
        CompanyListParam param = new CompanyListParam();
        param.setStatus(2);
        param.setAreaId(areaId);
        param.setYear(year);
        areaProvideService.getAreaById(areaId);
        return baseMapper.selectBatchCompanyByArea_COUNT(param).intValue();
    }

    @Override
    public int getUnCheckCompanyNum(Long areaId, Integer year) {
        CompanyListParam param = new CompanyListParam();
        param.setStatus(1);
        param.setAreaId(areaId);
        param.setYear(year);
        areaProvideService.getAreaById(areaId);
        return baseMapper.selectBatchCompanyByArea_COUNT(param).intValue();
    }

    /**
     * Passes straight through to the mapper, which returns an untyped map.
     */
    @Override
    public Map getUnCheckCompanyNumByAreaPid(Long areaId, Integer areaLevel) {
        return baseMapper.getUnCheckCompanyNumByAreaPid(areaId, areaLevel);
    }

    @Override
    public Date getLastCheckDateByCid(Long cid) {
        // Only valid records whose check status is the string "2" or "3" count. The highest id
        // wins, not the latest check time. Only the checkTime column is selected, and the limit
        // keeps getOne from ever seeing more than one row.
        LambdaQueryWrapper<ThirdGjCheckInfo> wrapper = Wrappers.lambdaQuery(ThirdGjCheckInfo.class)
                .eq(ThirdGjCheckInfo::getCid, cid)
                .eq(ThirdGjCheckInfo::getIsValid, Constant.ACTIVE_YES)
                .in(ThirdGjCheckInfo::getCheckStatus, "2", "3")
                .orderByDesc(ThirdGjCheckInfo::getId)
                .last("limit 1")
                .select(ThirdGjCheckInfo::getCheckTime);
        ThirdGjCheckInfo record = getOne(wrapper);
        // A company with no matching record gets null.
        return record != null ? record.getCheckTime() : null;
    }

    @Override
    public JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam param) {
        // PageHelper pages the next query run on this thread, and that query's result is the Page
        // cast below. Setting the default year in between runs no SQL, so the paging is not
        // consumed.
        PageHelper.startPage(param.getPage(), param.getRows());
        // The year is written back onto param so the mapper query sees it. It comes from the JVM's
        // default calendar and time zone.
        if (param.getCurrentYear() == null) {
            param.setCurrentYear(Calendar.getInstance().get(Calendar.YEAR));
        }
        // The raw cast relies on the list being PageHelper's Page, which carries the total row
        // count that JqGridData needs.
        return new JqGridData((Page) baseMapper.getGjServiceListForAdmin(param), param);
    }

    @Override
    public List<Integer> getGjServiceYearListForAdmin(GjServiceYearListParam param) {
        // Passes the parameter object to the mapper unchanged.
        return baseMapper.getGjServiceYearListForAdmin(param);
    }

    @Override
    public List<OneUnitServiceRecordListAdminVo> getServiceRecordList(OneUnitServiceRecordListParam param) {
        // Not paged, so every matching row is returned.
        return baseMapper.getServiceRecordList(param);
    }

    @Override
    public List<Long> getCheckInfoYears(Long cid) {
        // Returns the years found by the mapper for this company id.
        return baseMapper.getCheckInfoYears(cid);
    }


    @Override
    public void identifyByAdmin(UnitServiceIdentificationParam param) {
        // A null id is rejected before any query runs.
        if (param.getCheckInfoId() == null) {
            throw new ServiceException("参数不能为空");
        }
        ThirdGjCheckInfo infoDB = this.getById(param.getCheckInfoId());
        // Existence is checked first so that a missing id is reported instead of the update
        // silently touching no rows.
        if (infoDB == null) {
            throw new ServiceException("不存在该数据");
        }
        // A fresh entity carrying only the id and the fields set here is used for the update, so
        // the other columns of the stored row are kept.
        ThirdGjCheckInfo info = new ThirdGjCheckInfo();
        info.setId(param.getCheckInfoId());
        // The record is forced into a finished state: done, no warning, no supply needed and no
        // supply audit. The check time is set to now.
        info.setCheckStatus(CheckStatusEnums.DONE.getCode());
        info.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
        info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
        info.setSupplyAuditState(GjCheckInfoSupplyAuditStateEnum.NONE.getValue());
        // Done type 2 marks the record as completed by the supervisor's identification rather than
        // by a normal check.
        info.setDoneType(2);
        info.setCheckTime(new Date());
        this.updateById(info);
        // The log links to the record through businessId and the check_info_opt type, which are
        // the two keys getIdentificationRecord filters on. The operator id is stored as both
        // creator and updater, and the display name as the person.
        ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog();
        auditLog.setOptValue(ThirdGjOrgAuditOptEnum.check_info_opt_1.getOptValue())
                .setBusinessId(param.getCheckInfoId())
                .setType(ThirdGjOrgAuditLogTypeEnum.check_info_opt.getValue())
                .setOpt(ThirdGjOrgAuditOptEnum.check_info_opt_1.getOptName())
                .setOptDesc("监管认定")
                .setOptPeople(param.getOperatorName()).setCreateBy(param.getOperator()).setUpdateBy(param.getOperator());
        // The log is saved after the record update, so a failed update throws before any log is
        // written.
        thirdGjOrgAuditLogService.save(auditLog);
    }

    @Override
    public JqGridData<ThirdGjOrgAuditLog> getIdentificationRecord(UnitServiceIdentificationParam param) {
        // The paging applies to the first query issued inside getGjOrgAuditLogList, so that call
        // must not run another query before its list query.
        PageHelper.startPage(param.getPage(), param.getRows());
        // The same check-info id and type written by identifyByAdmin select the log rows.
        List<ThirdGjOrgAuditLog> list = thirdGjOrgAuditLogService.getGjOrgAuditLogList(param.getCheckInfoId(), ThirdGjOrgAuditLogTypeEnum.check_info_opt.getValue());
        // The cast succeeds only while the paging was applied to that list query.
        return new JqGridData<>((Page<ThirdGjOrgAuditLog>) list, param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listGjOrgWarningCheckForOrg(GjOrgWarningCheckParam param) {
        // Same paging pattern as the admin list. Only the mapper query differs, here the
        // organisation-side warning list.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.listGjOrgWarningCheckForOrg(param), param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listWarningCheckForSup(GjOrgWarningCheckParam param) {
        // Supervisor-side warning list, paged the same way.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.listWarningCheckForSup(param), param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listSupplyCompletedForSup(GjOrgWarningCheckParam param) {
        // Supervisor-side list of supplies marked completed, paged the same way.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.listSupplyCompletedForSup(param), param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listUnauditedSupplyForSup(GjOrgWarningCheckParam param) {
        // Supervisor-side list of supplies still awaiting audit, paged the same way.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.listUnauditedSupplyForSup(param), param);
    }

    @Override
    public ThirdGjCheckInfo changeSupplyState(GjOrgWarningCheckParam param) {
        // The loaded entity is changed in place and returned, so the caller sees the new state
        // even when nothing was written.
        ThirdGjCheckInfo checkInfo = this.getById(param.getCheckInfoId());
        // Submitting uses UNAUDITED, and reviewing uses PASSED or RETURNED. Submitting is refused
        // when the record already waits for audit. Otherwise a save happens only when the record
        // is CANT_SUPPLY with EXPIRED_MORE. Example: such a record becomes UNAUDITED on submit,
        // and a later PASSED makes it COULD_SUPPLY.
        if (param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.UNAUDITED.getValue()) {
            //提交审核
            if (checkInfo.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.UNAUDITED.getValue()) {
                throw new ServiceException("当前补录已处于待审核！");
            }
            //如果是过期了
            if (checkInfo.getSupplyStatus() == GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue()
                    && checkInfo.getWarningStatus() == GjCheckInfoWarningStatusEnum.EXPIRED_MORE.getValue()) {
                checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
                checkInfo.setSupplyAuditState(GjCheckInfoSupplyAuditStateEnum.UNAUDITED.getValue());
                this.updateById(checkInfo);
            }
        }
        // PASSED reopens supply and RETURNED closes it. Any other requested state leaves the
        // record as it is.
        if (param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.PASSED.getValue()
                || param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.RETURNED.getValue()) {
            // Any audit state other than NONE also takes the record out of
            // searchAndUpdateCheckInfoAboutState, which only ages records with no supply audit.
            checkInfo.setSupplyAuditState(param.getSupplyAuditState());
            if (param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.PASSED.getValue()) {
                checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue());
            } else {
                checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
            }
            this.updateById(checkInfo);
        }
        return checkInfo;
    }

    @Override
    public JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam param) {
        // Paged check list. The result is cast to Page as in the other list methods.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.getGjCheckListData(param), param);
    }

    @Override
    public GjUserStatisticsVo getCheckStatistics(Long gjUserId, Long orgId) {
        // Created up front, so a user with no rows in either query still gets an empty object
        // rather than null.
        GjUserStatisticsVo result = new GjUserStatisticsVo();
        // The single user id is wrapped in a one-element list so the batch query can be reused.
        // Only the first row is read.
        List<Long> gjUserIdList = new ArrayList<>(1);
        gjUserIdList.add(gjUserId);
        // Check totals come from this service's mapper.
        List<GjUserStatisticsVo> list = baseMapper.getCheckStatistics(gjUserIdList, orgId);
        if (!CollectionUtils.isEmpty(list)) {
            result.setGjCheckInfoNum(list.get(0).getGjCheckInfoNum());
            result.setCurrGjCheckInfoNum(list.get(0).getCurrGjCheckInfoNum());
        }
        // Reform totals are looked up with the same user list and org, treating the user as the
        // finder.
        List<GjUserStatisticsVo> reformList = reformItemBasicMapper.getReformStatisticsByFinder(gjUserIdList, orgId);
        // When either query returns no rows, the matching fields stay unset on the result.
        if (!CollectionUtils.isEmpty(reformList)) {
            result.setUnRiskNum(reformList.get(0).getUnRiskNum());
            result.setCurrRiskNum(reformList.get(0).getCurrRiskNum());
        }
        return result;
    }

    @Override
    public List<GjUserStatisticsVo> getCheckStatistics(List<Long> gjUserIdList, Long orgId) {
        // Returns the mapper's rows unmerged, without the reform figures that the single-user
        // overload adds.
        return baseMapper.getCheckStatistics(gjUserIdList, orgId);
    }

    @Override
    public List<CheckNumVo> listCheckNum(Long cid, Long customerId) {
        // Delegates to the mapper with both ids unchanged.
        return baseMapper.selectBatchCheckNum(cid, customerId);
    }

    @Override
    public Integer getCheckNumByCCC(Long customerId, Integer contractYear, Integer cycle) {
        // Counts by loading the matching entities and taking the list size. Example: customer 5
        // with year 2 and no cycle filters on customer and year only, so both cycles of year 2
        // count.
        LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ThirdGjCheckInfo::getCustomerId, customerId);
        // The cycle filter is applied only together with a contract year. With no year, every
        // record of the customer is counted.
        if (contractYear != null) {
            queryWrapper.eq(ThirdGjCheckInfo::getCreateContractYear, contractYear);
            if (cycle != null) {
                queryWrapper.eq(ThirdGjCheckInfo::getCreateCycle, cycle);
            }
        }
        List<ThirdGjCheckInfo> list = list(queryWrapper);
        // The guard turns a null list into 0.
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    @Override
    public List<CheckRecordVo> listCheckRecord(CheckRecordParam param) {
        // The customer id is required here. The listCheckRecordForOrj variant passes the parameter
        // through without this check.
        if (param.getCustomerId() == null) {
            throw new ServiceException("签约id,不能为空！");
        }
        // Shares the mapper query with the other two record-list methods.
        return baseMapper.selectBatchCheckRecord(param);
    }

    @Override
    public List<CheckRecordVo> listCheckRecordForOrj(CheckRecordParam param) {
        // Same query, but no customer id check, so a null customer id reaches the mapper.
        return baseMapper.selectBatchCheckRecord(param);
    }

    @Override
    public JqGridData<CheckRecordVo> listCheckRecordForCompany(CheckRecordParam param) {
        // Paged variant of the same record query.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData((Page) baseMapper.selectBatchCheckRecord(param), param);
    }

    @Override
    public Integer getCheckTotalNum(Long cid, Long customerId) {
        // getOrAddLastCheckWithAreaAndYear calls this with a null customer id to number a new
        // check.
        return baseMapper.countCheckNumByCid(cid, customerId);
    }

    /**
     * 根据客户自动创建的检查记录获取预警状态
     * 逻辑：
     * 1、如果检查记录存在预警和超期，那么预警状态就为存在预警和超期
     * 2、如果只存在预警，那么预警状态就为存在预警
     * 3、如果只存在超期，那么预警状态就为存在超期
     * 4、如果预警和超期都不存在，那么预警状态就为无预警/超期
     */
    @Override
    public Integer getCustomerWarningStatusByCustomerId(Long customerId) {
        // Example: an auto-created record in WARNING plus another in EXPIRED_LESS gives
        // OVERDUE_WARNING. WARNING alone gives WARNING.
        boolean hasWarning = false, hasOverdue = false; // 是否存在预警,是否存在超期
        LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper();
        // Only auto-created records of this customer take part. Manually made checks never affect
        // the customer's status.
        queryWrapper.eq(ThirdGjCheckInfo::getIsAutoCreate, GjCustomerAutoCreateEnum.IS_AUTO.getValue())
                .eq(ThirdGjCheckInfo::getCustomerId, customerId);
        List<ThirdGjCheckInfo> checkInfoList = list(queryWrapper);
        for (ThirdGjCheckInfo checkInfo : checkInfoList) {
            // Stop scanning once both flags are set, because the result cannot change after that.
            // An empty list falls through to NO_WARNING.
            if (hasWarning && hasOverdue) {
                break;
            }
            if (Objects.equals(checkInfo.getWarningStatus(), GjCheckInfoWarningStatusEnum.WARNING.getValue())) {
                hasWarning = true;
            }
            // Both the short and the long expiry states count as overdue.
            if (Objects.equals(checkInfo.getWarningStatus(), GjCheckInfoWarningStatusEnum.EXPIRED_LESS.getValue())
                    || Objects.equals(checkInfo.getWarningStatus(), GjCheckInfoWarningStatusEnum.EXPIRED_MORE.getValue())) {
                hasOverdue = true;
            }
        }
        // The combined state is tested first, so it takes precedence over either single flag.
        if (hasWarning && hasOverdue) {
            return GjCustomerWarningStatusEnum.OVERDUE_WARNING.getValue();
        }
        if (hasWarning) {
            return GjCustomerWarningStatusEnum.WARNING.getValue();
        }
        if (hasOverdue) {
            return GjCustomerWarningStatusEnum.OVERDUE.getValue();
        }
        return GjCustomerWarningStatusEnum.NO_WARNING.getValue();
    }

    /**
     * 根据客户当前合同年和周期,获取检查记录的次数
     */
    @Override
    public Integer getCheckNumByCustomer(Long customerId, Integer contractYear, Integer cycle) {
        // Counting is left to the mapper, unlike getCheckNumByCCC, which loads rows and counts
        // them.
        return baseMapper.countCheckNumByCustomer(customerId, contractYear, cycle);
    }

    @Override
    public ThirdGjCheckInfo getAutoCreateCheckByCustomer(Long customerId, Integer contractYear, Integer cycle) {
        LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper();
        // Picks the newest auto-created record for the exact customer, contract year and cycle by
        // creation date. getOne returns null when none matches.
        queryWrapper.eq(ThirdGjCheckInfo::getIsAutoCreate, GjCustomerAutoCreateEnum.IS_AUTO.getValue())
                .eq(ThirdGjCheckInfo::getCustomerId, customerId)
                .eq(ThirdGjCheckInfo::getCreateContractYear, contractYear)
                .eq(ThirdGjCheckInfo::getCreateCycle, cycle)
                .orderByDesc(ThirdGjCheckInfo::getCreateDate)
                .last("limit 1");
        return getOne(queryWrapper);
    }

    @Override
    @Transactional
    public void searchAndUpdateCheckInfoAboutState(Long infoId) {
        // Today is taken once for the whole run, so every record is measured against the same
        // date.
        LocalDate nowDate = LocalDate.now();
        List<ThirdGjCheckInfo> checkInfoList = baseMapper.searchNeedChangeCheckInfoStatus();
        checkInfoList.stream().forEach(checkInfo -> {
            // The sign time becomes a calendar date in the server's default zone, so the month and
            // day counts depend on that zone.
            LocalDate signDate = checkInfo.getCreateSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            // Period.between gives the span as whole years, then months, then days. For example, a
            // span of 1 year, 2 months and 5 days yields years 1, months 2 and days 5.
            Period between = Period.between(signDate, nowDate);
            int years = between.getYears();
            int months = between.getMonths();
            int days = between.getDays();
            // 补录状态为空
            if (checkInfo.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.NONE.getValue()) {
                //当前合同年等于创建服务周期年
                if (years + 1 == checkInfo.getCreateContractYear().intValue()) {
                    if (Objects.equals(checkInfo.getCreateCycle(), GjCustomerCycleEnum.SECOND.getValue())) {
                        // The second cycle starts six months into the contract year, so months are
                        // shifted to count from that start. Early in the year this goes negative
                        // and no branch below matches.
                        months -= 6;
                    }
                    // The period is counted from the sign date in whole months plus leftover days.
                    // Example: 0 years, 11 months, 3 days in the second cycle gives months 11 - 6
                    // = 5 with days > 0, so WARNING. Every branch needs days > 0, so on an exact
                    // month boundary nothing changes until the next day.
                    if (months == 5 && days > 0) {
                        checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.WARNING.getValue());
                        checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
                    } else if (months == 6 && days > 0) {
                        checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_LESS.getValue());
                        checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue());
                        checkInfo.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
                    } else if (months >= 7 && days > 0) {
                        checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_MORE.getValue());
                        checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
                        checkInfo.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
                    }
                }
                //当前合同年大于创建服务周期年且为下半期，那么就是过期的服务
                if (years + 1 > checkInfo.getCreateContractYear().intValue()
                        && Objects.equals(checkInfo.getCreateCycle(), GjCustomerCycleEnum.SECOND.getValue())) {
                    // The whole elapsed span is folded into months from the second-cycle start.
                    // Example: 1 year, 1 month, 2 days gives 1 + 12 - 6 = 7, so EXPIRED_MORE and
                    // CANT_SUPPLY.
                    months = months + years * 12 - 6;
                    if (months == 6 && days > 0) {
                        checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_LESS.getValue());
                        checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue());
                        checkInfo.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
                    } else if (months >= 7 && days > 0) {
                        checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_MORE.getValue());
                        checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
                        checkInfo.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
                    }
                }
            }
        });
        // Every fetched record is written back in one batch, inside the transaction, changed or
        // not.
        updateBatchById(checkInfoList);
    }

    @Override
    @Transactional
    public ThirdGjCheckInfo getOrAddLastCheckWithAreaAndYear(Long cid) {
        // The current year comes from the JVM's default calendar and zone.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The company's current area and pickup count drive both the lookup and the creation
        // below.
        CompanyInfoVo companyInfo = baseMapper.selectCompanyInfo(cid);
        QueryWrapper<ThirdGjCheckInfo> wrapper = new QueryWrapper<>();
        // Matches on company, current year and the company's current area. A company now in
        // another area gets no match, which leads to the create path.
        wrapper.eq("cid", cid)
                .eq("year", year)
                .eq("area_id", companyInfo.getAreaId())
                .orderByDesc("create_date")
                .last("limit 1");
        ThirdGjCheckInfo info = getOne(wrapper);
        if (info == null) {

            //拾取次数不足3次时不新增检查
            if (companyInfo.getPickupCount() != null && companyInfo.getPickupCount() < 3) {
                return null;
            }

            // Passing no customer id numbers the new check across all of the company's checks.
            Integer checkTotalNum = getCheckTotalNum(cid, null);

            info = new ThirdGjCheckInfo();
            // The number continues from the company's existing checks. Example: with 2 existing
            // checks the name starts with "第3次-".
            info.setCheckName("第" + (checkTotalNum + 1) + "次-" + companyInfo.getName() + "检查");
            info.setCheckStatus(CheckStatusEnums.NOT_STARTED.getCode());
            info.setCid(cid);
            // The checker's name and user id come from the current login through ShiroUtil.
            info.setCheckPeople(ShiroUtil.getLoginUserNickname());
            info.setGjUserId(ShiroUtil.getLoginUserId());
            info.setAreaId(companyInfo.getAreaId());
            // The remote area record supplies all four levels of the area hierarchy stored on the
            // check.
            AreaModel areaInfo = areaProvideService.getAreaById(companyInfo.getAreaId());
            info.setAreaId1(areaInfo.getProvinceId());
            info.setAreaId2(areaInfo.getCityId());
            info.setAreaId3(areaInfo.getAreaId());
            info.setAreaId4(areaInfo.getStreetId());
            save(info);

            ThirdGjCheckItem item = new ThirdGjCheckItem();
            // The item is saved after the info because save fills in the generated id the item
            // points to. Both inserts are in one transaction.
            item.setCheckId(info.getId());
            checkItemService.save(item);
        }
        return info;
    }

    @Override
    public ThirdGjCheckInfo getLastCheckForApp(Long cid, ThirdGjOrgCustomer customer) {
        // The first query looks only at auto-created records of the customer's current contract
        // year and cycle.
        LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.eq(ThirdGjCheckInfo::getCid, cid)
                .eq(ThirdGjCheckInfo::getCustomerId, customer.getId())
                .eq(ThirdGjCheckInfo::getIsAutoCreate, GjCustomerAutoCreateEnum.IS_AUTO.getValue())
                .eq(ThirdGjCheckInfo::getCreateContractYear, customer.getCurContractYear())
                .eq(ThirdGjCheckInfo::getCreateCycle, customer.getCurCycle())
                .orderByDesc(ThirdGjCheckInfo::getCreateDate)
                .last("limit 1");
        //查询出当前合同年客户周期是否有自动生成的检查记录
        ThirdGjCheckInfo autoCreateCheck = getOne(queryWrapper);
        // Only not-started and in-progress states count as open. Any other status, or no record at
        // all, goes to the fallback query.
        if (autoCreateCheck != null && (CheckStatusEnums.NOT_STARTED.getCode().equals(autoCreateCheck.getCheckStatus()) ||
                CheckStatusEnums.CHECKING.getCode().equals(autoCreateCheck.getCheckStatus()))) { //检查记录为未开始或检查中
            return autoCreateCheck;
        } else { //检查记录已结束
            // Once the auto-created check has ended, or when there is none, the newest record of the
            // current contract year and cycle is returned, whether or not it was auto-created.
            queryWrapper.clear();
            queryWrapper.eq(ThirdGjCheckInfo::getCid, cid)
                    .eq(ThirdGjCheckInfo::getCustomerId, customer.getId())
                    .eq(ThirdGjCheckInfo::getCreateContractYear, customer.getCurContractYear())
                    .eq(ThirdGjCheckInfo::getCreateCycle, customer.getCurCycle())
                    .orderByDesc(ThirdGjCheckInfo::getCreateDate)
                    .last("limit 1");
            return getOne(queryWrapper);
        }
    }

    @Override
    public Long getCheckInfoBySourceId(String source, String sourceId) {
        // Maps an external source and source id to the local record id. Only valid records match,
        // and only the id column is read.
        LambdaQueryWrapper<ThirdGjCheckInfo> wrapper = Wrappers.lambdaQuery(ThirdGjCheckInfo.class)
                .eq(ThirdGjCheckInfo::getSourceId, sourceId)
                .eq(ThirdGjCheckInfo::getSource, source)
                .eq(ThirdGjCheckInfo::getIsValid, true)
                .select(ThirdGjCheckInfo::getId)
                .last("limit 1");
        ThirdGjCheckInfo record = getOne(wrapper);
        // Null when no valid record carries that source pair.
        return record == null ? null : record.getId();
    }

    @Override
    @Transactional
    public void createCheckForTask(Long id, LocalDate date) {
        // A null date means now. Otherwise the date becomes midnight of that day in the default
        // zone before the mapper picks the customers due for a check.
        List<ThirdGjOrgCustomer> customerList = baseMapper.listCustomerForGenCheckInfoTask(id,
                date == null ? new Date() : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        if (!CollectionUtils.isEmpty(customerList)) {
            List<ThirdGjCheckInfo> addList = new ArrayList<>();
            customerList.stream().forEach(customer -> {
                ThirdGjCheckInfo checkInfo = new ThirdGjCheckInfo();
                // The sign time is turned into a LocalDate so the name shows it in ISO
                // year-month-day form. The contract year follows, then the cycle name from
                // GjCustomerCycleEnum.
                LocalDate signDate = customer.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                checkInfo.setCheckName(
                        String.format("%s合同-服务周期%s-%s服务-系统自动创建", signDate, customer.getCurContractYear(), GjCustomerCycleEnum.getName(customer.getCurCycle()))
                );
                checkInfo.setOrgId(customer.getOrgId());
                checkInfo.setCid(customer.getCid());
                checkInfo.setUnitName(customer.getUnitName());
                checkInfo.setCustomerId(customer.getId());
                //默认创建的检查
                checkInfo.setIsAutoCreate(GjCustomerAutoCreateEnum.IS_AUTO.getValue());
                checkInfo.setCreateContractYear(customer.getCurContractYear());
                checkInfo.setCreateCycle(customer.getCurCycle());
                // The sign time is copied onto the record because the state job above measures
                // elapsed months from createSignTime.
                checkInfo.setCreateSignTime(customer.getSignTime());
                // New auto checks start in progress, so getLastCheckForApp returns them as open.
                // They carry no warning and need no supply, so the state job begins from a clean
                // state.
                checkInfo.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
                checkInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
                checkInfo.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
                addList.add(checkInfo);
            });
            // The batch insert only runs when at least one customer was returned.
            saveBatch(addList);
        }
    }
}
