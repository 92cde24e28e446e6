/*
 * Serves company-side check-record queries over Dubbo by delegating to the check info and item
 * services and to ReformItemBasicMapper, then assembling view objects. The record listing and the
 * check summary both attach reform statistics from the mapper for each check id. The summary and
 * getCheckReformList build the same combined reform list: this check's own reform items come
 * first, each flagged isThisFind=1, followed by past items found by the check id and the check's
 * cid. The only shared state is the injected collaborators, which Lombok's all-args constructor
 * sets.
 */
package cn.belrilia.fwgj.provider.company;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.converter.check.GjCheckInfoConverter;
import cn.belrilia.fwgj.converter.check.GjCheckItemConverter;
import cn.belrilia.fwgj.converter.check.GjReformConverter;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * All final collaborators are passed in through the Lombok-generated all-args constructor, so none
 * of them is looked up lazily.
 */
@Slf4j
@DubboService
@AllArgsConstructor
public class ThirdGjCheckProviderToCompany implements IThirdGjCheckProviderToCompany {

    private final IThirdGjCheckInfoService infoService;

    private final IThirdGjCheckItemService itemService;

    private final GjCheckInfoConverter infoConverter;

    private final GjCheckItemConverter itemConverter;
    private final GjReformConverter reformConverter;
    private final ISysFileProvideService fileProvideService;

    private final ReformItemBasicMapper reformItemBasicMapper;

    private final IThirdOrganizationService thirdOrganizationService;

    @Override
    public JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam param) {
        return infoService.getGjCheckListData(param);
    }


    @Override
    public JqGridData<CheckRecordVo> listCheckInfoForCompany(Long cid, Long customerId, Date startTime, Date endTime) {
        // Returns null, not an empty grid, when both ids are missing, so callers must null-check.
        // One id alone is enough to run the query.
        if (cid == null && customerId == null) {
            return null;
        }
        JqGridData<CheckRecordVo> checkList = infoService.listCheckRecordForCompany(
                new CheckRecordParam(cid, customerId, startTime, endTime));

        // Statistics are fetched with one mapper call per row, so a page of 20 records makes 20
        // extra queries. Empty or null rows skip the loop and are returned unchanged.
        if (null != checkList.getRows() && !checkList.getRows().isEmpty()) {
            checkList.getRows().stream()
                    .forEach(check -> check.setReformStasticsVo(reformItemBasicMapper.getReformStatistics(check.getId())));
        }
        return checkList;
    }


    @Override
    public CheckVo getCheckSummaryInfoForCompany(Long checkInfoId) {
        CheckVo rst = new CheckVo();
        // The check must exist: info is used without a null check for its orgId, cid, checkFile
        // and unitManageSign.
        ThirdGjCheckInfo info = infoService.getById(checkInfoId);
        rst.setCheckInfoVo(infoConverter.EntityToVo(info));
        rst.getCheckInfoVo().setOrgName(thirdOrganizationService.getById(info.getOrgId()).getName());
        rst.getCheckInfoVo().setCheckFileUrl(fileProvideService.getListByIds(info.getCheckFile()));
        rst.getCheckInfoVo().setUnitManageSignUrl(fileProvideService.getFileUrl(info.getUnitManageSign()));
        ThirdGjCheckItem item = itemService.getItemByCheckId(checkInfoId);
        rst.setCheckItemVo(itemConverter.EntityToVo(item));
        rst.setReformStasticsVo(reformItemBasicMapper.getReformStatistics(checkInfoId));


        ArrayList<ReformListVo> list = new ArrayList<ReformListVo>();
        // Current items are queried with a null second argument. Past items are looked up by this
        // check id together with its cid.
        List<ReformListVo> reformListVos = reformConverter.voToListVo(reformItemBasicMapper.getReformList(checkInfoId, null));
        List<ReformListVo> pastReformListVos = reformConverter.voToListVo(reformItemBasicMapper.getPastReformListByCid(checkInfoId, info.getCid()));

        // Only this check's items are flagged; past items keep whatever isThisFind the converter
        // gave them, which lets the client tell the two groups apart.
        reformListVos.stream().forEach(reformVo -> {
            reformVo.setIsThisFind(1);
        });

        // The order matters: current items are added first, then past ones. For 3 current and 2
        // past items the list holds the 3 flagged entries at indexes 0-2.
        list.addAll(reformListVos);
        list.addAll(pastReformListVos);


        rst.setReformListVo(list);

        return rst;
    }


    @Override
    public List<ReformListVo> getCheckReformList(Long checkInfoId) {
        // Builds the same merged list as the summary but without check details or statistics. The
        // check must exist because its cid is read directly.
        ThirdGjCheckInfo info = infoService.getById(checkInfoId);
        ArrayList<ReformListVo> list = new ArrayList<ReformListVo>();
        List<ReformListVo> reformListVos = reformConverter.voToListVo(reformItemBasicMapper.getReformList(checkInfoId, null));
        List<ReformListVo> pastReformListVos = reformConverter.voToListVo(reformItemBasicMapper.getPastReformListByCid(checkInfoId, info.getCid()));

        reformListVos.stream().forEach(reformVo -> {
            reformVo.setIsThisFind(1);
        });

        list.addAll(reformListVos);
        list.addAll(pastReformListVos);
        return list;
    }
}
