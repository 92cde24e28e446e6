/*
 * Adds one patrol ledger record and its hazard item from a sync request, skipping requests whose
 * source and source id already exist. Before it saves, it fills the ledger with company and area
 * data from Dubbo services and uploads the attached files through UploadOssUtil. It then saves the
 * item linked to the ledger and records a Redis entry keyed by company id. SynGjTask later reads
 * that entry to copy reference data into the item through getItemReferenceData and
 * updateReferenceData. The steps must run in this order: enrich, save ledger, link and save item,
 * then write Redis.
 */
package cn.belrilia.fwgj.syn.service.impl;

import cn.belrilia.fwgj.converter.SynGjConverter;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.manage.IThirdGjManage;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;
import cn.belrilia.fwgj.syn.param.CheckInfoParam;
import cn.belrilia.fwgj.syn.param.CheckItemParam;
import cn.belrilia.fwgj.syn.param.SynGjCheckAddParam;
import cn.belrilia.fwgj.syn.service.ISynGjCheckService;
import cn.belrilia.fwgj.syn.service.UploadOssUtil;
import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;
import cn.belrilia.modules.datacentre.provider.ICompanyProvideBySuperviseService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 底层数据新增，验证职责
 */
@Service
@Slf4j
@RequiredArgsConstructor
public class SynGjCheckServiceImpl implements ISynGjCheckService {

    private final IThirdGjCheckInfoService thirdGjCheckInfoService;
    private final IThirdGjCheckItemService thirdGjCheckItemService;
    private final UploadOssUtil uploadOssUtil;
    private final SynGjConverter converter;
    private final RedisTemplate redisTemplate;
    private final IThirdGjManage thirdGjManage;

    /**
     * The remote providers are pinned to service version 1.0.0.
     */
    @DubboReference(version = "1.0.0")
    private ICompanyProvideBySuperviseService companyProvideService;

    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;

    @Override
    public Long addCheckInfo(SynGjCheckAddParam param) {
        CheckInfoParam checkInfoParam = param.getCheck();
        CheckItemParam checkItem = param.getCheckItem();

        // A duplicate is not saved again: the error is logged and 0L is returned as the id instead
        // of null.
        if (isExistsCheckInfo(checkInfoParam.getSource(), checkInfoParam.getSourceId())) {
            log.error(String.format("sourceId为“%s”的巡查已存在！", checkInfoParam.getSourceId()));
            return 0L;
        }
        //保存底账信息
        //转换底账实体
        ThirdGjCheckInfo checkInfo = converter.CheckInfoParam2ThirdGjCheckInfo(checkInfoParam);
        // Enrichment and file upload must happen before the save so that the company fields and
        // file ids are persisted with the ledger.
        initCheckInfo(checkInfo, checkInfoParam);
        thirdGjCheckInfoService.saveOrUpdate(checkInfo);

        //保存隐患治理
        ThirdGjCheckItem thirdGjCheckItem = converter.CheckItemParam2ThirdGjCheckItem(checkItem);
        // Runs after the ledger save because it reads the ledger's id to set the item's checkId.
        initCheckItemParam(thirdGjCheckItem, checkInfo);
        thirdGjCheckItemService.saveOrUpdate(thirdGjCheckItem);

        // Writes the same Redis key that initCheckItemParam set a moment earlier, so the stored
        // value ends up as the item id, which the sync task uses as the id to update.
        addCheckInfoAfter(checkInfo.getCid(), thirdGjCheckItem.getId());

        return checkInfo.getId();
    }

    /**
     * 新增底账数据后的操作
     */
    private void addCheckInfoAfter(Long cid, Long itemId) {
        redisTemplate.opsForValue().set(RedisKey.synReferenceData(cid), itemId);
    }

    /**
     * 新增底账之前预处理
     *
     * @param checkInfoParam
     */
    private void initCheckInfo(ThirdGjCheckInfo checkInfo, CheckInfoParam checkInfoParam) {
        //获取主要数据
        CompanySuperviseModel company = companyProvideService.getCompanyInfoById(checkInfo.getCid());
        // If no company is found, enrichment is skipped and the converter's values are kept. The
        // file uploads below still run.
        if (company != null) {
            checkInfo.setUnitName(company.getName());
            // Unit status is always cleared, whatever the converter set.
            checkInfo.setUnitStatus(null);
            checkInfo.setManager(company.getMainLeaderName());
            checkInfo.setTel(company.getMainLeaderTel());
            checkInfo.setHseManager(company.getOccManagerName());
            checkInfo.setHesTel(company.getOccManagerTel());
            checkInfo.setIndustryCode(String.valueOf(company.getIndustryCategory()));
            checkInfo.setIndustryName(company.getIndustryCategoryName());
            checkInfo.setScaleCode(company.getScale());
            checkInfo.setEconomyCode(String.valueOf(company.getRegisterType()));
            checkInfo.setEconomyName(company.getRegisterTypeName());
            checkInfo.setAreaId(company.getAreaId());
            checkInfo.setAddress(company.getRegisterAddress());
            checkInfo.setWorkAddress(company.getWorkAddress());
            // The four area levels (province, city, district, street) are looked up only when the
            // company exists, using the company's own area id.
            AreaModel area = areaProvideService.getAreaById(company.getAreaId());
            if (area != null) {
                checkInfo.setAreaId1(area.getProvinceId());
                checkInfo.setAreaId2(area.getCityId());
                checkInfo.setAreaId3(area.getAreaId());
                checkInfo.setAreaId4(area.getStreetId());
            }
        }
        //获取图片
        checkInfo.setCheckFile(uploadOssUtil.upload2Oss(checkInfoParam.getCheckFileList()));
        // The single signature file gives one Long id, or null.
        checkInfo.setUnitManageSign(uploadOssUtil.upload2Oss(checkInfoParam.getUnitManageSign()));
    }


    /**
     * 初始化隐患数据
     */
    private void initCheckItemParam(ThirdGjCheckItem thirdGjCheckItem, ThirdGjCheckInfo checkInfo) {
        thirdGjCheckItem.setCheckId(checkInfo.getId());
        thirdGjCheckItem.setCid(checkInfo.getCid());
        // Sets the company's Redis key to the ledger id; addCheckInfoAfter then overwrites it with
        // the item id.
        redisTemplate.opsForValue().set(RedisKey.synReferenceData(checkInfo.getCid()), checkInfo.getId());
    }

    /**
     * 验证巡查底账是否存在
     *
     * @return
     */
    private boolean isExistsCheckInfo(String source, String sourceId) {
        return thirdGjCheckInfoService.getCheckInfoBySourceId(source, sourceId) != null;
    }

    /**
     * 获取引用主表数据
     *
     * @param cid
     * @return
     */
    @Override
    public ThirdGjCheckItem getItemReferenceData(Long cid) {
        ThirdGjCheckItem reference = new ThirdGjCheckItem();
        // Spring's BeanUtils.copyProperties rejects a null source, so if the manage layer finds
        // nothing for this cid, the call throws instead of returning an empty item.
        BeanUtils.copyProperties(thirdGjManage.getItemReferenceData(cid), reference);
        return reference;
    }

    /**
     * 更新引用主表数据
     *
     * @param reference
     */
    @Override
    public void updateReferenceData(ThirdGjCheckItem reference) {
        // The update is matched by the reference's id, which the caller must set beforehand.
        thirdGjCheckItemService.updateById(reference);
    }
}
