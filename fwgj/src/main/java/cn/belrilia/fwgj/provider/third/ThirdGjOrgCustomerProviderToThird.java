/*
 * Exposes, as a Dubbo service, the operations a third-party organization uses on its
 * customer-company sign records: statistics, lists, detail views, and the sign, resubmit and
 * cancel workflow. Most reads delegate to IThirdGjOrgCustomerService. Detail reads also add
 * contract files from the file provider and the organization's name, credit code and address from
 * ThirdOrgMapper. Each write runs in a Spring transaction: it changes the ThirdGjOrgCustomer row
 * first and then saves a ThirdGjOrgAuditLog keyed by that row's id. Area ids are expanded into
 * province, city, area and street columns from the area provider, both when a record is signed and
 * later when a company's area changes.
 */
package cn.belrilia.fwgj.provider.third;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.DateUtils;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.fwgj.converter.GjOrgCustomerConverter;
import cn.belrilia.fwgj.dao.CompanyMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdOrgMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerSourceEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerTypeEnum;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.company.CompanyAreaChangedVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerChooseCompanyVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@DubboService
@Slf4j
@RequiredArgsConstructor
public class ThirdGjOrgCustomerProviderToThird implements IThirdGjOrgCustomerProviderService {

    /**
     * These final fields are set through the Lombok-generated constructor. The two Dubbo
     * references below are injected into fields, so they are not final.
     */
    private final IThirdGjOrgService thirdGjOrgService;
    private final IThirdGjUserLogService thirdGjUserLogService;
    private final IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;
    private final IThirdGjOrgCustomerService gjOrgCustomerService;
    private final ThirdOrgMapper thirdOrgMapper;
    private final CompanyMapper companyMapper;
    private final GjOrgCustomerConverter gjOrgCustomerConverter;

    /**
     * The area provider is pinned to version 1.0.0, while the file provider uses the default
     * version.
     */
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService sysAreaProvideService;

    @DubboReference
    private ISysFileProvideService sysFileProvideService;

