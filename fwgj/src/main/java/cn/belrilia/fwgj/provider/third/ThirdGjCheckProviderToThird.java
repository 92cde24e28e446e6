/*
 * Serves check records as a Dubbo service to third-party organisations and supervisors. It covers
 * paged check lists, one unit's checks with reform statistics, a single check's full summary,
 * reform lists and warning-check lists. It also runs a supply workflow. submitSupply sets a
 * check's supply state to unaudited and writes an audit-log row. listUnauditedSupplyForSup shows
 * those checks with their logged reasons. auditSupply accepts only a passed or returned decision
 * and logs it too. listSupplyHistory reads back the log rows of the supply-operation type. Most
 * data comes from the injected services and mapper. File URLs and area levels come from two Dubbo
 * references.
 */
package cn.belrilia.fwgj.provider.third;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.converter.check.GjCheckInfoConverter;
import cn.belrilia.fwgj.converter.check.GjCheckItemConverter;
import cn.belrilia.fwgj.converter.check.GjReformConverter;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyAuditStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicService;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjListVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjSearch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@DubboService
@RequiredArgsConstructor
public class ThirdGjCheckProviderToThird implements IThirdGjCheckProviderService {
    private final IThirdGjCheckInfoService infoService;
    private final IThirdGjCheckItemService itemService;
    private final GjCheckInfoConverter infoConverter;
    private final GjCheckItemConverter itemConverter;
    private final GjReformConverter reformConverter;
    private final IReformItemBasicService reformItemBasicService;
    private final ReformItemBasicMapper reformItemBasicMapper;
    private final IThirdGjOrgAuditLogService auditLogService;
    private final IThirdOrganizationService thirdOrganizationService;

    /**
     * Unlike the constructor-injected fields, the file and area providers are remote Dubbo
     * references.
     */
    @DubboReference
    private ISysFileProvideService fileProvideService;
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;

