/*
 * Manages service-butler organization filing rows (ThirdGjOrg), each binding an organization id to
 * one area at a province, city or district level with a state such as PASS or FORBIDDEN. Reads go
 * through MyBatis-Plus lambda wrappers or custom mapper queries, with areas and attached files
 * resolved through the two Dubbo providers. The audit, forbid and add flows change a row's state
 * and then update linked user logs, customer contracts or the organization's type list, writing
 * ThirdGjOrgAuditLog entries as they go. Every paged query calls PageHelper.startPage directly
 * before its mapper call, because PageHelper pages only the next query run on the same thread.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdOrgMapper;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditResultEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerUnsignTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgStateEnums;
import cn.belrilia.fwgj.enums.ThirdGjUserLogStateEnums;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.admin.ForbiddenGjOrgParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoringParam;
import cn.belrilia.fwgj.model.param.admin.OneOrgStatisticsParam;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.OneOrgStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 第三方机构(ThirdGjOrg)表服务实现类
 */
@Service
@RequiredArgsConstructor
public class ThirdGjOrgServiceImpl extends ServiceImpl<ThirdGjOrgMapper, ThirdGjOrg> implements IThirdGjOrgService {

    @Resource
    private IThirdGjUserService userService;

    @Resource
    private IThirdGjUserLogService userLogService;

    @Resource
    private IThirdGjOrgAuditLogService orgAuditLogService;

    @Resource
    private IThirdGjOrgCustomerService orgCustomerService;

    @Resource
    private IThirdOrganizationService thirdOrganizationService;

    /**
     * Pinned to provider version 1.0.0; resolves an area id into its level and its province, city,
     * district and street ids, which the filters and new rows below depend on.
     */
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;
    /**
     * Turns the file id values stored on a filing row into file lists for the view objects.
     */
    @DubboReference
    private ISysFileProvideService sysFileProvideService;

    /**
     * When an area id is given, its level is copied into the param so the mapper query can filter
     * by that level; an unknown area leaves any level already on the param unchanged.
     */
    @Override
    public JqGridData<GjOrgListVo> getGjOrgListData(GjOrgParamParam param) {
        Long areaId = param.getAreaId();
        if (areaId != null) {
            AreaModel area = areaProvideService.getAreaById(areaId);
            if (area != null) {
                param.setLevel(area.getLevel());
            }
        }
        // Must stay right before the mapper call: PageHelper then returns a Page, which is what
        // makes the cast on the next line valid.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<GjOrgListVo>) baseMapper.getGjOrgListData(param), param);
    }

    /**
     * Returns null for an unknown id; otherwise builds a view with the three file lists and the
     * resolved area, costing one provider call per list plus one for the area.
     */
    @Override
    public GjOrgVo getGjOrg(Long gjOrgId) {
        ThirdGjOrg gjOrg = getById(gjOrgId);
        if (gjOrg == null) {
            return null;
        }
        GjOrgVo gjOrgVo = new GjOrgVo();
        gjOrgVo.setId(gjOrgId);
        gjOrgVo.setAuditTime(gjOrg.getAuditTime());
        gjOrgVo.setState(gjOrg.getState());
        gjOrgVo.setOrgId(gjOrg.getOrgId());
        gjOrgVo.setApplyFileList(sysFileProvideService.getListByIds(gjOrg.getApplyFile()));
        gjOrgVo.setCommitmentFileList(sysFileProvideService.getListByIds(gjOrg.getCommitmentFile()));
        gjOrgVo.setBusLicenseFileList(sysFileProvideService.getListByIds(gjOrg.getBusLicenseFile()));
        gjOrgVo.setArea(areaProvideService.getAreaById(gjOrg.getAreaId()));
        return gjOrgVo;
    }

