/*
 * Runs the third-party service-check workflow for org customers, plus the company changes reported
 * during a check. A check is one info row paired with one item row. addCheck or createForClock
 * creates it in CHECKING and updateCheck edits it. commitReformAndCheck or commitForClock finishes
 * it, and changeComAreaOrStates records a closure or migration on it. For auto-created checks,
 * completion is rolled into the customer's per-cycle status, count and warning state by
 * modifyCustomerHalfCheckStatus. Read methods combine local mappers with remote Dubbo providers,
 * and closures or area moves become proposed-change clues through pushCompanyChange.
 */
package cn.belrilia.fwgj.manage.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.framework.jqgrid.JqGridParam;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.converter.check.GjCheckInfoConverter;
import cn.belrilia.fwgj.converter.check.GjCheckItemConverter;
import cn.belrilia.fwgj.converter.check.GjReformConverter;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjCheckInfoMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgCustomerMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.CheckStatusEnums;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyStatusEnum;
import cn.belrilia.fwgj.enums.GjCheckInfoWarningStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerAutoCreateEnum;
import cn.belrilia.fwgj.enums.GjCustomerCheckStatusEnum;
import cn.belrilia.fwgj.enums.GjCustomerCycleEnum;
import cn.belrilia.fwgj.manage.IReformManage;
import cn.belrilia.fwgj.manage.IThirdGjManage;
import cn.belrilia.fwgj.model.param.AddReformListParam;
import cn.belrilia.fwgj.model.param.ChangeAreaOrStatesParam;
import cn.belrilia.fwgj.model.param.ChangeCompanyParam;
import cn.belrilia.fwgj.model.param.ChangeLngAngLatParam;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.CompanyChangePushParam;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.param.UpdateCheckParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.vo.CheckItemReferenceDataVo;
import cn.belrilia.fwgj.model.vo.CheckNumVo;
import cn.belrilia.fwgj.model.vo.CompanyDetailVo;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.CompanyListVo;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.modules.datacentre.entity.CompanyProposedChange;
import cn.belrilia.modules.datacentre.enums.CompanyBusinessState;
import cn.belrilia.modules.datacentre.enums.StopDataSourceEnums;
import cn.belrilia.modules.datacentre.enums.StopStatusEnums;
import cn.belrilia.modules.datacentre.enums.StopTypeEnums;
import cn.belrilia.modules.datacentre.enums.StopTypeForReasonEnums;
import cn.belrilia.modules.datacentre.model.CompanyBaseInfoModel;
import cn.belrilia.modules.datacentre.model.CompanyProposedChangeClueLastParam;
import cn.belrilia.modules.datacentre.provider.ICompanyProposedChangeProviderService;
import cn.belrilia.modules.datacentre.provider.ICompanyProvideByHSEService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.health.entity.base.company.grade.CompanyGradeV3Rec;
import cn.belrilia.modules.health.entity.work.reform.ReformItemBasic;
import cn.belrilia.modules.health.entity.work.thirdtime.TsProjectSimple;
import cn.belrilia.modules.health.enums.certificate.CertificateStaffTypeEnum;
import cn.belrilia.modules.health.enums.certificate.OccHeaStaffTypeEnum;
import cn.belrilia.modules.health.enums.reform.ReformGenerationSourceEnum;
import cn.belrilia.modules.health.enums.reform.ReformSourceLiteEnum;
import cn.belrilia.modules.health.service.litearchive.ILiteArchiveService;
import cn.belrilia.modules.health.service.work.certificate.ICertificateStaffDetailService;
import cn.belrilia.modules.health.service.work.check.IPhcPhysicalCheckService;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicNewService;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicService;
import cn.belrilia.modules.health.service.work.thirdtime.simple.ITsProjectSimpleService;
import cn.belrilia.modules.health.supervise.service.company.grade.ICompanyGradeV3RecService;
import cn.belrilia.modules.health.vo.litearchive.ZjArchiveCountView;
import cn.belrilia.modules.health.vo.work.reform.ReformAddParam;
import cn.belrilia.modules.platform.model.AreaModel;
import cn.belrilia.modules.platform.model.v3.sysArea.SysAreaV3OneVo;
import cn.belrilia.services.hfi.api.service.ICheckPlanService;
import cn.belrilia.services.wanda.api.entity.WandaDeclare;
import cn.belrilia.services.wanda.api.service.IWandaDeclareService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import javax.cn.smarthse.modules.health.exception.HealthException;
import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
@Slf4j
@Transactional(
        readOnly = true
)
public class ThirdGjManageImpl implements IThirdGjManage
{
    // 注入自身代理，使内部调用经过事务代理
    @Autowired
    @Lazy
    private IThirdGjManage self;

    /**
     * Maps stored check info to its view and update params back to entities, used by getCheck,
     * updateCheck and commitForClock.
     */
    @Autowired
    private GjCheckInfoConverter checkInfoConverter;

    /**
     * Converts the single item row of a check to its view and item update params back to the
     * entity.
     */
    @Autowired
    private GjCheckItemConverter checkItemConverter;

    /**
     * Turns ReformVo lists from reformManage into the ReformListVo rows shown in check and reform
     * lists.
     */
    @Autowired
    private GjReformConverter reformConverter;

    /**
     * Main store of check info rows; besides CRUD it supplies counts, last-check lookups and the
     * customer warning status used in the rollup.
     */
    @Autowired
    private IThirdGjCheckInfoService gjCheckInfoService;

    /**
     * Store of item rows, looked up and deleted by check id.
     */
    @Autowired
    private IThirdGjCheckItemService gjCheckItemService;

    /**
     * Company-level SQL: company info, stop types, area counts for migrations, change records and
     * coordinate updates.
     */
    @Autowired
    private ThirdGjCheckInfoMapper infoMapper;

    /**
     * App list queries over the customers of an org.
     */
    @Autowired
    private ThirdGjOrgCustomerMapper customerMapper;

    /**
     * Customer rows whose contract year, cycle, status and count fields the check methods read and
     * the rollup writes.
     */
    @Autowired
    private IThirdGjOrgCustomerService customerService;

    @Autowired
    private IReformManage reformManage;

    /**
     * Resolves an area id into its province, city, district and street ids, and into area records
     * with level and city for clue validation.
     */
    @DubboReference(
            version = "1.0.0"
    )
    private ISysAreaProvideService areaProvideService;

    /**
     * Resolves stored file ids into URLs for the check view.
     */
    @DubboReference
    private ISysFileProvideService fileProvideService;


    /**
     * Used only in getItemReferenceData to read warn and protect times.
     */
    @DubboReference
    private IReformItemBasicService reformItemBasicService;

    /**
     * Generates reform items in one batch when a check is committed without supplementary entry.
     */
    @DubboReference
    private IReformItemBasicNewService itemBasicNewService;

    /**
     * Reads a company's existing proposed-change clues and persists the new or refreshed one.
     */
    @DubboReference
    private ICompanyProposedChangeProviderService companyProposedChangeProviderService;

    @DubboReference
    private ILiteArchiveService archiveService;

    /**
     * Supplies the latest declare record of a company for the reference data.
     */
    @DubboReference
    private IWandaDeclareService wandaDeclareService;

    @DubboReference
    private IPhcPhysicalCheckService phcPhysicalCheckService;

    /**
     * Reads certificate validity dates per company, certificate type and staff type.
     */
    @DubboReference
    ICertificateStaffDetailService certificateStaffService;

    @DubboReference
    ICheckPlanService checkPlanService;


    /**
     * Queried only for the total of a company's project page.
     */
    @DubboReference
    private ITsProjectSimpleService simpleService;

    /**
     * Supplies the grade record whose levels are copied into the app company list.
     */
    @DubboReference
    private ICompanyGradeV3RecService gradeV3RecService;

    /**
     * Fallback source of the company create date when no declare time exists.
     */
    @DubboReference(
            version = "1.0.0"
    )
    private ICompanyProvideByHSEService hseService;

    /**
     * Runs the two parallel enrichment tasks per company in listCompanyByOrgId.
     */
    private final ThreadPoolTaskExecutor threadPoolTaskExecutor;
    /**
     * Plain delegation; getCompanyById reuses it to fill the check-number block of the company
     * detail.
     */
    @Override
    public List<CheckNumVo> listCheckNum(Long cid, Long customerId)
    {
        return gjCheckInfoService.listCheckNum(cid, customerId);
    }

