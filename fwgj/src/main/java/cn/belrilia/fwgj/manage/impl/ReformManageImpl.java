/*
 * Serves reform (整改) items: list, paged, statistics and home queries go straight to
 * ReformItemBasicMapper, while detail views are built from several sources. getReformV2 maps an
 * incoming id to its basic id and loads the grouped source items and the reform records with their
 * files. It then copies the matching source item into the result, works out the push-time text,
 * and attaches either check info or company info. saveReformRecord turns a save request into an
 * acceptance call on the remote IReformItemBasicService. The mapper, check info service and
 * converter come through the Lombok-generated constructor; the other services are Dubbo
 * references.
 */
package cn.belrilia.fwgj.manage.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.DateUtils;
import cn.belrilia.common.util.date.DateUtil;
import cn.belrilia.fwgj.converter.GjPatrolInfoConverter;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.manage.IReformManage;
import cn.belrilia.fwgj.model.param.ReformParam;
import cn.belrilia.fwgj.model.param.SaveReformRecordParam;
import cn.belrilia.fwgj.model.vo.PatrolInfoVo;
import cn.belrilia.fwgj.model.vo.ReformDetailVo;
import cn.belrilia.fwgj.model.vo.ReformItemSource;
import cn.belrilia.fwgj.model.vo.ReformRecordDetailVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;
import cn.belrilia.modules.datacentre.provider.ICompanyProvideBySuperviseService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.health.entity.work.reform.param.ReformRecordAcceptanceParam;
import cn.belrilia.modules.health.enums.reform.ReformSourceLiteEnum;
import cn.belrilia.modules.health.enums.reform.ReformStatusEnum;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicService;
import cn.belrilia.modules.platform.model.AreaModel;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 整改管理manage实现类
 *
 */
@Service
@RequiredArgsConstructor
public class ReformManageImpl implements IReformManage {

    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;
    @DubboReference
    private ISysFileProvideService fileProvideService;
    @DubboReference
    private IReformItemBasicService reformItemBasicService;

    /**
     * Used in getReformV2 only for items whose source is FWGJ.
     */
    private final IThirdGjCheckInfoService checkInfoService;

    private final ReformItemBasicMapper baseMapper;
    private final GjPatrolInfoConverter patrolInfoConverter;

    @DubboReference(version = "1.0.0")
    private ICompanyProvideBySuperviseService companyProvideService;

    /**
     * Used only in the remark text of getReformV2; the acceptance-date window there is built from
     * its own March 1 bound.
     */
    private String deadline = "03-01";//推送的截止时间

    @Override
    public List<ReformVo> getReformListByCheckId(Long checkId) {
        // Passes null as the status argument, where the variants ending in 2 pass the DYS status
        // value.
        return baseMapper.getReformList(checkId, null);
    }

    @Override
    public List<ReformVo> getReformListByPatrolId2(Long patrolId) {
        return baseMapper.getReformList(patrolId, ReformStatusEnum.DYS.getValue());
    }

    @Override
    public List<ReformVo> getReformListByCid(Long cid) {
        return baseMapper.getReformListByCid(cid, null);
    }

    @Override
    public List<ReformVo> getReformListByCid2(Long cid) {
        return baseMapper.getReformListByCid(cid, ReformStatusEnum.DYS.getValue());
    }

    @Override
    public List<ReformVo> getPastReformList(Long patrolId, Long orgId) {
        return baseMapper.getPastReformList(patrolId, orgId);
    }

    @Override
    public List<ReformVo> getPastReformListByCid(Long patrolId, Long cid) {
        return baseMapper.getPastReformListByCid(patrolId, cid);
    }

    @Override
    public JqGridData<ReformVo> getReformListData(ReformParam param) {
        // PageHelper pages the next query run on this thread, so this must come directly before
        // the mapper call.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData(new PageInfo(baseMapper.getReformListData(param)), param);
    }

    @Override
    public ReformDetailVo getReform(Long reformId) {
        if (reformId == null) {
            return null;
        }
        return baseMapper.getReform(reformId);
    }

