/*
 * Generates half-year check records from each customer's contract period, and closes out open
 * records for given customers; the class is exposed both as a Spring bean and as a Dubbo service.
 * addAutoCreateCheck splits the span from sign time to expiry time into six-month cycles. It
 * builds one record for each cycle that has already started and hands each record to
 * initializeCheckInfoAboutStatus, which sets its check, supply and warning states by comparing the
 * cycle end with today. handleRemainingCheck runs in one transaction: it deletes manual records
 * that are not started or still checking, along with their items, and marks auto-created records
 * in those states as incomplete.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjCheck;

import cn.hutool.core.collection.CollUtil;
import cn.belrilia.fwgj.converter.check.GjCheckInfoConverter;
import cn.belrilia.fwgj.converter.check.GjCheckItemConverter;
import cn.belrilia.fwgj.converter.check.GjReformConverter;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.CheckStatusEnums;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyAuditStateEnum;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyStatusEnum;
import cn.belrilia.fwgj.enums.GjCheckInfoWarningStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerAutoCreateEnum;
import cn.belrilia.fwgj.enums.GjCustomerCycleEnum;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
@RequiredArgsConstructor
@DubboService
public class ThirdGjCheckProviderToSupervise implements IThirdGjCheckProviderToSupervise {
    // 服务
    private final IThirdGjCheckInfoService infoService;

    private final IThirdGjCheckItemService itemService;

    // 转换
    private final GjCheckInfoConverter infoConverter;

    private final GjCheckItemConverter itemConverter;

    private final GjReformConverter reformConverter;

    // Dubbo
    @DubboReference
    private ISysFileProvideService fileProvideService;

    // Mapper
    private final ReformItemBasicMapper reformItemBasicMapper;

    @Override
    public void addAutoCreateCheck(List<ThirdGjOrgCustomer> customerList) {
        if (!CollectionUtils.isEmpty(customerList)) {
            customerList.forEach(customer -> {
                // Both timestamps are turned into calendar dates in the system default zone, so
                // the time of day is dropped; a null sign or expiry time throws a
                // NullPointerException here.
                LocalDate signDate = customer.getSignTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate expireDate = customer.getExpireTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                // Any leftover days round the month count up, so 1 year 2 months 5 days becomes 12
                // + 2 + 1 = 15 months.
                Period between = Period.between(signDate, expireDate);
                // 算出从签约时间开始计算，有多少个月
                int months = between.getYears() * 12 + between.getMonths();
                // 如果有天，那么月份再加1
                if (between.getDays() > 0) {
                    months += 1;
                }
                // 一年有两个半年周期，按照周期新增记录
                BigDecimal monthsNum = new BigDecimal(months);
                BigDecimal halfNum = new BigDecimal("6");
                // 向上取整
                int halfCycleNum = monthsNum.divide(halfNum, RoundingMode.CEILING).intValue();
                ArrayList<ThirdGjCheckInfo> addList = new ArrayList<>();
                // Cycle i runs from sign date plus 6*i months to sign date plus 6*(i+1) months, so
                // i=0 is year 1 first half, i=1 is year 1 second half and i=2 is year 2 first
                // half; a rounded-up last cycle can end after the expiry date.
                for (int i = 0; i < halfCycleNum; i++) {
                    // 每两个记录，算一年
                    // 根据下标，算出来是合同的第几年
                    int curYear = i / 2 + 1;
                    // 根据下标，算出来是当前年的第几个半年
                    int curHalfCycle = (i + 1) % 2 == 1 ?
                            GjCustomerCycleEnum.FIRST.getValue() : GjCustomerCycleEnum.SECOND.getValue();
                    // 算出来当前半年的开始时间和结束时间
                    LocalDate curHalfCycleStartDate = signDate.plusMonths(i * 6L);
                    LocalDate curHalfCycleEndDate = signDate.plusMonths((i + 1) * 6L);
                    // 如果当前半年的开始时间早于或等于当前时间，那么加入到list中
                    if (curHalfCycleStartDate.isBefore(LocalDate.now()) || curHalfCycleStartDate.isEqual(LocalDate.now())) {
                        ThirdGjCheckInfo info = new ThirdGjCheckInfo();
                        info.setCheckName(String.format("%s合同-服务周期%s-%s服务-系统自动创建", signDate, curYear, GjCustomerCycleEnum.getName(curHalfCycle)));
                        info.setOrgId(customer.getOrgId());
                        info.setCid(customer.getCid());
                        info.setUnitName(customer.getUnitName());
                        info.setCustomerId(customer.getId());
                        info.setIsAutoCreate(GjCustomerAutoCreateEnum.IS_AUTO.getValue());
                        info.setCreateContractYear(curYear);
                        info.setCreateCycle(curHalfCycle);
                        info.setCreateSignTime(customer.getSignTime());
                        // 根据当前半年的结束时间和当前时间的关系，初始化检查记录的检查状态，材料补充状态，预警状态
                        initializeCheckInfoAboutStatus(info, curHalfCycleEndDate);
                        addList.add(info);
                    }
                }
                // One batch save runs per customer, even when addList is empty; this method is not
                // transactional, so customers saved earlier stay saved if a later one fails.
                infoService.saveBatch(addList);
            });
        }
    }

    /**
     * 根据当前半年的结束时间和当前时间的关系，初始化检查记录的检查状态，材料补充状态，预警状态
     *
     * @param info               检查记录
     * @param curHalfCycleEndDate 当前半年的结束时间
     */
    private void initializeCheckInfoAboutStatus(ThirdGjCheckInfo info, LocalDate curHalfCycleEndDate) {
        // 当前半年的结束日期在当前日期之后，证明半年还没过完，状态为正在检查
        if (curHalfCycleEndDate.isAfter(LocalDate.now())) {
            // The cycle has not ended: the record is still checking and needs no supply, and it
            // warns once the end is 30 days away or less, e.g. 30 days left gives WARNING and 31
            // gives NO_WARNING.
            info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
            // 不到30天就是即将到期
            if (curHalfCycleEndDate.minusDays(30).isAfter(LocalDate.now())) {
                info.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
            } else {
                info.setWarningStatus(GjCheckInfoWarningStatusEnum.WARNING.getValue());
            }
        }
        // 当前半年的结束日期在当前日期之前，并且结束日期加30天也在当前日期之前，证明半年已经过了,并且超过30天
        else if (curHalfCycleEndDate.isBefore(LocalDate.now()) && curHalfCycleEndDate.plusDays(30).isBefore(LocalDate.now())) {
            // The cycle ended more than 30 days ago (end + 30 is before today), so material can no
            // longer be supplied.
            info.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
            info.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_MORE.getValue());
        }
        // 当前半年的结束日期在当前日期之前，或者结束日期在当前日期，或者结束日期往后推30天和当前日期相等，证明结束日期超过0到30天
        else if (curHalfCycleEndDate.isBefore(LocalDate.now()) || curHalfCycleEndDate.isEqual(LocalDate.now()) || curHalfCycleEndDate.plusDays(30).isEqual(LocalDate.now())) {
            // The earlier branches leave only an end date from 0 to 30 days in the past, so every
            // record gets a status and supplying is still allowed here.
            info.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue());
            info.setWarningStatus(GjCheckInfoWarningStatusEnum.EXPIRED_LESS.getValue());
        }
    }

    /**
     * The transaction spans every customer in the list, so all deletions and updates commit or
     * roll back together; a null or empty list does nothing.
     */
    @Override
    @Transactional
    public void handleRemainingCheck(List<Long> customerIdList) {
        if (CollUtil.isNotEmpty(customerIdList)) {
            for (Long customerId : customerIdList) {
                // Selects manually created records of this customer that are not started or still
                // checking.
                LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper<>();
                queryWrapper.eq(ThirdGjCheckInfo::getCustomerId, customerId)
                        .eq(ThirdGjCheckInfo::getIsAutoCreate, GjCustomerAutoCreateEnum.NOT_AUTO.getValue())
                        .in(ThirdGjCheckInfo::getCheckStatus, CheckStatusEnums.NOT_STARTED.getCode(), CheckStatusEnums.CHECKING.getCode());
                List<ThirdGjCheckInfo> infoList = infoService.list(queryWrapper);
                if (CollUtil.isNotEmpty(infoList)) {
                    // Records are removed by id first, then their items are removed by matching
                    // checkId against the same ids; the update wrapper only serves as the delete
                    // condition.
                    infoService.removeByIds(infoList.stream().map(ThirdGjCheckInfo::getId).collect(Collectors.toList()));
                    List<Long> checkIdList = infoList.stream().map(ThirdGjCheckInfo::getId).collect(Collectors.toList());
                    LambdaUpdateWrapper<ThirdGjCheckItem> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.in(ThirdGjCheckItem::getCheckId, checkIdList);
                    itemService.remove(updateWrapper);
                }
                // Auto-created records in the same states are kept rather than deleted, and only
                // their check, supply and supply-audit states change; warning status is left as it
                // was.
                LambdaQueryWrapper<ThirdGjCheckInfo> wrapperForAutoCreate = new LambdaQueryWrapper<>();
                wrapperForAutoCreate.eq(ThirdGjCheckInfo::getCustomerId, customerId)
                        .eq(ThirdGjCheckInfo::getIsAutoCreate, GjCustomerAutoCreateEnum.IS_AUTO.getValue())
                        .in(ThirdGjCheckInfo::getCheckStatus, CheckStatusEnums.NOT_STARTED.getCode(), CheckStatusEnums.CHECKING.getCode());
                List<ThirdGjCheckInfo> autoCreateInfoList = infoService.list(wrapperForAutoCreate);
                if (CollUtil.isNotEmpty(autoCreateInfoList)) {
                    for (ThirdGjCheckInfo autoCreateInfo : autoCreateInfoList) {
                        autoCreateInfo.setCheckStatus(CheckStatusEnums.INCOMPLETE.getCode());
                        autoCreateInfo.setSupplyStatus(GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue());
                        autoCreateInfo.setSupplyAuditState(GjCheckInfoSupplyAuditStateEnum.NONE.getValue());
                    }
                    infoService.updateBatchById(autoCreateInfoList);
                }
            }
        }
    }
}
