/*
 * Lets a company (identified by cid) view, renew and cancel its contract records with third-party
 * organisations over Dubbo. Read methods combine the customer service, ThirdOrgMapper, the reform
 * mapper and the file service into view objects. The two write paths, addGjOrgCustomer and
 * cancelGjOrgCustomer, each change a customer record and then append a ThirdGjOrgAuditLog inside
 * one transaction. The org statistic runs six counting queries concurrently. Ownership is judged
 * by comparing a record's cid with the caller's cid in getGjOrgCustomer and checkPermission.
 */
package cn.belrilia.fwgj.provider.company;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.converter.GjOrgCustomerConverter;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdOrgMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerSourceEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerTypeEnum;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerHistoryListVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@DubboService
@RequiredArgsConstructor
public class ThirdGjOrgCustomerProviderToCompany implements IThirdGjOrgCustomerProviderToCompany {

    private final IThirdGjOrgService thirdGjOrgService;

    private final IThirdGjUserService thirdGjUserService;

    private final IThirdGjUserLogService thirdGjUserLogService;

    private final IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;

    private final IThirdGjOrgCustomerService gjOrgCustomerService;

    private final ThirdOrgMapper thirdOrgMapper;

    private final ReformItemBasicMapper reformItemBasicMapper;

    private final GjOrgCustomerConverter gjOrgCustomerConverter;

    @DubboReference
    private ISysFileProvideService sysFileProvideService;

    @Override
    public Long getCurCustomerIdByCid(Long cid) {
        return this.gjOrgCustomerService.getCurCustomerIdByCid(cid);
    }