    @Override
    public JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam param) {
        return infoService.getGjCheckListData(param);
    }

    @Override
    public List<CheckRecordVo> listCheckInfoForGjOrj (Long cid, Date beginTime, Date endTime) {
        // A missing cid gives null, not an empty list; getGjOrgWarningCheckListForOrg instead
        // returns an empty grid.
        if (cid == null) {
            return null;
        }
        CheckRecordParam param = new CheckRecordParam();
        param.setCid(cid);
        param.setBeginTime(beginTime);
        param.setEndTime(endTime);
        List<CheckRecordVo> rst = infoService.listCheckRecordForOrj(param);
        // Each record costs one extra statistics query, so 20 records mean 21 queries in total.
        if (CollectionUtils.isNotEmpty(rst)) {
            rst.stream().forEach(check -> {
                check.setReformStasticsVo(reformItemBasicMapper.getReformStatistics(check.getId()));
            });
        }
        return rst;
    }

    @Override
    public CheckVo getCheckSummaryInfoForOrj(Long checkInfoId) {
        // Precondition: checkInfoId must name an existing check whose orgId names an existing
        // organisation. The info and organisation lookups below are dereferenced without null
        // checks.
        CheckVo rst = new CheckVo();
        ThirdGjCheckInfo info = infoService.getById(checkInfoId);
        rst.setCheckInfoVo(infoConverter.EntityToVo(info));
        rst.getCheckInfoVo().setOrgName(thirdOrganizationService.getById(info.getOrgId()).getName());
        rst.getCheckInfoVo().setCheckFileUrl(fileProvideService.getListByIds(info.getCheckFile()));
        rst.getCheckInfoVo().setUnitManageSignUrl(fileProvideService.getFileUrl(info.getUnitManageSign()));
        ThirdGjCheckItem item = itemService.getItemByCheckId(checkInfoId);
        rst.setCheckItemVo(itemConverter.EntityToVo(item));
        rst.setReformStasticsVo(reformItemBasicMapper.getReformStatistics(checkInfoId));
        List<ReformListVo> list = new ArrayList<>();
        List<ReformListVo> reformListVos = reformConverter.voToListVo(reformItemBasicMapper.getReformList(checkInfoId, null));
        // Past reform items are found from this check's id together with the check's cid.
        List<ReformListVo> pastReformListVos = reformConverter.voToListVo(reformItemBasicMapper.getPastReformListByCid(checkInfoId, info.getCid()));
        // Reform items found in this check are flagged; past ones are not
        reformListVos.stream().forEach(reformVo -> {
            reformVo.setIsThisFind(1);
        });
        // Order matters to the caller. Items found in this check come first, then past ones, and
        // only the first group carries the flag.
        list.addAll(reformListVos);
        list.addAll(pastReformListVos);
        rst.setReformListVo(list);
        return rst;
    }

    @Override
    public JqGridData<RiskReformGjListVo> getGjReformListData(RiskReformGjSearch param) {
        return reformItemBasicService.getGjReformListDataForThirdOrg(param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> getGjOrgWarningCheckListForOrg(GjOrgWarningCheckParam param) {
        // Without an org id, the caller gets an empty grid instead of a query.
        if (param.getOrgId() == null) {
            return new JqGridData<>();
        }
        return infoService.listGjOrgWarningCheckForOrg(param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listWarningCheckForSup(GjOrgWarningCheckParam param) {
        // The list is by area, so without an area id the caller gets an empty grid.
        if (param.getAreaId() == null) {
            return new JqGridData<>();
        }
        // The query needs the area's level. It is fetched remotely from the area id and overwrites
        // any level the caller set.
        param.setAreaLevel(areaProvideService.getAreaById(param.getAreaId()).getLevel().intValue());
        return infoService.listWarningCheckForSup(param);
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listSupplyCompletedForSup(GjOrgWarningCheckParam param) {
        // There is no guard here, so whatever filters are in param reach the service as given.
        return infoService.listSupplyCompletedForSup(param);
    }

    @Override
    public JqGridData<ThirdGjOrgAuditLog> listSupplyHistory(GjOrgWarningCheckParam param) {
        return auditLogService.listSupplyAuditLog(param, ThirdGjOrgAuditLogTypeEnum.check_info_supply_opt.getValue());
    }

    @Override
    public JqGridData<GjOrgWarningCheckVo> listUnauditedSupplyForSup(GjOrgWarningCheckParam param) {
        JqGridData<GjOrgWarningCheckVo> rst = infoService.listUnauditedSupplyForSup(param);
        // Reasons are filled only for the rows on the current page, with one audit-log lookup per
        // row. A page of 10 rows costs 10 lookups.
        if (CollectionUtils.isNotEmpty(rst.getRows())) {
            for (GjOrgWarningCheckVo checkVo : rst.getRows()) {
                checkVo.setReason(auditLogService.getSupplyReasonByCheckInfoId(checkVo.getId()));
            }
        }
        return rst;
    }

    @Override
    @Transactional
    public void submitSupply(GjOrgWarningCheckParam param) {
        // A missing check id returns quietly with no error. auditSupply throws in the same case.
        if (param.getCheckInfoId() == null) {
            return;
        }
        // The state is forced to unaudited whatever the caller sent. changeSupplyState returns the
        // updated check, which is handed to the audit log. Under @Transactional the state change
        // and the log row commit or roll back together.
        param.setSupplyAuditState(GjCheckInfoSupplyAuditStateEnum.UNAUDITED.getValue());
        ThirdGjCheckInfo checkInfo = infoService.changeSupplyState(param);
        auditLogService.addSupplyAuditLog(checkInfo, param);
    }

    @Override
    @Transactional
    public void auditSupply(GjOrgWarningCheckParam param) {
        // Only a present check id with a state equal to PASSED or RETURNED is accepted. A null
        // state or UNAUDITED falls to the parameter-error exception.
        if (param.getCheckInfoId() != null && param.getSupplyAuditState() != null
                && (param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.PASSED.getValue()
                || param.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.RETURNED.getValue())) {
            ThirdGjCheckInfo checkInfo = infoService.changeSupplyState(param);
            auditLogService.addSupplyAuditLog(checkInfo, param);
        } else {
            // Nothing has been written yet when this is thrown, so the transaction has no changes
            // to undo.
            throw new ServiceException("参数异常！");
        }
    }
}