    @Override
    public ReformDetailVo getReformV2(Long reformId) {
        if (reformId == null) {
            return null;
        }
        // The caller may pass a source-level id. sourceId keeps it so the matching source entry
        // can be found later, and reformId is replaced by the basic id when getReform finds a row.
        // Otherwise the id is used as a basic id as it stands.
        Long sourceId = reformId;
        ReformDetailVo exists = getReform(reformId);
        if (exists != null) {
            reformId = exists.getBasicId();
        }
        // 获取整改信息
        ReformDetailVo result = new ReformDetailVo();
        result.setReformItemSourceList(getReformItemSourceList(reformId));
        result.setReformRecordList(getReformRecordList(reformId));
        if (result.getReformItemSourceList() != null) {
            // Falls back to an empty ReformItemSource when no entry has the requested id, so the
            // copy below still runs.
            ReformItemSource reformItemSource = result.getReformItemSourceList().stream().filter(r -> r.getReformId().equals(sourceId)).findFirst().orElse(new ReformItemSource());
            // Copies the same-named properties of the chosen source entry onto the result, which
            // fills status, find time, source and cid for the steps below.
            BeanUtils.copyProperties(reformItemSource, result);

            //设置风险推送时间
            if (result.getFindTime() != null) {
                if ((result.getStatus() == ReformStatusEnum.WC.getValue() || result.getStatus() == ReformStatusEnum.WXZG.getValue()) && DateUtils.getYear(result.getFindTime()) == LocalDate.now().getYear()) {//当年发现且状态为WC或WXZG的风险
                    // When records exist, the record with the largest reformRecordId is taken as
                    // the latest one.
                    if (!CollectionUtils.isEmpty(result.getReformRecordList())) {//取最新整改记录的验收时间
                        ReformRecordDetailVo reformRecordDetailVo = result.getReformRecordList().stream().max(Comparator.comparing(ReformRecordDetailVo::getReformRecordId)).get();
                        LocalDate acceptanceDate = reformRecordDetailVo.getAcceptanceDate();
                        // Shows the find date unless the latest acceptance falls within 1 Jan to 1
                        // Mar of the current year, both days included. For example, an acceptance
                        // on 15 Feb of this year gives "无需推送" and a remark, while a null date or
                        // one on 2 Mar shows the find date.
                        if (acceptanceDate == null || acceptanceDate.isBefore(LocalDate.of(LocalDate.now().getYear(), 1, 1)) || acceptanceDate.isAfter(LocalDate.of(LocalDate.now().getYear(), 3, 1))) {
                            result.setFindTimeStr(DateUtil.format(result.getFindTime(), "yyyy-MM-dd"));
                        } else {
                            result.setFindTimeStr("无需推送");
                            result.setFindTimeRemark(LocalDate.now().getYear() + "-" + deadline + "之前化解的风险不进行风险推送！");
                        }
                    } else {//企业未提交整改记录（企业没有动静）
                        result.setFindTimeStr(DateUtil.format(result.getFindTime(), "yyyy-MM-dd"));
                    }
                } else {
                    result.setFindTimeStr(DateUtil.format(result.getFindTime(), "yyyy-MM-dd"));
                }
            }

            // 来源为FWGJ时带入检查信息
            if (ReformSourceLiteEnum.FWGJ.getValue().equals(result.getReformItemSource())) {
                ThirdGjCheckInfo checkInfo = checkInfoService.getById(reformItemSource.getReformItemSourceId());
                PatrolInfoVo patrolInfoVo = patrolInfoConverter.EntityToVo(checkInfo);
                if (checkInfo != null) {
                    // File URLs are only looked up when the check info row exists.
                    patrolInfoVo.setCheckFileUrl(fileProvideService.getListByIds(checkInfo.getCheckFile()));
                }
                result.setComany(patrolInfoVo);
            } else {
                // For any other source, company details come from the supervise provider by cid,
                // and comany stays unset if none is found.
                CompanySuperviseModel companyModel = companyProvideService.getCompanyInfoById(result.getCid());
                if (companyModel != null) {
                    //统一转换为PatrolInfoVo
                    result.setComany(patrolInfoConverter.CompanySuperviseModel2PatrolInfoVo(companyModel));
                }
            }
        }
        return result;
    }