    /**
     * Picks the passed, valid row of the organization with the highest id (descending order plus
     * limit 1). Unlike getGjOrg, the area is not filled in on the result.
     */
    @Override
    public GjOrgVo getLastGjOrg(Long orgId) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getOrgId, orgId)
                .eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue())
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES)
                .orderByDesc(ThirdGjOrg::getId)
                .last("limit 1");
        ThirdGjOrg gjOrg = baseMapper.selectOne(wrapper);
        if (gjOrg == null) {
            return null;
        }
        GjOrgVo gjOrgVo = new GjOrgVo();
        gjOrgVo.setId(gjOrg.getId());
        gjOrgVo.setAuditTime(gjOrg.getAuditTime());
        gjOrgVo.setState(gjOrg.getState());
        gjOrgVo.setOrgId(gjOrg.getOrgId());
        gjOrgVo.setApplyFileList(sysFileProvideService.getListByIds(gjOrg.getApplyFile()));
        gjOrgVo.setCommitmentFileList(sysFileProvideService.getListByIds(gjOrg.getCommitmentFile()));
        gjOrgVo.setBusLicenseFileList(sysFileProvideService.getListByIds(gjOrg.getBusLicenseFile()));
        return gjOrgVo;
    }

    /**
     * Matches a valid row for the organization and area in any state; limit 1 keeps selectOne from
     * failing when several rows match, and with no ordering any one of them may come back.
     */
    @Override
    public ThirdGjOrg getByAreaId(Long orgId, Long areaId) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getOrgId, orgId)
                .eq(ThirdGjOrg::getAreaId, areaId)
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES)
                .last("limit 1");
        return baseMapper.selectOne(wrapper);
    }

    /**
     * Same lookup with an exact state; getGjOrgServiceStatisticsData calls it first with PASS and
     * then with FORBIDDEN.
     */
    @Override
    public ThirdGjOrg getByAreaId(Long orgId, Long areaId, Integer state) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getOrgId, orgId)
                .eq(ThirdGjOrg::getAreaId, areaId)
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES)
                .eq(ThirdGjOrg::getState, state)
                .last("limit 1");
        return baseMapper.selectOne(wrapper);
    }

    /**
     * Rows that come back without an update time get one from a separate query keyed by the row's
     * area id and area level, so each such row costs one extra database call.
     */
    @Override
    public List<GjFilingAuditStatisticsVo> fwgjFilingAuditStatisticsPageData(GjFilingAuditListParam param) {
        List<GjFilingAuditStatisticsVo> results = baseMapper.getFwgjFilingAuditStatisticsList(param);
        if (!CollectionUtils.isEmpty(results)) {
            results.forEach(item -> {
                if (item.getUpdateTime() == null) {
                    Date updateTime = baseMapper.getGjFilingUpdateTime(item.getAreaId(), item.getAreaLevel());
                    item.setUpdateTime(updateTime);
                }
            });
        }
        return results;
    }

    @Override
    public JqGridData<GjFilingAuditVo> fwgjFilingAuditPageData(GjFilingAuditListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        PageInfo<GjFilingAuditVo> resultList = new PageInfo<>(baseMapper.getFwgjFilingAuditList(param));
        return new JqGridData<>(resultList, param);
    }

    @Override
    public JqGridData<GjOrgInfoVo> getFwgjInfoListPageData(GjOrgInfoManageListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());
        PageInfo<GjOrgInfoVo> resultList = new PageInfo<>(baseMapper.getFwgjInfoList(param));
        return new JqGridData<>(resultList, param);
    }

    /**
     * The state argument must not be null, since equals is called on it. The audit time is stamped
     * only when the new state is PASS; other states leave it unchanged.
     */
    @Override
    public void updateStateById(Long id, Integer state) {
        LambdaUpdateWrapper<ThirdGjOrg> lambdaUpdateWrapper = Wrappers.lambdaUpdate();
        lambdaUpdateWrapper.eq(ThirdGjOrg::getId, id)
                .set(ThirdGjOrg::getState, state);
        if (state.equals(ThirdGjOrgStateEnums.PASS.getValue())) {
            lambdaUpdateWrapper.set(ThirdGjOrg::getAuditTime, new Date());
        }
        update(lambdaUpdateWrapper);
    }

    @Override
    public List<GjOrgScoreVo> getScoreListByOrgId(Long orgId) {
        return baseMapper.getScoreListByOrgId(orgId);
    }

    /**
     * Runs in one transaction, so a failure at any step rolls back the org state, the user log
     * updates and the audit logs together. The submitted result value is written both as the org
     * state and as the state of each pending user log.
     */
    @Transactional
    @Override
    public void fwgjFilingAudit(GjFilingAuditParam param) {
        updateStateById(param.getGjOrgId(), param.getState());
        // Pending-audit users of the organization are read here; their log ids drive the batch
        // update and the per-user audit logs below.
        List<ThirdGjUserVo> gjUserVoList = userService.getOrgGJInfoList(param.getOrgId(), ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue());

        if (!CollectionUtils.isEmpty(gjUserVoList)) {
            List<Long> userLogIds = gjUserVoList.stream().map(ThirdGjUserVo::getGjUserLogId).collect(Collectors.toList());
            userLogService.updateStateBatchByIds(userLogIds, param.getState(), param.getReason());

            // Only a passing result writes one audit log per pending user; a rejection updates
            // their log states and reason but writes no per-user logs.
            if (param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
                List<ThirdGjOrgAuditLog> userLogs = new ArrayList<>();
                gjUserVoList.forEach(item -> {
                    ThirdGjOrgAuditLog userLog = new ThirdGjOrgAuditLog().setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                            .setBusinessId(item.getGjUserLogId())
                            .setOptPeople(param.getOptPeople())
                            .setOpt(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptName())
                            .setOptValue(ThirdGjOrgAuditOptEnum.user_log_state_2.getOptValue())
                            .setOptDesc("通过服务管家备案添加");
                    userLogs.add(userLog);
                });
                orgAuditLogService.saveBatch(userLogs);
            }

        }
        ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog().setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org.getValue())
                .setBusinessId(param.getGjOrgId())
                .setOptPeople(param.getOptPeople());
        if (param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
            log.setOpt(ThirdGjOrgAuditOptEnum.org_opt_2.getOptName());
            log.setOptValue(ThirdGjOrgAuditOptEnum.org_opt_2.getOptValue());
            // On pass, the description records the number of users added, e.g. 3 pending users
            // give a count of 3; with no pending users the description stays unset.
            if (!CollectionUtils.isEmpty(gjUserVoList)) {
                log.setOptDesc("备案成功，添加" + gjUserVoList.size() + "名管家人员");
            }
        } else {
            log.setOpt(ThirdGjOrgAuditOptEnum.org_opt_3.getOptName());
            log.setOptValue(ThirdGjOrgAuditOptEnum.org_opt_3.getOptValue());
            log.setOptDesc(param.getReason());
        }
        orgAuditLogService.save(log);
        // On pass, type "12" is added to the organization's comma-separated type list: empty gives
        // "12", "3,5" gives "3,5,12", and a list already containing "12" is saved unchanged. The
        // check is a plain substring test on the whole string.
        if (param.getState().equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
            ThirdOrganization organization = thirdOrganizationService.getById(param.getOrgId());
            if (organization != null) {
                String orgTypes = organization.getOrgTypes();
                if (StringUtils.isEmpty(orgTypes)) {
                    organization.setOrgTypes("12");
                    thirdOrganizationService.updateById(organization);
                } else {
                    orgTypes = orgTypes.contains("12") ? orgTypes : String.join(",", orgTypes, "12");
                    organization.setOrgTypes(orgTypes);
                    thirdOrganizationService.updateById(organization);
                }
            }
        }
    }

    /**
     * Returns null when an input is missing, the row is unknown, or the caller is out of scope. It
     * also returns null when re-enabling, and otherwise returns the customers that were cancelled.
     */
    @Override
    public List<ThirdGjOrgCustomer> forbiddenGjOrg(ForbiddenGjOrgParam param) {
        if (param.getGjOrgId() == null || param.getForbiddenState() == null) {
            return null;
        }

        ThirdGjOrg thirdGjOrg = getById(param.getGjOrgId());
        if (thirdGjOrg == null) {
            return null;
        }
        // A login area level above 1 may only act on a row whose area id equals the login area id.
        // Level 1 or lower skips the check, and a null level fails on unboxing.
        if (param.getLoginAreaLevel() > 1) {
            if (!Objects.equals(param.getLoginAreaId(), thirdGjOrg.getAreaId())) {
                return null;
            }
        }
        // A false forbiddenState means forbid; true restores the row to PASS without touching
        // customers or writing a log.
        if (!param.getForbiddenState()) {
            thirdGjOrg.setState(ThirdGjOrgStateEnums.FORBIDDEN.getValue());
            updateById(thirdGjOrg);
            ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog().setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org.getValue())
                    .setBusinessId(param.getGjOrgId())
                    .setOptPeople(param.getOptUser())
                    .setOpt(ThirdGjOrgAuditOptEnum.org_opt_4.getOptName())
                    .setOptDesc("监管禁用");
            // Each customer returned for the row is set to cancelled with unsign type FORBIDDEN.
            // The org-level log goes first in the batch, followed by one cancel log per customer,
            // and the customer updates and all logs are saved in two batch calls.
            List<ThirdGjOrgCustomer> customers = orgCustomerService.getCustomersByGjOrg(thirdGjOrg);
            List<ThirdGjOrgAuditLog> logs = new ArrayList<>();
            if (!CollectionUtils.isEmpty(customers)) {
                logs.add(log);
                customers.forEach(customer -> {
                    customer.setState(ThirdGjOrgCustomerStateEnum.cancel.getValue());
                    customer.setUnsignType(ThirdGjOrgCustomerUnsignTypeEnum.FORBIDDEN.getValue());

                    ThirdGjOrgAuditLog auditLog = new ThirdGjOrgAuditLog().setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_cancel.getValue())
                            .setBusinessId(customer.getId())
                            .setOptPeople(param.getOptUser())
                            .setOpt(ThirdGjOrgAuditOptEnum.customer_cancel_opt_2.getOptName())
                            .setOptDesc("监管禁用批量解约");
                    logs.add(auditLog);
                });
                orgCustomerService.updateBatchById(customers);
                orgAuditLogService.saveBatch(logs);
            }
            return customers;
        } else {
            thirdGjOrg.setState(ThirdGjOrgStateEnums.PASS.getValue());
            updateById(thirdGjOrg);
            return null;
        }
    }

    /**
     * The areaLevel argument must not be null. Level 1 filters on areaId1, level 2 on areaId2, and
     * any other value on areaId3.
     */
    @Override
    public GjOrgServiceStatisticsVo getGjOrgServiceStatisticsData(Long orgId, Long areaId, Integer areaLevel) {

        List<ThirdGjOrg> allGjOrgList = getGjOrgList(orgId);
        // Sorts by level ascending, e.g. rows at levels 3, 1, 2 become 1, 2, 3. The service-area
        // text joins the names of every passed row in that order, before the area filter below is
        // applied.
        allGjOrgList.sort(Comparator.comparingInt(ThirdGjOrg::getLevel));
        String areas = "";
        if (!CollectionUtils.isEmpty(allGjOrgList)) {
            areas = allGjOrgList.stream().map(ThirdGjOrg::getBaName).collect(Collectors.joining("、"));
        }
        List<ThirdGjOrg> gjOrgList;
        if (areaLevel == 1) {
            gjOrgList = allGjOrgList.stream().filter(item -> Objects.equals(item.getAreaId1(), areaId)).collect(Collectors.toList());
        } else if (areaLevel == 2) {
            gjOrgList = allGjOrgList.stream().filter(item -> Objects.equals(item.getAreaId2(), areaId)).collect(Collectors.toList());
        } else {
            gjOrgList = allGjOrgList.stream().filter(item -> Objects.equals(item.getAreaId3(), areaId)).collect(Collectors.toList());
        }

        // Falls back to a FORBIDDEN row for exactly this area when no PASS row exists, so a
        // forbidden filing still shows as current.
        ThirdGjOrg gjOrg = getByAreaId(orgId, areaId, ThirdGjOrgStateEnums.PASS.getValue());
        if (gjOrg == null) {
            gjOrg = getByAreaId(orgId, areaId, ThirdGjOrgStateEnums.FORBIDDEN.getValue());
        }
        ThirdOrganization organization = thirdOrganizationService.getById(orgId);

        // The four counts run in parallel on the common fork-join pool. Each join below blocks
        // until its count is ready, and a failure in any of them surfaces from join as a
        // CompletionException.
        CompletableFuture<Integer> gjUserNumFuture = CompletableFuture.supplyAsync(() -> userLogService.getGjUserNumByOrgId(orgId));
        CompletableFuture<Integer> signedCompanyNumFuture = CompletableFuture.supplyAsync(() -> orgCustomerService.getSignedCompanyNumByOrgId(orgId));
        CompletableFuture<Integer> needCheckNumFuture = CompletableFuture.supplyAsync(() -> orgCustomerService.getNeedCheckCompanyNumByOrgId(orgId));
        CompletableFuture<Integer> nearDueNumFuture = CompletableFuture.supplyAsync(() -> orgCustomerService.getNearDueCompanyNumByOrgId(orgId));

        // The name comes from the organization record if found, else from the current filing row,
        // else "".
        return new GjOrgServiceStatisticsVo()
                .setOrgId(orgId)
                .setOrgName(organization == null ? gjOrg == null ? "" : gjOrg.getOrgName() : organization.getName())
                .setOrgUserNum(gjUserNumFuture.join())
                .setSignComNum(signedCompanyNumFuture.join())
                .setServicedComNum(needCheckNumFuture.join())
                .setNearDueNum(nearDueNumFuture.join())
                .setCurrGjOrg(gjOrg)
                .setGjOrgList(gjOrgList)
                .setServiceAreas(areas);
    }

    @Override
    public List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(Long orgId, Long areaId, Integer areaLevel, String keyword) {
        return baseMapper.getGjOrgInfoChooseVoList(orgId, areaId, areaLevel, keyword);
    }

    @Override
    public GjOrgFilingDetailVo getGjOrgFilingDetailVo(Long gjOrgId) {
        return baseMapper.getGjOrgFilingDetailVo(gjOrgId);
    }

    @Override
    public OneOrgStatisticsVo getMaterialInformation(OneOrgStatisticsParam param) {
        return baseMapper.getMaterialInformation(param);
    }

    /**
     * Every passed, valid row of the organization, across all of its areas.
     */
    @Override
    public List<ThirdGjOrg> getGjOrgList(Long orgId) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getOrgId, orgId)
                .eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue())
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES);
        return baseMapper.selectList(wrapper);
    }

    /**
     * A null orgId drops the organization filter, and areaLevel must not be null. Level 1 matches
     * any row under that province, whatever level the row itself has. Levels 2 and 3 also require
     * the row's own area to equal areaId, e.g. level 2 with area 100 needs areaId2 = 100 and
     * areaId = 100. Other levels add no area filter.
     */
    @Override
    public List<ThirdGjOrg> getGjOrgList(Long orgId, Long areaId, Integer areaLevel) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue())
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES);

        if (orgId != null) {
            wrapper.eq(ThirdGjOrg::getOrgId, orgId);
        }
        if (areaLevel == 1) {
            wrapper.eq(ThirdGjOrg::getAreaId1, areaId);
        }
        if (areaLevel == 2) {
            wrapper.eq(ThirdGjOrg::getAreaId2, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
        }
        if (areaLevel == 3) {
            wrapper.eq(ThirdGjOrg::getAreaId3, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * Same area rules as getGjOrgList, but at level 1 the state filter takes PASS and FORBIDDEN.
     * Levels 2 and 3 keep PASS only, and other levels add no state filter.
     */
    @Override
    public List<ThirdGjOrg> getGjOrgStateList(Long orgId, Long areaId, Integer areaLevel) {
        // Only the validity flag applies on every path; all other filters depend on the arguments.
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES);

        if (orgId != null) {
            wrapper.eq(ThirdGjOrg::getOrgId, orgId);
        }
        if (areaLevel == 1) {
            wrapper.eq(ThirdGjOrg::getAreaId1, areaId);
            wrapper.in(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue(), ThirdGjOrgStateEnums.FORBIDDEN.getValue());
        }
        if (areaLevel == 2) {
            wrapper.eq(ThirdGjOrg::getAreaId2, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
            wrapper.eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue());
        }
        if (areaLevel == 3) {
            wrapper.eq(ThirdGjOrg::getAreaId3, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
            wrapper.eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue());
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * Same area rules as the three-argument getGjOrgList, without an organization filter.
     */
    @Override
    public List<ThirdGjOrg> getGjOrgList(Long areaId, Integer areaLevel) {
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue())
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES);

        if (areaLevel == 1) {
            wrapper.eq(ThirdGjOrg::getAreaId1, areaId);
        }
        if (areaLevel == 2) {
            wrapper.eq(ThirdGjOrg::getAreaId2, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
        }
        if (areaLevel == 3) {
            wrapper.eq(ThirdGjOrg::getAreaId3, areaId);
            wrapper.eq(ThirdGjOrg::getAreaId, areaId);
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * The company's area must resolve, or reading its ids fails. Its province, city, district and
     * street ids are collected for the mapper. The belongType argument must not be null.
     */
    @Override
    public JqGridData<CompanyGjOrjListVo> listOrjByCompanyAreaId(GjOrjSearchParam param) {
        AreaModel area = areaProvideService.getAreaById(param.getAreaId());
        List<Long> areaIdList = new ArrayList<>();
        areaIdList.add(area.getProvinceId());
        areaIdList.add(area.getCityId());
        areaIdList.add(area.getAreaId());
        areaIdList.add(area.getStreetId());
        param.setAreaIdList(areaIdList);
        // Type 1 narrows to the province and type 2 to the city. Type 0 takes the first query
        // below, and every other value takes the second.
        if (param.getBelongType() == 1) {
            param.setAreaId1(area.getProvinceId());
        } else if (param.getBelongType() == 2) {
            param.setAreaId2(area.getCityId());
        }

        if (param.getBelongType() == 0) {
            PageHelper.startPage(param.getPage(), param.getRows());
            return new JqGridData<>((Page<CompanyGjOrjListVo>) baseMapper.listOrjByCompanyAreaId(param), param);
        }

        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<CompanyGjOrjListVo>) baseMapper.listOrjByCompanyBelongType(param), param);
    }

    /**
     * Returns false when the row is unknown; otherwise overwrites the score with the given value,
     * null included, and returns true.
     */
    @Override
    public Boolean scoringForGjOrg(GjOrgScoringParam param) {
        ThirdGjOrg org = getById(param.getGjOrgId());
        if (org == null) {
            return false;
        }
        org.setScore(param.getScore());
        updateById(org);
        return true;
    }

    /**
     * Builds one entry per passed row in the login scope, sorted by level, each with its own unit
     * count query. A summary row is then inserted at the head, e.g. counts 5 and 7 give a summary
     * of 12. No rows give an empty list without a summary.
     */
    @Override
    public List<GjOrgServiceAreaStatisticsVo> getGjOrgServiceAreaStatisticsVoList(Long loginUserAreaId, Integer loginAreaLevel, Long orgId) {
        List<GjOrgServiceAreaStatisticsVo> resultList = new ArrayList<>();

        List<ThirdGjOrg> currGJOrgAreas = getGjOrgList(orgId, loginUserAreaId, loginAreaLevel);
        if (!CollectionUtils.isEmpty(currGJOrgAreas)) {
            currGJOrgAreas.sort(Comparator.comparingInt(ThirdGjOrg::getLevel));
            currGJOrgAreas.forEach(gjOrg -> {
                GjOrgServiceAreaStatisticsVo areaVo = new GjOrgServiceAreaStatisticsVo();

                int unitNum = baseMapper.getGjOrgServiceAreaUnitNum(gjOrg.getAreaId(), gjOrg.getLevel(), orgId);

                areaVo.setGjOrgId(gjOrg.getId());
                areaVo.setAreaId(gjOrg.getAreaId());
                areaVo.setLevel(gjOrg.getLevel());
                areaVo.setBaName(gjOrg.getBaName());
                // Maps row level 1 to belong type 1, level 2 to 2 and anything else to 0, the same
                // codes that listOrjByCompanyAreaId branches on.
                areaVo.setBelongType(gjOrg.getLevel() == 1 ? 1 : gjOrg.getLevel() == 2 ? 2 : 0);
                areaVo.setUnitNum(unitNum);
                resultList.add(areaVo);
            });

            GjOrgServiceAreaStatisticsVo statisticsVo = new GjOrgServiceAreaStatisticsVo();
            statisticsVo.setBaName("全部企业");
            statisticsVo.setUnitNum(resultList.stream().mapToInt(GjOrgServiceAreaStatisticsVo::getUnitNum).sum());
            resultList.add(0, statisticsVo);
        }

        return resultList;
    }

    /**
     * Creates a row that is already PASS at the admin's own area, with no audit step. The stored
     * level comes from the param, while the area id columns come from the resolved area's own
     * level.
     */
    @Override
    public void addGjOrg(GjOrgAddParam param) {
        AreaModel baArea = areaProvideService.getAreaById(param.getLoginAdminUserAreaId());
        ThirdGjOrg gjOrg = new ThirdGjOrg();
        gjOrg.setOrgId(param.getOrgId());
        gjOrg.setOrgName(param.getOrgName());
        gjOrg.setOrgCreditCode(param.getOrgCreditCode());
        gjOrg.setUserId(param.getOrgUserId());
        gjOrg.setAreaId(param.getLoginAdminUserAreaId());
        gjOrg.setAddress(param.getAddress());
        gjOrg.setLevel(param.getLoginAdminUserAreaLevel());
        // A level 3 area fills areaId1, areaId2 and areaId3, and a level 1 area fills only
        // areaId1. An unknown area leaves all three and the full name unset.
        if (baArea != null && baArea.getLevel() >= 1) {
            gjOrg.setAreaId1(baArea.getProvinceId());
            gjOrg.setBaName(baArea.getFullname());
        }
        if (baArea != null && baArea.getLevel() >= 2) {
            gjOrg.setAreaId2(baArea.getCityId());
        }
        if (baArea != null && baArea.getLevel() >= 3) {
            gjOrg.setAreaId3(baArea.getAreaId());
        }
        gjOrg.setState(ThirdGjOrgStateEnums.PASS.getValue());
        gjOrg.setSubTime(new Date());
        gjOrg.setAuditTime(new Date());
        gjOrg.setCreateBy(param.getLoginAdminUserId());
        save(gjOrg);
        // Runs after save, which fills in the new row's id used as the log's business id.
        ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog().setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org.getValue())
                .setBusinessId(gjOrg.getId())
                .setOptPeople(param.getLoginAdminUsername())
                .setOpt(ThirdGjOrgAuditOptEnum.org_opt_2.getOptName())
                .setOptDesc("监管导入机构备案");
        orgAuditLogService.save(log);
    }

    private final ThirdOrgMapper thirdOrgMapper;

    /**
     * Returns null when no organization matches the id.
     */
    @Override
    public String getOrgName(Long orgId) {
        ThirdOrganizationVo org = thirdOrgMapper.getThirdOrganization(orgId);
        return org != null ? org.getName() : null;
    }

    @Override
    public List<ThirdGjOrg> getOverSixMonthsGjOrgList(Long areaId, Integer areaLevel) {
        return baseMapper.getOverSixMonthsGjOrgList(areaId, areaLevel);
    }
}