    @Override
    public List<CheckRecordVo> listCheckRecord(CheckRecordParam param)
    {
        // Each record is decorated with its reform statistics, costing one getReformStatistics
        // call per record; the list returned is the service's own, mutated in place.
        List<CheckRecordVo> rst = gjCheckInfoService.listCheckRecord(param);
        rst.stream().forEach(check -> {
            check.setReformStasticsVo(reformManage.getReformStatistics(check.getId()));
        });

        return rst;
    }

    /**
     * Builds the full check view: converted info with resolved file and signature URLs, the single
     * item row, reform statistics and a combined reform list.
     */
    @Override
    public CheckVo getCheck(Long id)
    {

        CheckVo rst = new CheckVo();

        // The id must name an existing check, because info is dereferenced below for its file ids
        // and cid.
        ThirdGjCheckInfo info = gjCheckInfoService.getById(id);
        rst.setCheckInfoVo(checkInfoConverter.EntityToVo(info));
        // checkFile holds file ids that expand into a URL list, while the unit manager signature
        // is one file resolved to one URL.
        rst.getCheckInfoVo().setCheckFileUrl(fileProvideService.getListByIds(info.getCheckFile()));

        rst.getCheckInfoVo().setUnitManageSignUrl(fileProvideService.getFileUrl(info.getUnitManageSign()));

        ThirdGjCheckItem item = gjCheckItemService.getItemByCheckId(id);
        rst.setCheckItemVo(checkItemConverter.EntityToVo(item));

        rst.setReformStasticsVo(reformManage.getReformStatistics(id));

        // Reforms found by this check come first and are flagged isThisFind=1; earlier reforms of
        // the same company follow, left unflagged here.
        ArrayList<ReformListVo> list = new ArrayList<>();
        List<ReformListVo> reformListVos = reformConverter.voToListVo(reformManage.getReformListByCheckId(id));
        List<ReformListVo> pastReformListVos = reformConverter.voToListVo(reformManage.getPastReformListByCid(id,info.getCid()));
        reformListVos.stream().forEach(reformVo -> {
            reformVo.setIsThisFind(1);
        });
        list.addAll(reformListVos);
        list.addAll(pastReformListVos);
        rst.setReformListVo(list);

        return rst;
    }

    /**
     * Creates a new check for the customer's current contract year and cycle and returns its id,
     * refusing while the newest auto-created check of that year and cycle is neither DONE nor END.
     */
    @Override
    @Transactional
    public Long addCheck(Long customerId)
    {
        ThirdGjOrgCustomer customer = customerService.getById(customerId);
        // SimpleDateFormat is not thread-safe, so a fresh one is built per call; it renders the
        // sign time for the check name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String signDate = dateFormat.format(customer.getSignTime());
        Long cid = customer.getCid();
        CompanyInfoVo companyInfo = infoMapper.selectCompanyInfo(cid);
        // Matches auto-created checks of this customer, contract year and cycle, newest first; the
        // raw "limit 1" keeps getOne to a single row, since MyBatis-Plus getOne otherwise fails
        // when several rows match.
        LambdaQueryWrapper<ThirdGjCheckInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ThirdGjCheckInfo::getCustomerId,customerId)
                .eq(ThirdGjCheckInfo::getCreateContractYear,customer.getCurContractYear())
                .eq(ThirdGjCheckInfo::getCreateCycle,customer.getCurCycle())
                .eq(ThirdGjCheckInfo::getIsAutoCreate,GjCustomerAutoCreateEnum.IS_AUTO.getValue())
                .orderByDesc(ThirdGjCheckInfo::getCreateDate)
                .last("limit 1");
        ThirdGjCheckInfo lastCheck = gjCheckInfoService.getOne(queryWrapper);
        if (lastCheck != null && !Objects.equals(lastCheck.getCheckStatus(), CheckStatusEnums.DONE.getCode()) && !Objects.equals(lastCheck.getCheckStatus(), CheckStatusEnums.END.getCode())){
            throw new ServiceException("请完成["+lastCheck.getCheckName()+"]巡查工作！");
        }

        ThirdGjCheckInfo info = new ThirdGjCheckInfo();
        // The name joins the formatted sign date, the contract year, the cycle's display name and
        // a sequence one above the checks already counted for this customer, year and cycle: with
        // 3 existing checks the name ends in visit 4.
        info.setCheckName(String.format("%s合同-服务周期%s-%s服务-第%s次",
                signDate,
                customer.getCurContractYear(),
                GjCustomerCycleEnum.getName(customer.getCurCycle()),
                1+gjCheckInfoService.getCheckNumByCCC(customerId,customer.getCurContractYear(),customer.getCurCycle())));