    @Override
    public GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId) {
        // Without an orgId nothing is queried and null is returned.
        if (orgId == null) {
            return null;
        }
        // The base statistic is loaded synchronously first, because the async results below are
        // written into this object.
        GjOrgCheckStatisticVo rst = this.gjOrgCustomerService.getGjOrjCheckStatistic(orgId);
        // 支持并发加载
        CompletableFuture<List<GjOrgScoreVo>> scoreListFuture = CompletableFuture.supplyAsync(() -> thirdGjOrgService.getScoreListByOrgId(orgId));
        // supplyAsync without an executor runs on ForkJoinPool.commonPool, so all six queries are
        // started before the first join blocks.
        CompletableFuture<Integer> gjUserNumFuture = CompletableFuture.supplyAsync(() -> thirdGjUserLogService.getGjUserNumByOrgId(orgId));
        CompletableFuture<Integer> signedCompanyNumFuture = CompletableFuture.supplyAsync(() -> gjOrgCustomerService.getSignedCompanyNumByOrgId(orgId));
        CompletableFuture<Integer> overDueNumFuture = CompletableFuture.supplyAsync(() -> gjOrgCustomerService.getOverDueCompanyNumByOrgId(orgId, 2));
        CompletableFuture<Integer> needCheckNumFuture = CompletableFuture.supplyAsync(() -> gjOrgCustomerService.getNeedCheckCompanyNumByOrgId(orgId));
        CompletableFuture<Integer> nearDueNumFuture = CompletableFuture.supplyAsync(() -> gjOrgCustomerService.getNearDueCompanyNumByOrgId(orgId));

        // Joins happen in a fixed order, but total wait is about the slowest query. A failing
        // query surfaces here as a CompletionException that wraps the original error.
        rst.setScoreList(scoreListFuture.join());
        rst.setGjUserNum(gjUserNumFuture.join());
        rst.setSignedCompanyNum(signedCompanyNumFuture.join());
        rst.setOverDueNum(overDueNumFuture.join());
        rst.setNeedCheckNum(needCheckNumFuture.join());
        rst.setNearDueNum(nearDueNumFuture.join());

        return rst;
    }

    @Override
    public List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId) {
        if (orgId == null) {
            return null;
        }
        return this.gjOrgCustomerService.getGjOrjCompanyAreaList(orgId);
    }

    @Override
    public JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param) {
        // Unlike the sibling methods, a missing orgId yields an empty grid rather than null.
        if (param.getOrgId() == null) {
            return new JqGridData<>();
        }
        return this.gjOrgCustomerService.getGjOrgCompanyList(param);
    }

    @Override
    public CompanyCustomerStatisticVo getCompanyCustomerStatistic(Long customerId, Long cid) {
        // With no customer record, only the two risk counts are filled, taken from cid-wide reform
        // statistics; every other field stays unset.
        if (customerId == null) {
            // 未获取到customerId
            ReformStasticsVo reformStatisticsByCid = reformItemBasicMapper.getReformStatisticsByCid(cid);
            CompanyCustomerStatisticVo rst = new CompanyCustomerStatisticVo();
            rst.setUnAcceptRiskNum(reformStatisticsByCid.getUnacceptRiskNum());
            rst.setUnReformRiskNum(reformStatisticsByCid.getUnReformRiskNum());
            return rst;
        }

        // rst must be non-null, since its orgId is read immediately for the organisation lookup.
        CompanyCustomerStatisticVo rst = gjOrgCustomerService.getCustomerStatisticForCompany(customerId);
        ThirdOrganizationVo organization = thirdOrgMapper.getThirdOrganization(rst.getOrgId());
        if (organization != null) {
            rst.setOrgName(organization.getName());
            rst.setOrgCreditCode(organization.getCreditCode());
            // The four parts are joined with no separator, e.g. "P"+"C"+"A"+"No.1" gives
            // "PCANo.1"; by Java string rules a null part appears as the text "null".
            rst.setOrgAddress(organization.getProvinceName() + organization.getCityName() + organization.getAreaName() + organization.getAddress());
        }
        // The score comes from ThirdGjOrg looked up by gjOrgId, which is separate from the orgId
        // used above; the score stays unset if that row is missing.
        ThirdGjOrg thirdGjOrg = thirdGjOrgService.getById(rst.getGjOrgId());
        if (thirdGjOrg != null) {
            rst.setScore(thirdGjOrg.getScore());
        }
        // Both of these values are computed from the cid argument, not from customerId.
        rst.setCanCancelCustomerNum(gjOrgCustomerService.getCanCancelCustomerNum(cid));
        rst.setCheckContinueGjOrgCustomer(gjOrgCustomerService.checkContinueGjOrgCustomer(cid, rst.getOrgId()));

        return rst;
    }

    @Override
    public String getCustomerUnsignMsg(Long customerId) {
        ThirdGjOrgCustomer customer = gjOrgCustomerService.getById(customerId);
        if (customer == null) {
            return null;
        }
        // A message is produced only in the cancel_audit state. Any other state, or a missing
        // organisation, gives null.
        if (customer.getState() == ThirdGjOrgCustomerStateEnum.cancel_audit.getValue()) {
            ThirdOrganizationVo org = thirdOrgMapper.getThirdOrganization(customer.getOrgId());
            return org == null ? null : org.getName() + "提出解约请求，监管正在审核中";
        }
        return null;
    }

    @Override
    public GjOrgCustomerVo getGjOrgCustomer(Long gjOrgCustomerId, Long cid) {
        ThirdGjOrgCustomer gjOrgCustomer = this.gjOrgCustomerService.getById(gjOrgCustomerId);
        if (gjOrgCustomer == null) {
            return null;
        }
        // A record belonging to another company is reported as null, the same as a missing one, so
        // callers cannot tell the two cases apart.
        if (!Objects.equals(gjOrgCustomer.getCid(), cid)) {
            return null;
        }
        // The copy is field by field. orgAddress here is only the organisation's address field,
        // unlike the concatenated address in getCompanyCustomerStatistic.
        GjOrgCustomerVo result = new GjOrgCustomerVo();
        result.setId(gjOrgCustomer.getId());
        result.setCid(gjOrgCustomer.getCid());
        result.setState(gjOrgCustomer.getState());
        result.setOrgMan(gjOrgCustomer.getOrgMan());
        result.setOrgTel(gjOrgCustomer.getOrgTel());
        result.setUnitName(gjOrgCustomer.getUnitName());
        result.setUnitCreditCode(gjOrgCustomer.getUnitCreditCode());
        result.setUnitMan(gjOrgCustomer.getUnitMan());
        result.setUnitTel(gjOrgCustomer.getUnitTel());
        result.setUnitAddress(gjOrgCustomer.getUnitAddress());
        result.setSignTime(gjOrgCustomer.getSignTime());
        result.setExpireTime(gjOrgCustomer.getExpireTime());
        result.setCancelReason(gjOrgCustomer.getCancelReason());
        result.setContractFileList(sysFileProvideService.getListByIds(gjOrgCustomer.getContractFileId()));
        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(gjOrgCustomer.getOrgId());
        if (thirdOrganization != null) {
            result.setOrgName(thirdOrganization.getName());
            result.setOrgCreditCode(thirdOrganization.getCreditCode());
            result.setOrgAddress(thirdOrganization.getAddress());
        }

        return result;
    }

    /**
     * The customer record and its audit log commit or roll back together. The renewal check throws
     * before any write happens.
     */
    @Transactional
    @Override
    public Long addGjOrgCustomer(GjOrgCustomerAddParam param) {

        // 检查是否能续约
        if (!gjOrgCustomerService.checkContinueGjOrgCustomer(param.getCid(), param.getOrgId())) {
            throw new ServiceException(String.format("您还不能和“%s”续约！", param.getUnitName()));
        }

        ThirdGjOrgCustomer record = new ThirdGjOrgCustomer();
        record.setOrgId(param.getOrgId());
        record.setUserId(param.getUserId());
        record.setCid(param.getCid());
        record.setOrgMan(param.getOrgMan());
        record.setOrgTel(param.getOrgTel());
        record.setUnitName(param.getUnitName());
        record.setUnitCreditCode(param.getUnitCreditCode());
        record.setUnitMan(param.getUnitMan());
        record.setUnitTel(param.getUnitTel());
        record.setAreaId(param.getAreaId());
        record.setAreaId1(param.getAreaId1());
        record.setAreaId2(param.getAreaId2());
        record.setAreaId3(param.getAreaId3());
        record.setAreaId4(param.getAreaId4());
        record.setUnitAddress(param.getUnitAddress());
        // Company-initiated records are always created as type2, with COMPANY as the source and
        // sign_audit as the state, so they wait for audit before taking effect.
        record.setType(ThirdGjOrgCustomerTypeEnum.type2.getValue());
        record.setSignTime(param.getSignTime());
        record.setExpireTime(param.getExpireTime());
        record.setContractFileId(param.getContractFileId());
        record.setSource(ThirdGjOrgCustomerSourceEnum.COMPANY.getValue());
        record.setState(ThirdGjOrgCustomerStateEnum.sign_audit.getValue());
        record.setIsShowData(0);

        // The save must come before the log is written, because the log's businessId is
        // record.getId(), which the save fills in.
        this.gjOrgCustomerService.save(record);

        // 日志
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_sign.getValue())
                .setBusinessId(record.getId())
                .setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_sign_opt_1.getOptValue())
                .setOptPeople(param.getUnitName())
                .setOptDesc("续约"));

        return record.getId();
    }

    @Transactional
    @Override
    public void cancelGjOrgCustomer(Long gjOrgCustomerId, String cancelReason, String companyName) {
        // Only the id, state and reason are set on this entity, so it carries just the
        // cancellation request. Setting cancel_audit is what later makes getCustomerUnsignMsg
        // return a message.
        ThirdGjOrgCustomer record = new ThirdGjOrgCustomer();
        record.setId(gjOrgCustomerId);
        record.setState(ThirdGjOrgCustomerStateEnum.cancel_audit.getValue());
        record.setCancelReason(cancelReason);
        // This method does not compare cid itself; checkPermission is the method that performs the
        // ownership check.
        this.gjOrgCustomerService.updateById(record);

        // 日志
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())
                .setBusinessId(gjOrgCustomerId)
                .setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.customer_cancel_opt_1.getOptValue())
                .setOptPeople(companyName)
                .setOptDesc(cancelReason));
    }

    @Override
    public boolean checkPermission(Long gjOrgCustomerId, Long cid) {
        ThirdGjOrgCustomer record = this.gjOrgCustomerService.getById(gjOrgCustomerId);
        // The result is false for a missing record or a record without a cid, so a null caller cid
        // never matches.
        return record != null && record.getCid() != null && record.getCid().equals(cid);
    }


    @Override
    public List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type) {
        // A null businessId returns null; type is passed through unchecked.
        if (businessId == null) {
            return null;
        }
        return thirdGjOrgAuditLogService.getGjOrgAuditLogList(businessId, type);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> getGjOrgCustomerListData(GjOrgCustomerQueryParam param) {
        return gjOrgCustomerService.getGjOrgCustomerListData(param);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam param) {
        return gjOrgCustomerService.getSigningRecordsForOneUnit(param);
    }

    @Override
    public JqGridData<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam param) {
        return gjOrgCustomerService.listCustomerHistoryForCompany(param);
    }

    @Override
    public GjOrgCustomerVo getLastGjOrgCustomer(Long orgId, Long cid) {
        // The result is built like getGjOrgCustomer, but the fields are mapped by the converter
        // and no cid ownership comparison is made.
        ThirdGjOrgCustomer gjOrgCustomer = gjOrgCustomerService.getLastGjOrgCustomer(orgId, cid);
        if (gjOrgCustomer == null) {
            return null;
        }
        GjOrgCustomerVo result = gjOrgCustomerConverter.ThirdGjOrgCustomer2GjOrgCustomerVo(gjOrgCustomer);
        result.setContractFileList(sysFileProvideService.getListByIds(gjOrgCustomer.getContractFileId()));
        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(gjOrgCustomer.getOrgId());
        if (thirdOrganization != null) {
            result.setOrgName(thirdOrganization.getName());
            result.setOrgCreditCode(thirdOrganization.getCreditCode());
            result.setOrgAddress(thirdOrganization.getAddress());
        }
        return result;
    }

    @Override
    public boolean checkContinueGjOrgCustomer(Long cid, Long orgId) {
        return gjOrgCustomerService.checkContinueGjOrgCustomer(cid, orgId);
    }
}