    @Override
    public GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId) {
        // A null org id returns null instead of an empty statistic object.
        if(orgId == null) {
            return null;
        }
        // The base statistic object comes from the customer service. Each setter below then fills
        // one more figure on that same object from a separate per-org query.
        GjOrgCheckStatisticVo rst = gjOrgCustomerService.getGjOrjCheckStatistic(orgId);
        rst.setScoreList(thirdGjOrgService.getScoreListByOrgId(orgId));
        rst.setGjUserNum(thirdGjUserLogService.getGjUserNumByOrgId(orgId));
        rst.setSignedCompanyNum(gjOrgCustomerService.getSignedCompanyNumByOrgId(orgId));
        rst.setOverDueNum(gjOrgCustomerService.getOverDueCompanyNumByOrgId(orgId, 2));
        rst.setNeedCheckNum(gjOrgCustomerService.getNeedCheckCompanyNumByOrgId(orgId));
        rst.setNearDueNum(gjOrgCustomerService.getNearDueCompanyNumByOrgId(orgId));
        return rst;
    }

    @Override
    public List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId) {
        if(orgId == null) {
            return null;
        }
        return gjOrgCustomerService.getGjOrjCompanyAreaList(orgId);
    }

    @Override
    public JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param) {
        // A missing org id gives an empty grid, not null, so grid callers always receive an
        // object.
        if(param.getOrgId() == null) {
            return new JqGridData<>();
        }
        return gjOrgCustomerService.getGjOrgCompanyList(param);
    }

    @Override
    public GjOrgCustomerStatisticVo getGjOrjCustomerStatistic(Long customerId) {
        if(customerId == null) {
            return null;
        }
        return gjOrgCustomerService.getCustomerStatisticForGjOrj(customerId);
    }

    @Override
    public GjOrgCustomerVo getGjOrgCustomer(Long gjOrgCustomerId) {
        // Returns null when no row exists for the id.
        ThirdGjOrgCustomer gjOrgCustomer = gjOrgCustomerService.getById(gjOrgCustomerId);
        if (gjOrgCustomer == null) {
            return null;
        }
        GjOrgCustomerVo result = gjOrgCustomerConverter.ThirdGjOrgCustomer2GjOrgCustomerVo(gjOrgCustomer);
        // Contract files are fetched from the file provider using the record's contract file id
        // field.
        result.setContractFileList(sysFileProvideService.getListByIds(gjOrgCustomer.getContractFileId()));
        // The organization lookup is optional. When it returns null, the three org fields keep
        // whatever the converter produced.
        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(gjOrgCustomer.getOrgId());
        if(thirdOrganization != null) {
            result.setOrgName(thirdOrganization.getName());
            result.setOrgCreditCode(thirdOrganization.getCreditCode());
            result.setOrgAddress(thirdOrganization.getAddress());
        }
        return result;
    }

    @Override
    public GjOrgCustomerVo getLastGjOrgCustomer(Long orgId, Long cid) {
        // Does the same enrichment as getGjOrgCustomer, but the record is the latest one for this
        // org and company, as chosen by the service.
        ThirdGjOrgCustomer gjOrgCustomer = gjOrgCustomerService.getLastGjOrgCustomer(orgId, cid);
        if (gjOrgCustomer == null) {
            return null;
        }
        GjOrgCustomerVo result = gjOrgCustomerConverter.ThirdGjOrgCustomer2GjOrgCustomerVo(gjOrgCustomer);
        result.setContractFileList(sysFileProvideService.getListByIds(gjOrgCustomer.getContractFileId()));
        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(gjOrgCustomer.getOrgId());
        if(thirdOrganization != null) {
            result.setOrgName(thirdOrganization.getName());
            result.setOrgCreditCode(thirdOrganization.getCreditCode());
            result.setOrgAddress(thirdOrganization.getAddress());
        }
        return result;
    }

    @Transactional
    @Override
    public Long addGjOrgCustomer(GjOrgCustomerAddParam param) {
        // A type1 sign must pass the first-submission check for the company alone. Every other
        // type is treated as a continuation and is checked for the company and org pair. A failed
        // check throws before anything is written.
        if(param.getType() == ThirdGjOrgCustomerTypeEnum.type1.getValue()) {
            if(!gjOrgCustomerService.checkSubmitGjOrgCustomer(param.getCid())) {
                throw new ServiceException("\u8be5\u4f01\u4e1a\u5df2\u7b7e\u7ea6\u6216\u5728\u7b7e\u7ea6\u6d41\u7a0b\u4e2d\uff01");
            }
        } else {
            if(!gjOrgCustomerService.checkContinueGjOrgCustomer(param.getCid(), param.getOrgId())) {
                throw new ServiceException("\u8be5\u4f01\u4e1a\u5df2\u5b58\u5728\u7eed\u7ea6\u6d41\u7a0b\u4e2d\uff01");
            }
        }

        // For type 1, calls updateCustomerIsShowData with a one-element list holding the company
        // id. This happens before the new record is inserted.
        if(param.getType() == 1) {
            gjOrgCustomerService.updateCustomerIsShowData(Collections.singletonList(param.getCid()));
        }

        ThirdGjOrgCustomer record = gjOrgCustomerConverter.GjOrgCustomerAddParam2ThirdGjOrgCustomer(param);
        // Expands the parameter's area id into four level columns. If the provider returns null,
        // those columns keep the converter's values.
        AreaModel area = sysAreaProvideService.getAreaById(param.getAreaId());
        if(area != null) {
            record.setAreaId1(area.getProvinceId());
            record.setAreaId2(area.getCityId());
            record.setAreaId3(area.getAreaId());
            record.setAreaId4(area.getStreetId());
        }

        // New records always start with source THIRD_ORG and state sign_audit. The creator is the
        // caller's user id.
        record.setSource(ThirdGjOrgCustomerSourceEnum.THIRD_ORG.getValue());
        record.setState(ThirdGjOrgCustomerStateEnum.sign_audit.getValue());
        record.setCreateBy(param.getUserId());

        // Type 2 records are saved with isShowData 0. Other types keep the value from the
        // converter.
        if(param.getType() == 2) {
            record.setIsShowData(0);
        }

        // The save fills in the generated id on record. The audit log and the return value both
        // read it, so this must run first.
        gjOrgCustomerService.save(record);

        // The log's operator is the organization name looked up from the record's org id, not the
        // submitting user.
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_sign.getValue())
                .setBusinessId(record.getId())
                .setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptValue())
                .setOptPeople(thirdGjOrgService.getOrgName(record.getOrgId())));

        return record.getId();
    }

    @Transactional
    @Override
    public Long submitGjOrgCustomer(GjOrgCustomerAddParam param) {
        // Resubmission is allowed only for a stored record whose state is sign_refued. Any other
        // state throws before the update.
        ThirdGjOrgCustomer exists = gjOrgCustomerService.getById(param.getId());
        if(!ThirdGjOrgCustomerStateEnum.sign_refued.getValue().equals(exists.getState())) {
            throw new ServiceException("\u7b7e\u7ea6\u88ab\u9000\u56de\u7684\u624d\u80fd\u91cd\u65b0\u63d0\u4ea4\u5ba1\u6838\uff01");
        }

        // The record is rebuilt from the parameter and updated by id. Area columns are re-derived
        // and the state goes back to sign_audit, so the record re-enters the audit queue.
        ThirdGjOrgCustomer record = gjOrgCustomerConverter.GjOrgCustomerAddParam2ThirdGjOrgCustomer(param);
        AreaModel area = sysAreaProvideService.getAreaById(param.getAreaId());
        if(area != null) {
            record.setAreaId1(area.getProvinceId());
            record.setAreaId2(area.getCityId());
            record.setAreaId3(area.getAreaId());
            record.setAreaId4(area.getStreetId());
        }
        record.setState(ThirdGjOrgCustomerStateEnum.sign_audit.getValue());
        record.setUpdateBy(param.getUserId());
        gjOrgCustomerService.updateById(record);

        // Writes the same log type and operation as addGjOrgCustomer, so a resubmission is logged
        // like a first submission.
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_sign.getValue())
                .setBusinessId(record.getId())
                .setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptValue())
                .setOptPeople(thirdGjOrgService.getOrgName(record.getOrgId())));

        return record.getId();
    }

    @Transactional
    @Override
    public void cancelGjOrgCustomer(Long gjOrgCustomerId, String cancelReason, String orgName) {
        // The update entity carries only the id, the new cancel_audit state, the reason and the
        // current server time as the cancel time.
        ThirdGjOrgCustomer record = new ThirdGjOrgCustomer();
        record.setId(gjOrgCustomerId);
        record.setState(ThirdGjOrgCustomerStateEnum.cancel_audit.getValue());
        record.setCancelReason(cancelReason);
        record.setCancelTime(new Date());

        gjOrgCustomerService.updateById(record);

        // Unlike the sign logs, the operator here is the orgName passed by the caller. The cancel
        // reason is also stored as the log description.
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())
                .setBusinessId(gjOrgCustomerId)
                .setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_cancel_opt_1.getOptValue())
                .setOptPeople(orgName)
                .setOptDesc(cancelReason));
    }

    @Override
    public boolean checkPermission(Long gjOrgCustomerId, Long orgId) {
        // True only when the record exists and has an org id equal to orgId. A null orgId gives
        // false, because equals(null) is false.
        ThirdGjOrgCustomer record = gjOrgCustomerService.getById(gjOrgCustomerId);
        return record != null && record.getOrgId() != null && record.getOrgId().equals(orgId);
    }

    @Override
    public boolean checkContinueGjOrgCustomer(Long cid, Long orgId) {
        // A continuation is allowed only when the latest effective record has both an expiry and a
        // state, its expiry is before DateUtils.addDay(now, 60), and it is not in cancel_audit.
        // For example, if addDay moves now 60 days ahead, a record expiring in 30 days passes and
        // one expiring in 90 days fails.
        ThirdGjOrgCustomer last = gjOrgCustomerService.getLastEffectiveGjOrgCustomer(orgId, cid);
        return last != null
                && last.getExpireTime() != null
                && last.getState() != null
                && DateUtils.addDay(new Date(), 60).after(last.getExpireTime())
                && !ThirdGjOrgCustomerStateEnum.cancel_audit.getValue().equals(last.getState());
    }

    @Override
    public List<GjOrgCustomerChooseCompanyVo> searchCompanyWithGjOrg(Long orgId, String keyword) {
        // A blank keyword returns null without any query.
        if(StringUtils.isBlank(keyword)) {
            return null;
        }
        // The orgs returned for orgId are passed on to the company query. If that list is empty,
        // the method returns null.
        List<ThirdGjOrg> list = thirdGjOrgService.getGjOrgList(orgId);
        if(CollectionUtils.isEmpty(list)) {
            return null;
        }

        // The flag is true when the trimmed keyword has only ASCII letters and digits. For
        // example, "91AB12" gives true, while "Acme Ltd" gives false because of the space. The
        // keyword itself is passed untrimmed.
        return companyMapper.getCompanyList(list, keyword,keyword.trim().matches("^[a-zA-Z0-9]*$"));
    }

    @Override
    public JqGridData<GjOrgSignCompHistoryVo> listCustomerHistoryForOrj(CompanyCustomerSearchParam param) {
        return gjOrgCustomerService.listCustomerHistoryForOrj(param);
    }

    @Override
    public void searchAndUpdateCustomerAboutRange(Long cid,LocalDate date) {
        // This empty list is always replaced by one of the two branches below.
        List<CompanyAreaChangedVo> changeList = new ArrayList<>();
        // without a company id, scan the changes of the previous day
        if(null == cid) {
            changeList = gjOrgCustomerService.selectAreaChanged(LocalDate.now().minusDays(1),  null);
        }else {
            // With a company id, the caller's date is used instead of yesterday, and the scan is
            // limited to that company.
            changeList = gjOrgCustomerService.selectAreaChanged(date, cid);
        }

        for(CompanyAreaChangedVo item : changeList) {
            // Loads the area the company moved to. It supplies all four level ids copied onto each
            // matching record.
            AreaModel areaModel = sysAreaProvideService.getAreaById(item.getToAreaId());

            // Only records in sign, cancel_audit or cancel_refued state are moved to the new area.
            // Records in other states keep their old area columns.
            LambdaQueryWrapper<ThirdGjOrgCustomer> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper
                    .eq(ThirdGjOrgCustomer::getCid, item.getCid())
                    .in(ThirdGjOrgCustomer::getState, ThirdGjOrgCustomerStateEnum.sign.getValue(), ThirdGjOrgCustomerStateEnum.cancel_audit.getValue(), ThirdGjOrgCustomerStateEnum.cancel_refued.getValue());
            List<ThirdGjOrgCustomer> customerList = gjOrgCustomerService.list(queryWrapper);

            customerList.stream().forEach(customer -> {
                customer.setAreaId(item.getToAreaId());
                customer.setAreaId1(areaModel.getProvinceId());
                customer.setAreaId2(areaModel.getCityId());
                customer.setAreaId3(areaModel.getAreaId());
                customer.setAreaId4(areaModel.getStreetId());
                // The range check compares the new area with the orgs returned for the customer's
                // own org. belongType picks the level: 0 compares level-3 orgs' areaId3 with the
                // area id, 1 compares level-1 areaId1 with the province, and 2 compares level-2
                // areaId2 with the city. For example, with belongType 2 and level-2 orgs whose
                // areaId2 set is {X}, a move into city X gives isInRange 1 and any other city
                // gives 0.
                List<ThirdGjOrg> gjOrgList = thirdGjOrgService.getGjOrgList(customer.getOrgId());
                // A belongType other than 0, 1 or 2 leaves isInRange unchanged, while the area
                // columns are still updated.
                if(item.getBelongType() == 0){
                    Set<Long> filterOrgAreaSet = gjOrgList.stream().filter(org -> (org.getLevel() == 3)).map(ThirdGjOrg::getAreaId3).collect(Collectors.toSet());
                    if(!filterOrgAreaSet.contains(areaModel.getAreaId())){
                        customer.setIsInRange(0);
                    }else {
                        customer.setIsInRange(1);
                    }
                } else if(item.getBelongType() == 1){
                    Set<Long> filterOrgAreaSet = gjOrgList.stream().filter(org -> (org.getLevel() == 1)).map(ThirdGjOrg::getAreaId1).collect(Collectors.toSet());
                    if(!filterOrgAreaSet.contains(areaModel.getProvinceId())){
                        customer.setIsInRange(0);
                    }else {
                        customer.setIsInRange(1);
                    }
                } else if(item.getBelongType() == 2){
                    Set<Long> filterOrgAreaSet = gjOrgList.stream().filter(org -> (org.getLevel() == 2)).map(ThirdGjOrg::getAreaId2).collect(Collectors.toSet());
                    if(!filterOrgAreaSet.contains(areaModel.getCityId())){
                        customer.setIsInRange(0);
                    }else {
                        customer.setIsInRange(1);
                    }
                }
            });
            // Writes one batch per change item, after every record for that company has been
            // modified. The method is not @Transactional, so each batch is written on its own.
            gjOrgCustomerService.updateBatchById(customerList);
        }
    }

    @Override
    public Map<Long, Long> getSignedEnterpriseIdList(List<Long> cidList) {
        return gjOrgCustomerService.getSignedEnterpriseIdList(cidList);
    }
}