        info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());

        info.setCid(cid);
        info.setUnitName(companyInfo.getName());
        info.setOrgId(customer.getOrgId());
        info.setCustomerId(customerId);
        // Checker and gj user come from the logged-in Shiro subject, so the call needs an
        // authenticated request.
        info.setCheckPeople(ShiroUtil.getLoginUserNickname());
        info.setGjUserId(ShiroUtil.getLoginUserId());
        info.setCreateContractYear(customer.getCurContractYear());
        info.setCreateCycle(customer.getCurCycle());
        info.setCreateSignTime(customer.getSignTime());

        info.setAreaId(companyInfo.getAreaId());
        // The company's area id is expanded into four level ids; updateCheck and commitForClock
        // repeat this expansion so the levels stay in step with areaId.
        AreaModel areaInfo = areaProvideService.getAreaById(companyInfo.getAreaId());
        info.setAreaId1(areaInfo.getProvinceId());
        info.setAreaId2(areaInfo.getCityId());
        info.setAreaId3(areaInfo.getAreaId());
        info.setAreaId4(areaInfo.getStreetId());
        // Saving first lets MyBatis-Plus fill info.getId(), which the item row below needs as its
        // checkId.
        gjCheckInfoService.save(info);

        // Each check gets one item row, created empty here and filled later through updateCheck.
        ThirdGjCheckItem item = new ThirdGjCheckItem();
        item.setCheckId(info.getId());
        item.setCid(cid);
        item.setOrgId(customer.getOrgId());
        item.setUserId(customer.getUserId());
        item.setGjUserId(ShiroUtil.getLoginUserId());
        gjCheckItemService.save(item);

        return info.getId();
    }

    /**
     * Applies an edit to a check's info and/or item, skipping each part whose param is null; the
     * Boolean result is always null.
     */
    @Override
    @Transactional
    public Boolean updateCheck(UpdateCheckParam updateParam)
    {
        if(updateParam.getCheckInfoParam()!=null){
            ThirdGjCheckInfo info = checkInfoConverter.updateParamToEntity(updateParam.getCheckInfoParam());
            // An incoming DONE or END status only stamps checkTime, because the status saved is
            // then forced to CHECKING, so this method never saves DONE or END.
            if(Objects.equals(info.getCheckStatus(), CheckStatusEnums.DONE.getCode()) ||
                    Objects.equals(info.getCheckStatus(), CheckStatusEnums.END.getCode())){
                info.setCheckTime(new Date());
            }
            info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
            // Area levels are derived from the param's areaId, so an info edit must carry areaId
            // for the lookup.
            AreaModel areaInfo = areaProvideService.getAreaById(info.getAreaId());
            info.setAreaId1(areaInfo.getProvinceId());
            info.setAreaId2(areaInfo.getCityId());
            info.setAreaId3(areaInfo.getAreaId());
            info.setAreaId4(areaInfo.getStreetId());
            gjCheckInfoService.updateById(info);
            // isAutoCreate is read from the stored row rather than the update entity, which is
            // built from the param and may not carry it; auto-created checks move their customer's
            // cycle status to CHECKING.
            if(gjCheckInfoService.getById(info.getId()).getIsAutoCreate()==1){
                modifyCustomerHalfCheckStatus(gjCheckInfoService.getById(info.getId()),null,GjCustomerCheckStatusEnum.CHECKING.getValue());
            }
        }
        if(updateParam.getCheckItemParam()!=null){
            ThirdGjCheckItem item = checkItemConverter.updateParamToEntity(updateParam.getCheckItemParam());
            // MyBatis-Plus saveOrUpdate inserts when the converted item has no id and updates by
            // id otherwise.
            gjCheckItemService.saveOrUpdate(item);
        }

        return null;
    }

    /**
     * Deletes an open check together with its item row; a null id is a no-op, and a DONE or END
     * check is refused with an exception.
     */
    @Override
    @Transactional
    public void delCheck(UpdateCheckInfoParam param)
    {
        if (param.getId() == null) {
            return;
        }
        // The check must exist, since its status is read straight away.
        ThirdGjCheckInfo checkInfo = gjCheckInfoService.getById(param.getId());
        if(checkInfo.getCheckStatus()!=CheckStatusEnums.DONE.getCode() && checkInfo.getCheckStatus()!=CheckStatusEnums.END.getCode()){
            gjCheckInfoService.removeById(param.getId());
            gjCheckItemService.delItemByCheckId(param.getId());
        }
        else{
            throw new RuntimeException("已完成的服务检查无法删除！");
        }

    }

    /**
     * Collects the reference facts shown beside the item form for one company: archive states for
     * this and last year, declare date, last health-check date, certificate validity, latest
     * inspection date, project count and reform warn and distribution dates. Each lookup is a
     * separate remote call made before the view is assembled, and most missing results leave their
     * fields unset.
     */
    @Override
    public CheckItemReferenceDataVo getItemReferenceData(Long cid)
    {
        ZjArchiveCountView currYearData = archiveService.getZjArchiveCountViewByCid(cid);
        ZjArchiveCountView lastYearData = archiveService.getLastZjArchiveCountViewByCid(cid);
        WandaDeclare wandaDeclareInfo = wandaDeclareService.getLastOneWandaDeclareByCid(cid);
        Date lastPhcCheckDateJobing = phcPhysicalCheckService.getLastPhcCheckDateJobing(cid);
        Date occDate = certificateStaffService.getCertificateValidate(cid, CertificateStaffTypeEnum.OccTrain.getId(), OccHeaStaffTypeEnum.OccHeaMan.getCode());
        Date mainDate = certificateStaffService.getCertificateValidate(cid, CertificateStaffTypeEnum.SaftyTrain.getId(), OccHeaStaffTypeEnum.MAIN.getCode());
        LocalDateTime latestCheckDate = checkPlanService.getLatestCheckDate(cid);
        // Only the total of the project page is used, so page 1 with one row keeps the call small;
        // a null page result counts as zero projects.
        JqGridParam param = new JqGridParam();
        param.setCid(cid);
        param.setPage(1);
        param.setRows(1);
        PageInfo<TsProjectSimple> tsProjectSimplePageInfo = simpleService.pageTsProjectSimple(param, null,null);
        long total = 0;
        if (tsProjectSimplePageInfo!=null){
            total = tsProjectSimplePageInfo.getTotal();
        }
        CheckItemReferenceDataVo vo = new CheckItemReferenceDataVo();

        // Each year's six archive status strings are copied only when that year's view exists;
        // otherwise those fields stay null.
        if (currYearData!=null){
            vo.setHseFileThree(currYearData.getThirdStateStr());
            vo.setHseFileCheck(currYearData.getCheckStateStr());
            vo.setHseFileManage(currYearData.getHseManageStateStr());
            vo.setHseFileStaffHealth(currYearData.getStaffStateStr());
            vo.setHseFileTrain(currYearData.getTrainStateStr());
            vo.setHseFileUnitHealth(currYearData.getPhysicalStateStr());
        }
        if (lastYearData!=null){
            vo.setHseFileThreeLast(lastYearData.getThirdStateStr());
            vo.setHseFileCheckLast(lastYearData.getCheckStateStr());
            vo.setHseFileManageLast(lastYearData.getHseManageStateStr());
            vo.setHseFileStaffHealthLast(lastYearData.getStaffStateStr());
            vo.setHseFileTrainLast(lastYearData.getTrainStateStr());
            vo.setHseFileUnitHealthLast(lastYearData.getPhysicalStateStr());
        }
        vo.setCheckDate(DateUtil.date(latestCheckDate));
        vo.setThreeNum( (int) total);
        vo.setCid(cid);
        // Declare date falls back in order: the last declare record when it has a time, then the
        // company's create date from hseService, else it stays null.
        if (wandaDeclareInfo!=null && wandaDeclareInfo.getDeclareTime()!=null){
            vo.setDeclareDate(wandaDeclareInfo.getDeclareTime());
        }else{
            CompanyBaseInfoModel companyById = hseService.getCompanyById(cid);
            if(companyById!=null && companyById.getCreateDate()!=null) {
                vo.setDeclareDate(companyById.getCreateDate());
            }
        }
        vo.setHealthDate(lastPhcCheckDateJobing);
        // Certificate validity becomes a code: 0 when no date is found, 1 when the date is already
        // past, 2 when it is still ahead. For example a date one day before now gives 1; the
        // main-person certificate below uses the same scale.
        if (occDate ==null){
            vo.setTrainManageValid(0);
        }else if (occDate.getTime()<new Date().getTime()){
            vo.setTrainManageValid(1);
        }else{
            vo.setTrainManageValid(2);
        }
        if (mainDate ==null){
            vo.setTrainMainValid(0);
        }else if (mainDate.getTime()<new Date().getTime()){
            vo.setTrainMainValid(1);
        }else{
            vo.setTrainMainValid(2);
        }
        // One ReformItemBasic is reused: source 2 is queried first for warnSetDate, then switched
        // to 1 for lastDistributeDate, so the two calls must stay in this order or the fields
        // swap.
        ReformItemBasic basic = new ReformItemBasic();
        basic.setCid(cid);
        basic.setReformItemSource((byte)2);
        vo.setWarnSetDate(reformItemBasicService.getWarnOrProtectTime(basic));
        basic.setReformItemSource((byte)1);
        vo.setLastDistributeDate(reformItemBasicService.getWarnOrProtectTime(basic));
        return vo;
    }

    /**
     * Returns the candidate reform list for a check: failed item fields turned into drafts by
     * transformItem, then earlier reforms of the company; a check without an item row yields only
     * the earlier reforms.
     */
    @Override
    public List<ReformListVo> getReformListByPid(Long patrolId, Long cid)
    {
        ThirdGjCheckItem item = gjCheckItemService.getItemByCheckId(patrolId);
        List<ReformVo> pastList = reformManage.getPastReformListByCid(patrolId, cid);
        List<ReformListVo> list = new ArrayList<>();
        list.addAll(transformItem(item));
        list.addAll(reformConverter.voToListVo(pastList));
        return list;
    }

    /**
     * Finalises a check as DONE, optionally generating reform items, and evicts the cached home
     * data entry keyed by the param's year and area id so that view is rebuilt; always returns
     * null.
     */
    @Override
    @Caching(evict = {
            @CacheEvict(value = "homeData=1",key = "#param.year +':'+ #param.areaId"),
    })
    @Transactional
    public String commitReformAndCheck(AddReformListParam param)
    {
        ThirdGjCheckInfo info = gjCheckInfoService.getById(param.getCheckId());
        // A check whose supply status is CANT_SUPPLY cannot be committed until supplementary entry
        // has been granted.
        if(info.getSupplyStatus()==GjCheckInfoSupplyStatusEnum.CANT_SUPPLY.getValue()){
            throw new ServiceException("当前服务检查已超期，不可补录！请先申请补录");
        }
        ThirdGjOrgCustomer customerInfo = customerService.getById(info.getCustomerId());

        // For a manually created check, the customer's current auto-created check must exist; if
        // that one was finished today, committing another check the same day is refused.
        if(info.getIsAutoCreate()==0){
            ThirdGjCheckInfo curAutoCreateCheck = gjCheckInfoService.getAutoCreateCheckByCustomer(customerInfo.getId(),customerInfo.getCurContractYear(),customerInfo.getCurCycle());
            if(
                (curAutoCreateCheck.getCheckStatus() == CheckStatusEnums.DONE.getCode() ||
                        curAutoCreateCheck.getCheckStatus() == CheckStatusEnums.END.getCode())
                        &&
                        DateUtil.isSameDay(curAutoCreateCheck.getCheckTime(),new Date())
            )
            {
                throw new ServiceException("今日已完成系统创建的服务检查，无法再次提交服务检查！");
            }
        }

        // Supply state moves COULD_SUPPLY to SUPPLIED; every other remaining state becomes
        // NO_NEED_SUPPLY, since CANT_SUPPLY was rejected above.
        if(info.getSupplyStatus()==GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue()){
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.SUPPLIED.getValue());
        }
        else{
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
        }
        // Committing clears the warning and stamps the checker, signature, commit time and the
        // customer's current contract year and cycle onto the check.
        info.setCheckStatus(CheckStatusEnums.DONE.getCode());
        info.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
        info.setUnitManageSign(param.getUnitManageSign());
        info.setCheckPeople(ShiroUtil.getLoginUserNickname());
        info.setGjUserId(ShiroUtil.getLoginUserId());
        info.setCurContractYear(customerInfo.getCurContractYear());
        info.setCurCycle(customerInfo.getCurCycle());
        info.setCheckTime(new Date());
        gjCheckInfoService.updateById(info);
        // 无需补录时 调用接口生成整改项
        if(info.getSupplyStatus() == GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue()){
            // Reform items are generated only for NO_NEED_SUPPLY commits, so supplied back-entries
            // create none; one shared date gives every generated item the same find time.
            Date date = new Date();
            List<ReformAddParam> addParamList = new ArrayList<>();
            // Null entries are skipped; the reform name doubles as description, and the source id
            // comes from each entry's checkId rather than from info.
            param.getReformList().stream().filter(Objects::nonNull).forEach(addParam -> {
                ReformAddParam basic = new ReformAddParam();
                basic.setCid(addParam.getCid());
                basic.setThirdOrgId(info.getOrgId());
                basic.setFinderName(ShiroUtil.getLoginUserNickname());
                basic.setFindTime(date);
                basic.setName(addParam.getReformName());
                basic.setReformItemSource(ReformSourceLiteEnum.FWGJ.getValue());
                basic.setReformItemSourceId(addParam.getCheckId());
                basic.setGenerationSource(addParam.getReformGenerationSource());
                basic.setDescription(addParam.getReformName());
                basic.setReformMeasure(addParam.getReformMeasure());
                basic.setCreateBy(ShiroUtil.getLoginUserId());
                addParamList.add(basic);
            });
            // All items go to the reform service in one batch call; an empty reform list sends an
            // empty batch.
            itemBasicNewService.generateReform(addParamList);
        }
        // Only auto-created checks update the customer's cycle record; the customer already loaded
        // above is passed so it is not fetched again.
        if(info.getIsAutoCreate() == 1){
            modifyCustomerHalfCheckStatus(info,customerInfo, GjCustomerCheckStatusEnum.DONE.getValue());
        }
        return null;
    }

    /**
     * Picks the check the clock-in screen opens: creates one when the customer has none, reuses
     * the last one while it is NOT_STARTED or CHECKING, and creates a new one once it is DONE or
     * END; any other status returns null.
     */
    @Override
    @Transactional
    public Long createForClock(Long customerId)
    {
        ThirdGjOrgCustomer customer = customerService.getById(customerId);
        ThirdGjCheckInfo lastCheck = gjCheckInfoService.getLastCheckForApp(customer.getCid(),customer);
        if(lastCheck == null){
            // addCheck is called directly, so it runs inside this method's transaction rather than
            // through the proxy; the same holds for the call further down.
            return addCheck(customerId);
        }
        if(
                lastCheck.getCheckStatus() == CheckStatusEnums.NOT_STARTED.getCode() ||
                        lastCheck.getCheckStatus() ==CheckStatusEnums.CHECKING.getCode()
        )
        {
            return lastCheck.getId();
        }
        if(
                lastCheck.getCheckStatus() ==CheckStatusEnums.DONE.getCode() ||
                        lastCheck.getCheckStatus() ==CheckStatusEnums.END.getCode()
        )
        {
            return addCheck(customerId);
        }
        return null;
    }

    /**
     * Finishes a check from the clock-in flow, saving the submitted fields with status DONE,
     * doneType 1 and no warning, and returns whether the row was updated.
     */
    @Override
    @Transactional
    public Boolean commitForClock(UpdateCheckInfoParam param)
    {
        // dbInfo is the stored row before the update; supply status and isAutoCreate are read from
        // it because the converted param entity may not carry them.
        ThirdGjCheckInfo dbInfo = gjCheckInfoService.getById(param.getId());
        ThirdGjCheckInfo info = checkInfoConverter.updateParamToEntity(param);
        // The check is read again here only to find its customer.
        ThirdGjOrgCustomer customer = customerService.getById(gjCheckInfoService.getById(info.getId()).getCustomerId());
        info.setCheckPeople(ShiroUtil.getLoginUserNickname());
        info.setCurContractYear(customer.getCurContractYear());
        info.setCurCycle(customer.getCurCycle());
        info.setCheckTime(new Date());
        info.setCheckStatus(CheckStatusEnums.DONE.getCode());
        info.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
        info.setDoneType(1);
        if(dbInfo.getSupplyStatus()==GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue()){
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.SUPPLIED.getValue());
        }
        else{
            info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
        }

        // Area levels are rebuilt from the param's areaId, as in updateCheck.
        AreaModel areaInfo = areaProvideService.getAreaById(info.getAreaId());
        info.setAreaId1(areaInfo.getProvinceId());
        info.setAreaId2(areaInfo.getCityId());
        info.setAreaId3(areaInfo.getAreaId());
        info.setAreaId4(areaInfo.getStreetId());
        boolean updated = gjCheckInfoService.updateById(info);

        // The rollup receives dbInfo, so it compares the check's stored creation year and cycle
        // with the customer's current ones.
        if(dbInfo.getIsAutoCreate()==1){
            modifyCustomerHalfCheckStatus(dbInfo, customer,GjCustomerCheckStatusEnum.DONE.getValue());
        }
        return updated;
    }

    /**
     * Lists an org's companies for the app and enriches each one; a null orgId returns null. Stop
     * type is looked up on the calling thread, then two executor tasks per company fill check
     * totals and last check date, and reform statistics and grade levels.
     */
    @Override
    public JqGridData<CompanyListVo> listCompanyByOrgId(CompanyListParam param) throws InterruptedException
    {
        if(param.getOrgId()==null){
            return null;
        }
        List<CompanyListVo> rst = customerMapper.listCheckCompanyByOrgIdForApp(param);
        // Two tasks per company, so the latch starts at twice the list size: 5 companies give 10,
        // and an empty list gives 0 so await returns at once.
        CountDownLatch countDownLatch = new CountDownLatch(rst.size()*2);
        rst.stream().forEach(company ->{
            company.setGjStopType(getCompanyStopTypeByCid(company.getId()));
            // Tasks run on executor threads, outside the caller's thread-bound Spring transaction,
            // and each task writes different fields of the same VO, so the two never overwrite
            // each other.
            threadPoolTaskExecutor.execute(() -> {
                try {
                    company.setCheckTotalNum(gjCheckInfoService.getCheckTotalNum(company.getId(),company.getCustomerId()));
                    company.setLastCheckDate(gjCheckInfoService.getLastCheckDateByCid(company.getId()));
                } finally {
                    // Counting down in finally releases the latch even when a lookup throws, so
                    // await cannot hang on a failed task; such an exception is not seen by this
                    // method.
                    countDownLatch.countDown();
                }
            });
            threadPoolTaskExecutor.execute(() -> {
                try {
                    company.setLastReformData(reformManage.getReformStatisticsByCid(company.getId()));
                    CompanyGradeV3Rec grade = gradeV3RecService.getGradeRecByCid(company.getId());
                    // Grade levels are copied when a grade record exists and either its checkState
                    // is 1 or pickupCount is missing or below 3. Example: pickupCount 5 with
                    // checkState 0 leaves the levels empty, while pickupCount 2 copies them.
                    if (grade != null && (Objects.equals(grade.getCheckState(),1) || company.getPickupCount()==null || company.getPickupCount()<3) ) {
                        company.setOccRiskLevel(grade.getGrade());
                        company.setOccManageLevel(grade.getJudgeLevel());
                        company.setHazardRiskLevel(grade.getRiskLevel());
                    }
                } finally {
                    countDownLatch.countDown();
                }
            });

        });
        // Blocks until every task has counted down, so all VOs are complete before the grid is
        // built; an interrupt surfaces as InterruptedException.
        countDownLatch.await();
        // The whole result list goes into the grid; no paging is applied here.
        return new JqGridData(rst,param);
    }

    /**
     * Results are cached per user and area, and null results are not cached. The keyword is
     * cleared before querying because it is not part of the cache key, so one cached list serves
     * every keyword.
     */
    @Override
    @Cacheable(value = {"allCompanyData=6"},key = "'userId:' + #param.userId + 'areaId:' + #param.areaId",unless = "#result == null")
    public List<CompanyListVo> getAllCompanyByAreaId(CompanyListParam param)
    {
        param.setKeyword(null);
        return infoMapper.selectBatchCompanyByArea(param);
    }

    /**
     * Prefers the stop type recorded under the FWGJ source and falls back to the XZXG source;
     * returns null when neither has one.
     */
    private Integer getCompanyStopTypeByCid(Long cid){
        Integer stopType = infoMapper.getCompanyStopTypeByCid(cid, StopDataSourceEnums.FWGJ.getCode());
        if(stopType == null){
            stopType = infoMapper.getCompanyStopTypeByCid(cid,StopDataSourceEnums.XZXG.getCode());
        }
        return stopType;
    }

    /**
     * Builds the app's company detail: last check summary and its reform count when a last check
     * exists, stop type, company-wide reform statistics, check counts and coordinates.
     */
    @Override
    public CompanyDetailVo getCompanyById(Long id, Long customerId)
    {
        CompanyDetailVo rst = new CompanyDetailVo();
        ThirdGjOrgCustomer customer = customerService.getById(customerId);
        ThirdGjCheckInfo info = gjCheckInfoService.getLastCheckForApp(id,customer);
        if(info!=null){
            rst.setLastCheckId(info.getId());
            rst.setLastCheckName(info.getCheckName());
            rst.setCheckPeople(info.getCheckPeople());
            rst.setCheckTime(info.getCheckTime());
            rst.setCheckStatus(info.getCheckStatus());
            rst.setStopType(info.getStopType());
            rst.setIsAutoCreate(info.getIsAutoCreate());
            ReformStasticsVo thisReform = reformManage.getReformStatistics(info.getId());
            rst.setThisReformNum(thisReform.getReformRiskNum());
        }
        rst.setGjStopType(getCompanyStopTypeByCid(id));
        rst.setLastReformData(reformManage.getReformStatisticsByCid(id));
        rst.setCheckNumData(listCheckNum(id,customerId));
        // The company id must exist, as its info row is dereferenced for lat and lng.
        CompanyInfoVo companyInfo = infoMapper.selectCompanyInfo(id);
        rst.setLat(companyInfo.getLat());
        rst.setLng(companyInfo.getLng());
        return rst;
    }

    @Override
    public CompanyInfoVo getCompanyBeforeChange(Long id)
    {
        return infoMapper.selectCompanyInfo(id);
    }

    /**
     * Passes the param straight to the mapper update and returns null.
     */
    @Override
    @Transactional
    public String changeCompanyInfo(ChangeCompanyParam param)
    {
        infoMapper.updateCompanyInfo(param);
        return null;
    }

    /**
     * Records a closure (changeType 2) or area migration (changeType 1) against a check and its
     * company, pushing a proposed-change clue where needed, then stamps and saves the check; a
     * null param or changeType is rejected before any lookup.
     */
    @Override
    @Transactional
    public String changeComAreaOrStates(ChangeAreaOrStatesParam param)
    {
        if(param == null || param.getChangeType()==null){
            throw new RuntimeException("缺少必要参数!");
        }
        CompanyInfoVo companyInfoVo = infoMapper.selectCompanyInfo(param.getId());
        // The check must exist, since its customer id is read next.
        ThirdGjCheckInfo info = gjCheckInfoService.getById(param.getCheckId());
        ThirdGjOrgCustomer customer = customerService.getById(info.getCustomerId());
        CompanyChangePushParam changePushParam = new CompanyChangePushParam();
        // The check id becomes the clue's source id, so repeat submissions from the same check
        // find and refresh the same pending clue in pushCompanyChange.
        changePushParam.setSourceId(param.getCheckId().toString());
        changePushParam.setCid(param.getId());
        changePushParam.setContactName(param.getContactName());
        changePushParam.setContactTel(param.getContactTel());
        changePushParam.setReasonType(param.getReasonType());
        changePushParam.setFileIds(param.getFileIds());
        changePushParam.setStopAreaId(param.getAreaId());
        changePushParam.setUserId(ShiroUtil.getLoginUserId());
        changePushParam.setRepeatCid(param.getRepeatCid());
        // A check without a unit name has not captured the company yet, so the current company
        // info is copied onto it once; numeric codes are stored as strings and null stays null.
        if(info.getUnitName()==null){
            info.setUnitName(companyInfoVo.getName());
            info.setUnitStatus(companyInfoVo.getBusinessState());

            info.setManager(companyInfoVo.getMainLeaderName());
            info.setTel(companyInfoVo.getMainLeaderTel());
            info.setHseManager(companyInfoVo.getOccManagerName());
            info.setHesTel(companyInfoVo.getOccManagerTel());
            info.setAddress(companyInfoVo.getAreaName());
            info.setWorkAddress(companyInfoVo.getWorkAddress());

            info.setIndustryCode(companyInfoVo.getIndustryCategory()!=null?companyInfoVo.getIndustryCategory().toString():null);
            info.setIndustryName(companyInfoVo.getIndustryCategoryName());
            info.setScaleCode(companyInfoVo.getScale()!=null?companyInfoVo.getScale().toString():null);
            info.setEconomyCode(companyInfoVo.getRegisterType()!=null?companyInfoVo.getRegisterType().toString():null);
            info.setEconomyName(companyInfoVo.getRegisterTypeName());
        }

        if(param.getChangeType()==2 ){ //经营状态变更
            // Only a change to CLOSE pushes a clue and ends the check with stop type CLOSE; other
            // business states only update the supply and warning state below.
            if(Objects.equals(param.getBusinessState(), CompanyBusinessState.CLOSE.getCode())){
                changePushParam.setStopType(StopTypeEnums.CLOSE.getCode());
                // Called through self so pushCompanyChange runs via the proxy; its validation
                // exceptions are unchecked and abort this method with a rollback, while its
                // Boolean result is not checked.
                self.pushCompanyChange(changePushParam);
                info.setStopType(StopTypeEnums.CLOSE.getCode());
                info.setCheckStatus(CheckStatusEnums.END.getCode());
            }

            // Same supply transition as on commit: COULD_SUPPLY becomes SUPPLIED, anything else
            // NO_NEED_SUPPLY.
            if(info.getSupplyStatus()==GjCheckInfoSupplyStatusEnum.COULD_SUPPLY.getValue()){
                info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.SUPPLIED.getValue());
            }
            else{
                info.setSupplyStatus(GjCheckInfoSupplyStatusEnum.NO_NEED_SUPPLY.getValue());
            }
            info.setWarningStatus(GjCheckInfoWarningStatusEnum.NO_WARNING.getValue());
        }
        if(param.getChangeType()==1){ //区域迁移
            // A migration needs a target area before any count is taken.
            if(param.getAreaId() == null){
                throw new RuntimeException("请选择迁移后的区域!");
            }
            Integer stopType = null;
            // The stop type follows from two counts on the old and new area ids: cityNum above 1
            // gives CHANGECROSS; otherwise areaNum above 1 gives CHANGEWITHIN; otherwise
            // CHANGEDISTRICTWITHIN. For example cityNum 1 and areaNum 2 yield CHANGEWITHIN.
            Integer cityNum = infoMapper.countByCityId(companyInfoVo.getAreaId(),param.getAreaId());
            if(cityNum>1){
                stopType = StopTypeEnums.CHANGECROSS.getCode();
            }
            else{
                Integer areaNum = infoMapper.countByAreaId(companyInfoVo.getAreaId(),param.getAreaId());
                if(areaNum>1){
                    stopType = StopTypeEnums.CHANGEWITHIN.getCode();
                }
                else{
                    stopType = StopTypeEnums.CHANGEDISTRICTWITHIN.getCode();
                }
            }
            changePushParam.setStopType(stopType);
            self.pushCompanyChange(changePushParam);
            info.setStopType(stopType);
            // A migration leaves the check in CHECKING, whereas a closure ends it.
            info.setCheckStatus(CheckStatusEnums.CHECKING.getCode());
        }

        // Whatever the change type, the check is stamped with the current user, time, contract
        // year and cycle and, when auto-created, counts as DONE for the customer's cycle.
        info.setGjUserId(ShiroUtil.getLoginUserId());
        info.setCheckPeople(ShiroUtil.getLoginUserNickname());
        info.setCheckTime(new Date());
        info.setCurContractYear(customer.getCurContractYear());
        info.setCurCycle(customer.getCurCycle());
        gjCheckInfoService.updateById(info);
        if(info.getIsAutoCreate()==1){
            modifyCustomerHalfCheckStatus(info,customer,GjCustomerCheckStatusEnum.DONE.getValue());
        }
        return null;
    }

    /**
     * Only a change back to NORMAL business state under changeType 2 writes a change record,
     * carrying a new IdWorker id, the FWGJ source, the check and company ids and the before and
     * after business states; anything else writes nothing. Always returns null.
     */
    @Override
    @Transactional
    public String changeStatesForPause(ChangeAreaOrStatesParam param)
    {
        if(param.getChangeType() == 2){
            CompanyInfoVo companyInfoVo = infoMapper.selectCompanyInfo(param.getId());
            if(Objects.equals(param.getBusinessState(), CompanyBusinessState.NORMAL.getCode())){
                infoMapper.addCompanyChangeRecord(IdWorker.getId(),StopDataSourceEnums.FWGJ.getCode(),param.getCheckId(), param.getId(),StopTypeEnums.NORMAL.getCode(), null,null, companyInfoVo.getBusinessState(),CompanyBusinessState.NORMAL.getCode());
            }
        }
        return null;
    }

    /**
     * Records a coordinate change for a company, updates its coordinates and attaches the
     * submitted check file to the check.
     */
    @Override
    @Transactional
    public String changeLngAndLat(ChangeLngAngLatParam param)
    {
        if(param.getNewLat() == null || param.getNewLng() == null){
            throw new RuntimeException("当前经纬度有误，请打开定位重试");
        }
        if(param.getCid() == null){
            throw new RuntimeException("企业id为空！");
        }
        // The record id is generated before the insert and stored on the param that the insert
        // reads.
        param.setChangeInfoId(IdWorker.getId());
        infoMapper.addLngChangeRecord(param,StopDataSourceEnums.FWGJ.getCode());
        infoMapper.updateCompanyLngAndLat(param);
        ThirdGjCheckInfo info = gjCheckInfoService.getById(param.getCheckId());
        // A missing check throws after both company writes; the exception is unchecked, so the
        // transaction rolls them back.
        if (info==null){
            throw new ServiceException("接害人数小于3人则不检查！");
        }
        info.setCheckFile(param.getCheckFile());
        gjCheckInfoService.updateById(info);
        return null;
    }

    @Override
    public JqGridData<CompanyListVo> listCompanyForClose(CompanyListParam param)
    {
        if(param.getOrgId()==null){
            return null;
        }
        // PageHelper.startPage applies to the very next query on this thread, so the mapper call
        // must follow it directly; the returned list is then a Page carrying the total for the
        // grid.
        PageHelper.startPage(param.getPage(), param.getRows());
        List<CompanyListVo> rst = customerMapper.listCompanyForClose(param);
        return new JqGridData((Page) rst,param);
    }

    /**
     * 根据检查所属合同年度和周期，更新客户的周期检查状态、检查次数和预警状态
     */
    @Transactional
    public void modifyCustomerHalfCheckStatus(ThirdGjCheckInfo checkInfo,ThirdGjOrgCustomer customer,Integer state){
        // A null customer is loaded from the check; checkInfo must not be null, since it is
        // dereferenced right after.
        if(customer==null && checkInfo!=null){
            customer = customerService.getById(checkInfo.getCustomerId());
        }

        // Three cases: a check from the customer's current year and cycle sets that cycle's status
        // and, on DONE, sets needCheck to 2 and increments that cycle's count; a check from the
        // current year but another cycle updates that cycle's status and count only; a check from
        // any other year changes no cycle field. Example: customer in SECOND cycle, FIRST-cycle
        // check committed DONE sets firstCheckStatus and adds 1 to firstCheckNum, leaving
        // needCheck alone.
        if(checkInfo.getCreateContractYear()==customer.getCurContractYear() && checkInfo.getCreateCycle()==customer.getCurCycle()){
            if(customer.getCurCycle() == GjCustomerCycleEnum.FIRST.getValue()){
                customer.setFirstCheckStatus(state);
            }
            else if(customer.getCurCycle() == GjCustomerCycleEnum.SECOND.getValue()){
                customer.setSecondCheckStatus(state);
            }
            if(state == GjCustomerCheckStatusEnum.DONE.getValue()){
                customer.setNeedCheck(2);

                if(customer.getCurCycle() == GjCustomerCycleEnum.FIRST.getValue()){
                    customer.setFirstCheckNum(customer.getFirstCheckNum()+1);
                }
                else if(customer.getCurCycle() == GjCustomerCycleEnum.SECOND.getValue()){
                    customer.setSecondCheckNum(customer.getSecondCheckNum()+1);
                }
            }
        }
        else if(checkInfo.getCreateContractYear() == customer.getCurContractYear()){
            if(checkInfo.getCreateCycle() == GjCustomerCycleEnum.FIRST.getValue()){
                customer.setFirstCheckStatus(state);
            }
            else if(checkInfo.getCreateCycle() == GjCustomerCycleEnum.SECOND.getValue()){
                customer.setSecondCheckStatus(state);
            }
            if(state == GjCustomerCheckStatusEnum.DONE.getValue()){
                if(checkInfo.getCreateCycle() == GjCustomerCycleEnum.FIRST.getValue()){
                    customer.setFirstCheckNum(customer.getFirstCheckNum()+1);
                }
                else if(checkInfo.getCreateCycle() == GjCustomerCycleEnum.SECOND.getValue()){
                    customer.setSecondCheckNum(customer.getSecondCheckNum()+1);
                }
            }
        }
        // On DONE the warning status is recomputed from the customer's checks; the customer row is
        // saved in every case.
        if(state == GjCustomerCheckStatusEnum.DONE.getValue()){
            customer.setWarningStatus(gjCheckInfoService.getCustomerWarningStatusByCustomerId(customer.getId()));
        }
        customerService.updateById(customer);
    }

    /**
     * Turns each failed item field into a draft reform entry named by the check name, company name
     * and the failed requirement, joined by hyphens.
     */
    private List<ReformListVo> transformItem(ThirdGjCheckItem item){
        // No item row means no drafts.
        if(item==null){
            return new ArrayList<>();
        }
        // The check and its company must exist, as both are dereferenced for the names.
        ThirdGjCheckInfo info = gjCheckInfoService.getById(item.getCheckId());
        CompanyInfoVo companyInfo = infoMapper.selectCompanyInfo(info.getCid());
        String checkName = info.getCheckName();
        String companyName = companyInfo.getName();
        List<ReformListVo> list = new ArrayList<>();
        // A field value of 0 marks a failed requirement and any other value adds nothing; each
        // draft gets a null second argument, the current time, a flag of 1 and a generation
        // source.
        if(item.getCheck1()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病防治年度计划方案不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck2()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-制度和操作规程不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck3()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-有害作业和无害作业分开不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck4()==0){
            // Requirements with a matching reform category carry it, such as DETECTION here, TJ
            // for check6 and DECLARE for check12, while the rest use OTHER. Example: check4 and
            // check6 both 0 give two drafts, sourced DETECTION and TJ.
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害因素定期检测不符合要求",null,new Date(),1,ReformGenerationSourceEnum.DETECTION.getValue()));
        }
        if(item.getCheck5()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害现状评价不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck6()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业健康体检不符合要求",null,new Date(),1, ReformGenerationSourceEnum.TJ.getValue()));
        }
        if(item.getCheck7()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-体检结果书面告知不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck8()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业禁忌证调岗不符合要求",null,new Date(),1,ReformGenerationSourceEnum.type_40.getValue()));
        }
        if(item.getCheck9()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-疑似职业病的报告和诊断",null,new Date(),1,ReformGenerationSourceEnum.type_50.getValue()));
        }
        if(item.getCheck10()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病防治公告栏不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck11()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害警示标识与告知卡设置不符合要求",null,new Date(),1,ReformGenerationSourceEnum.WARNING_SIGNS.getValue()));
        }
        if(item.getCheck12()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害项目申报不符合要求",null,new Date(),1,ReformGenerationSourceEnum.DECLARE.getValue()));
        }
        if(item.getCheck13()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害劳动合同告知不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck14()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-主要负责人和职业健康管理员培训不符合要求",null,new Date(),1,ReformGenerationSourceEnum.TRAIN.getValue()));
        }
        if(item.getCheck15()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-生产、经营、进口、使用国家明令禁止的设备和材料",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck16()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业病危害作业转移不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck17()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-员工职业健康培训不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck18()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-防护设施配备和使用情况不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck19()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-个人防护用品配置和使用情况不符合要求",null,new Date(),1,ReformGenerationSourceEnum.PROTECTION.getValue()));
        }
        if(item.getCheck20()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-建设项目职业病防护设施三同时不符合要求",null,new Date(),1,ReformGenerationSourceEnum.THREE_TIME.getValue()));
        }
        if(item.getCheck21()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-监管部门限期整改事项不符合要求",null,new Date(),1,ReformGenerationSourceEnum.OTHER.getValue()));
        }
        if(item.getCheck22()==0){
            list.add(new ReformListVo(checkName+"-"+companyName+"-职业卫生档案不符合要求",null,new Date(),1,ReformGenerationSourceEnum.ARCHIVES.getValue()));
        }
        // Drafts appear in field order, check1 through check22.
        return list;
    }

    /**
     * Validates a company change and stores it as a proposed-change clue from the FWGJ source: it
     * refreshes the pending clue from the same source id or builds a new pending clue, refusing
     * duplicates of the same kind. Returns true after the save, false when the save step throws.
     */
    @Override
    @Transactional
    public Boolean pushCompanyChange(CompanyChangePushParam param){
        // The company must exist in the local company table.
        CompanyInfoVo company = infoMapper.selectCompanyInfo(param.getCid());
        if (Objects.isNull(company)) {
            throw new ServiceException("该企业不存在于浙里卫企");
        }

        // 变更类型
        Integer stopType = param.getStopType();
        // 停业原因
        Integer reasonType = param.getReasonType();
        // 附件
        String fileIds = param.getFileIds();
        // 变更区域
        Long stopAreaId = param.getStopAreaId();
        // 重复企业
        String repeatCid = param.getRepeatCid();
        // 当前时间
        LocalDateTime now = LocalDateTime.now();
        // 来源id
        String sourceId = param.getSourceId();

        String contactName = param.getContactName();
        String contactTel = param.getContactTel();
        //是否为历史数据
        Boolean historicalData = false;
        // 上报人用户id
        Long userId = param.getUserId();
        // 企业cid
        Long cid = param.getCid();


        CompanyProposedChange entity;
        // Only CLOSE, CHANGECROSS, CHANGEWITHIN, CHANGEDISTRICTWITHIN and NORMAL are accepted; a
        // null stopType also fails here, since each equals returns false.
        if (!StopTypeEnums.CLOSE.getCode().equals(stopType) && !StopTypeEnums.CHANGECROSS.getCode().equals(stopType) && !StopTypeEnums.CHANGEWITHIN.getCode().equals(stopType) && !StopTypeEnums.CHANGEDISTRICTWITHIN.getCode().equals(stopType) &&  !StopTypeEnums.NORMAL.getCode().equals(stopType)) {
            throw new HealthException("stopType参数非法");
        }
        // 近期的数据
        CompanyProposedChangeClueLastParam clueLastParam = new CompanyProposedChangeClueLastParam();
        clueLastParam.setStopDataSource(StopDataSourceEnums.FWGJ.getCode());
        clueLastParam.setCid(param.getCid());
        // Clues are compared within one family only: CLOSE and NORMAL form the business-state
        // family, the three area changes the migration family, so a pending closure does not block
        // a migration.
        if (StopTypeEnums.CLOSE.getCode().equals(stopType) || StopTypeEnums.NORMAL.getCode().equals(stopType) ) {
            clueLastParam.setStopTypeList(Arrays.asList(StopTypeEnums.CLOSE.getCode(),StopTypeEnums.NORMAL.getCode()));
        }else{
            clueLastParam.setStopTypeList(Arrays.asList(StopTypeEnums.CHANGECROSS.getCode(),StopTypeEnums.CHANGEWITHIN.getCode(),StopTypeEnums.CHANGEDISTRICTWITHIN.getCode()));
        }
        List<CompanyProposedChange> clueList = companyProposedChangeProviderService.getClueList(clueLastParam);





        //先过滤线索状态为提交和确认中的数据
        clueList = clueList.stream().filter(i -> StopStatusEnums.PENDING_CONFIRMATION.getCode().equals(i.getStatus()) || StopStatusEnums.PROCESS.getCode().equals(i.getStatus())).collect(Collectors.toList());

        // Only clues still PENDING_CONFIRMATION or PROCESS take part; with none left, a fresh
        // pending clue is built.
        if (CollUtil.isNotEmpty(clueList)) {
            // Keyed by source id; for duplicate source ids the later clue wins, which also keeps
            // toMap from throwing on a duplicate key.
            Map<String, CompanyProposedChange> clueMap = clueList.stream().collect(Collectors.toMap(CompanyProposedChange::getSourceId, c -> c,(v1, v2) -> v2));
            entity = clueMap.get(sourceId);
            if (Objects.nonNull(entity)) {
                // 线索id相等
                if (Objects.equals(entity.getSourceId(), sourceId)) {
                    // A clue from the same source is refreshed in place while still pending,
                    // keeping its status and id and clearing confirmTime; one already in PROCESS
                    // is refused.
                    if(!StopStatusEnums.PENDING_CONFIRMATION.getCode().equals(entity.getStatus())){
                        throw new ServiceException(ResponseStateEnum.fail.getValue(), String.format("该企业已存在相同类型的信息变更线索，线索状态是 %s", StopStatusEnums.getName(entity.getStatus())));
                    }
                    entity.setStopType(stopType);
                    entity.setStopAreaId(stopAreaId);
                    entity.setReasonType(reasonType);
                    entity.setFileIds(fileIds);
                    entity.setRepeatCid(repeatCid);
                    entity.setConfirmTime(null);
                    entity.setContactName(contactName);
                    entity.setContactTel(contactTel);
                    entity.setUpdateBy(userId);
                    entity.setUpdateDate(now);
                    entity.setHistoricalData(historicalData);
                } else {//线索id不相等
                    // 如果是停业
                    if (StopTypeEnums.CLOSE.getCode().equals(stopType) || StopTypeEnums.NORMAL.getCode().equals(stopType)) {
                        // 不满足待确认的状态
                        if (!StopStatusEnums.PENDING_CONFIRMATION.getCode().equals(entity.getStatus())) {
                            throw new ServiceException(ResponseStateEnum.fail.getValue(), String.format("该企业已存在相同类型的信息变更线索，线索状态是 %s，无法新增", StopStatusEnums.getName(entity.getStatus())));
                        }
                        entity = new CompanyProposedChange();
                        entity.setStopDataSource(StopDataSourceEnums.FWGJ.getCode());
                        entity.setSourceId(sourceId);
                        entity.setCid(cid);
                        entity.setStopType(stopType);
                        entity.setStopAreaId(stopAreaId);
                        entity.setReasonType(reasonType);
                        entity.setFileIds(fileIds);
                        entity.setRepeatCid(repeatCid);
                        entity.setStatus(StopStatusEnums.PENDING_CONFIRMATION.getCode());
                        entity.setConfirmTime(null);
                        entity.setContactName(contactName);
                        entity.setContactTel(contactTel);
                        entity.setCreateBy(userId);
                        entity.setCreateDate(now);
                        entity.setUpdateBy(userId);
                        entity.setUpdateDate(now);
                        entity.setIsValid(true);
                        entity.setHistoricalData(historicalData);

                    }else{ //如果是变更区域情况
                        // 判断变更的区域是否一致
                        if(stopAreaId.equals(entity.getStopAreaId())){
                            throw new ServiceException(ResponseStateEnum.fail.getValue(), String.format("该企业已存在相同类型的信息变更线索，线索状态是 %s，变更地址相同，无法新增", StopStatusEnums.getName(entity.getStatus())));
                        }
                        entity = new CompanyProposedChange();
                        entity.setStopDataSource(StopDataSourceEnums.FWGJ.getCode());
                        entity.setSourceId(sourceId);
                        entity.setCid(cid);
                        entity.setStopType(stopType);
                        entity.setStopAreaId(stopAreaId);
                        entity.setReasonType(reasonType);
                        entity.setFileIds(fileIds);
                        entity.setRepeatCid(repeatCid);
                        entity.setStatus(StopStatusEnums.PENDING_CONFIRMATION.getCode());
                        entity.setConfirmTime(null);
                        entity.setContactName(contactName);
                        entity.setContactTel(contactTel);
                        entity.setCreateBy(userId);
                        entity.setCreateDate(now);
                        entity.setUpdateBy(userId);
                        entity.setUpdateDate(now);
                        entity.setIsValid(true);
                        entity.setHistoricalData(historicalData);
                    }
                }
            } else {
                // 如果是停业状态
                if (StopTypeEnums.CLOSE.getCode().equals(stopType) || StopTypeEnums.NORMAL.getCode().equals(stopType) ) {
                    // 变更类型相同说明已经存在，则不能重复填报
                    for (CompanyProposedChange proposedChange : clueList) {
                        // No clue from this source: in the business-state family any active clue
                        // with the same stop type blocks the new one, so a pending CLOSE blocks
                        // another CLOSE but not a NORMAL.
                        Integer stopTypeTmp = proposedChange.getStopType();
                        if (stopType.equals(stopTypeTmp)) {
                            throw new ServiceException(ResponseStateEnum.fail.getValue(), "该企业已存在相同类型的信息变更线索，无法新增");
                        }
                    }
                }else{
                    // 判断变更的区域是否重复
                    for (CompanyProposedChange proposedChange : clueList) {
                        // In the migration family an active area-change clue to the same target
                        // area blocks the new one, while a different target is allowed.
                        Integer stopTypeTmp = proposedChange.getStopType();
                        if (StopTypeEnums.CHANGECROSS.getCode().equals(stopTypeTmp) || StopTypeEnums.CHANGEWITHIN.getCode().equals(stopTypeTmp) || StopTypeEnums.CHANGEDISTRICTWITHIN.getCode().equals(stopTypeTmp)) {
                            if(stopAreaId.equals(proposedChange.getStopAreaId())){
                                throw new ServiceException(ResponseStateEnum.fail.getValue(), "该企业已存在相同类型的信息变更线索，变更地址相同，无法新增");
                            }
                        }
                    }
                }
                // 新增记录
                entity = new CompanyProposedChange();
                // New clues start PENDING_CONFIRMATION and valid, with creator and updater both
                // set to the reporting user.
                entity.setStopDataSource(StopDataSourceEnums.FWGJ.getCode());
                entity.setSourceId(sourceId);
                entity.setCid(cid);
                entity.setStopType(stopType);
                entity.setStopAreaId(stopAreaId);
                entity.setReasonType(reasonType);
                entity.setFileIds(fileIds);
                entity.setRepeatCid(repeatCid);
                entity.setStatus(StopStatusEnums.PENDING_CONFIRMATION.getCode());
                entity.setConfirmTime(null);
                entity.setContactName(contactName);
                entity.setContactTel(contactTel);
                entity.setCreateBy(userId);
                entity.setCreateDate(now);
                entity.setUpdateBy(userId);
                entity.setUpdateDate(now);
                entity.setIsValid(true);
                entity.setHistoricalData(historicalData);
            }
        } else {
            // 新增记录
            entity = new CompanyProposedChange();
            // No active clue in the family at all, so a new pending clue is built the same way.
            entity.setStopDataSource(StopDataSourceEnums.FWGJ.getCode());
            entity.setSourceId(sourceId);
            entity.setCid(cid);
            entity.setStopType(stopType);
            entity.setStopAreaId(stopAreaId);
            entity.setReasonType(reasonType);
            entity.setFileIds(fileIds);
            entity.setRepeatCid(repeatCid);
            entity.setStatus(StopStatusEnums.PENDING_CONFIRMATION.getCode());
            entity.setConfirmTime(null);
            entity.setContactName(contactName);
            entity.setContactTel(contactTel);
            entity.setCreateBy(userId);
            entity.setCreateDate(now);
            entity.setUpdateBy(userId);
            entity.setUpdateDate(now);
            entity.setIsValid(true);
            entity.setHistoricalData(historicalData);
        }
        // Per-type validation runs after the clue is built but before anything is saved, so a
        // failure here persists nothing; NORMAL has no extra checks.
        SysAreaV3OneVo stopArea = null;
        // 停业
        if (StopTypeEnums.CLOSE.getCode().equals(stopType)) {
            // Closure needs a reason among the four known ones; reason TWO also needs a non-empty
            // comma-separated repeatCid list.
            if (Objects.isNull(reasonType)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，原因类型不能为空");
            }
            if (!StopTypeForReasonEnums.ONE.getCode().equals(reasonType) && !StopTypeForReasonEnums.TWO.getCode().equals(reasonType) && !StopTypeForReasonEnums.THREE.getCode().equals(reasonType) && !StopTypeForReasonEnums.FOUR.getCode().equals(reasonType) ) {
                throw new HealthException("reasonType参数非法");
            }
            // 该停业原因需提供重复企业cid
            if (StopTypeForReasonEnums.TWO.getCode().equals(reasonType)) {
                if (StrUtil.isBlank(repeatCid)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，重复企业cid不能为空");
                }
                List<String> repeatCidList = StrUtil.split(repeatCid, ",");
                if (CollUtil.isEmpty(repeatCidList)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，重复企业cid不能为空");
                }
            }
            // Closure and cross-city moves need one to three comma-separated evidence file ids:
            // "a,b,c,d" splits into four and is refused.
            if (StrUtil.isBlank(fileIds)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料不能为空");
            }
            if (StrUtil.isNotBlank(fileIds)) {
                List<String> fileIdList = StrUtil.split(fileIds, ",");
                if (CollUtil.isEmpty(fileIdList)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料不能为空");
                }
                if (fileIdList.size() > 3) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料最多三份");
                }
            }
            // When the company's stored business state is already CLOSE, the clue is confirmed at
            // once with the current time.
            if (CompanyBusinessState.CLOSE.getCode() == company.getBusinessState().intValue()) {
                entity.setStatus(StopStatusEnums.CONFIRMED.getCode());
                entity.setConfirmTime(LocalDateTime.now());
            }
        } else if (StopTypeEnums.CHANGECROSS.getCode().equals(stopType)) {
            // Cross-city move: the target must exist and, unless its id is 0, be level 3 or above
            // and lie in a different city from the company's current area.
            if (Objects.isNull(stopAreaId)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不能为空");
            }
            if (StrUtil.isBlank(fileIds)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料不能为空");
            }
            if (StrUtil.isNotBlank(fileIds)) {
                List<String> fileIdList = StrUtil.split(fileIds, ",");
                if (CollUtil.isEmpty(fileIdList)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料不能为空");
                }
                if (fileIdList.size() > 3) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料最多三份");
                }
            }

            stopArea = areaProvideService.getAreaByIdV3(stopAreaId);
            if (Objects.isNull(stopArea)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不存在");
            }
            if (0 != stopAreaId && stopArea.getLevel() < 3) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域需精确到区县级别");
            }

            SysAreaV3OneVo area = areaProvideService.getAreaByIdV3(company.getAreaId());
            if (0 != stopAreaId && Objects.equals(stopArea.getCityId(), area.getCityId())) {
                throw new ServiceException("变更类型为" + StopTypeEnums.CHANGECROSS.getName() + "时，变更区域不能是原址的本市范围内");
            }
        } else if (StopTypeEnums.CHANGEWITHIN.getCode().equals(stopType)) {
            // Within-city move: evidence files are optional but capped at three; the target must
            // be level 3 or above and, unless its id is 0, in the same city as the company.
            if (Objects.isNull(stopAreaId)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不能为空");
            }
            if (StrUtil.isNotBlank(fileIds)) {
                List<String> fileIdList = StrUtil.split(fileIds, ",");
                if (CollUtil.isNotEmpty(fileIdList) && (fileIdList.size() > 3)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料最多三份");
                }
            }

            stopArea = areaProvideService.getAreaByIdV3(stopAreaId);
            if (Objects.isNull(stopArea)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不存在");
            }
            if (stopArea.getLevel() < 3) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域需精确到区县级别");
            }

            SysAreaV3OneVo area = areaProvideService.getAreaByIdV3(company.getAreaId());
            if (0 != stopAreaId && !Objects.equals(stopArea.getCityId(), area.getCityId())) {
                throw new ServiceException("变更类型为" + StopTypeEnums.CHANGEWITHIN.getName() + "时，变更区域必须是原址的本市范围内");
            }
        } else if (StopTypeEnums.CHANGEDISTRICTWITHIN.getCode().equals(stopType)) {
            // District-internal move: files optional up to three, target level 4 or above, with no
            // city comparison.
            if (Objects.isNull(stopAreaId)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不能为空");
            }
            if (StrUtil.isNotBlank(fileIds)) {
                List<String> fileIdList = StrUtil.split(fileIds, ",");
                if (CollUtil.isNotEmpty(fileIdList) && (fileIdList.size() > 3)) {
                    throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，佐证材料最多三份");
                }
            }

            stopArea = areaProvideService.getAreaByIdV3(stopAreaId);
            if (Objects.isNull(stopArea)) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域不存在");
            }
            if (stopArea.getLevel() < 4) {
                throw new ServiceException("变更类型为" + StopTypeEnums.getNameByCode(stopType) + "时，变更区域需精确到街道级别");
            }
        }

        try {
            // The company's current area and business state are recorded as the before values; a
            // stop business state is set only for CLOSE and NORMAL.
            entity.setBeforeAreaId(company.getAreaId());
            entity.setBeforeBusinessState(company.getBusinessState());
            if (StopTypeEnums.CLOSE.getCode().equals(stopType)) {
                entity.setStopBusinessState(CompanyBusinessState.CLOSE.getCode());
            } else if (StopTypeEnums.NORMAL.getCode().equals(stopType)) {
                entity.setStopBusinessState(CompanyBusinessState.NORMAL.getCode());
            }

            // One call persists both refreshed and new clues.
            companyProposedChangeProviderService.saveOrUpdate(entity);
        } catch (Exception e) {
            // A failure in this step is logged and returned as false rather than thrown, so
            // callers see no exception from the save.
            log.error("卫生监督协管-上报用人单位信息变更情况失败：", e);
            return false;
        }
        return true;
    }
}