    private List<ReformItemSource> getReformItemSourceList(Long basicId) {
        List<ReformItemSource> list = baseMapper.getReformItemSourceList(basicId);
        if (list == null) {
            return null;
        }
        // 按风险来源分组
        Map<Byte, List<ReformItemSource>> map = list.stream().collect(Collectors.groupingBy(ReformItemSource::getReformItemSource));
        for (Byte reformItemSource : map.keySet()) {
            List<ReformItemSource> reformItemSources = map.get(reformItemSource);
            for (int i = 0; i < reformItemSources.size(); i++) {
                reformItemSources.get(i).setBatchNum(i + 1);
            }
        }
        return list;
    }

    @Override
    public ReformRecordDetailVo getReformRecord(Long reformRecordId) {
        if (reformRecordId == null) {
            return null;
        }
        // 获取整改记录
        ReformRecordDetailVo reformRecord = baseMapper.getReformRecord(reformRecordId);
        // 获取文件相应文件信息
        if (reformRecord != null) {
            // Both file lists are resolved through the file provider, one remote call per id
            // string.
            reformRecord.setReformFinishedFileList(fileProvideService.getListByIds(reformRecord.getReformFinishedFiles()));
            reformRecord.setAcceptanceFileList(fileProvideService.getListByIds(reformRecord.getAcceptanceFiles()));
        }
        return reformRecord;
    }

    @Override
    public List<ReformRecordDetailVo> getReformRecordList(Long reformId) {
        if (reformId == null) {
            return null;
        }
        // 获取整改记录
        List<ReformRecordDetailVo> reformRecordList = baseMapper.getReformRecordList(reformId);

        //遍历填充文件数据
        reformRecordList.forEach(v -> {
            v.setReformFinishedFileList(fileProvideService.getListByIds(v.getReformFinishedFiles()));
            v.setAcceptanceFileList(fileProvideService.getListByIds(v.getAcceptanceFiles()));
        });
        return reformRecordList;
    }

    @Override
    public ReformStasticsVo getReformStatisticsByCid(Long cid) {
        return baseMapper.getReformStatisticsByCid(cid);
    }

    @Override
    public ReformStasticsVo getReformStatistics(Long patrolId) {
        return baseMapper.getReformStatistics(patrolId);
    }

    @Override
    public void saveReformRecord(SaveReformRecordParam param) {
        ReformRecordAcceptanceParam dto = new ReformRecordAcceptanceParam();
        // As in getReformV2, an id that matches a reform row is turned into its basic id before
        // the acceptance call; otherwise it is passed on unchanged.
        ReformDetailVo reformDetailVo = baseMapper.getReform(param.getReformId());
        if (reformDetailVo == null) {
            dto.setReformItemId(param.getReformId());
        } else {
            dto.setReformItemId(reformDetailVo.getBasicId());
        }
        dto.setUserId(param.getUserId());
        dto.setFullName(param.getFullName());
        dto.setAcceptanceResultExplain(param.getSituationDescription());
        dto.setAcceptanceDirectorName(param.getAcceptanceDirectorName());
        dto.setAcceptanceFiles(param.getAcceptanceFiles());
        // Both sides are compared with intValue so that boxed numbers are compared by value. A TH
        // status records acceptance result 0; any other status records 1.
        if (param.getStatus().intValue() == ReformStatusEnum.TH.getValue().intValue()) {
            dto.setAcceptanceResult((byte) 0);
        } else {
            dto.setAcceptanceResult((byte) 1);
        }
        // The remote service does the persisting; this method only builds its parameter object.
        reformItemBasicService.reformRecordAcceptance(dto);
    }

    @Override
    public ReformStasticsVo getHomeData(Long orgId) {
        return baseMapper.getHomeData(orgId);
    }

    private Byte getAreaLevel(Long areaId) {
        AreaModel area = areaProvideService.getAreaById(areaId);
        // Gives null when the area provider finds no area for the id.
        return area != null ? area.getLevel() : null;
    }
}
