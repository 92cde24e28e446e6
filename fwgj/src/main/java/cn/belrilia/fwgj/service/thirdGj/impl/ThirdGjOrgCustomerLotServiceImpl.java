/*
 * Manages batches ("lots") of customers being added to a third-party org, from draft through
 * submission. saveDraft copies the org's details onto the lot, saves the lot, then replaces its
 * detail rows. saveList is meant to run on a lot that saveDraft has already stored. It marks the
 * lot as added and drops details whose cid already belongs to a signed customer. It turns the rest
 * into signed customer records and writes one audit log per new customer. The list, detail and
 * delete methods read or remove a lot together with its detail rows, which are keyed by lotId.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgCustomerLotMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.enums.GjOrgAddCompEnums;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerSourceEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgAddCompDetailVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.IThirdGjCheckProviderToSupervise;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotDetailService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */

@Service
@RequiredArgsConstructor
public class ThirdGjOrgCustomerLotServiceImpl extends ServiceImpl<ThirdGjOrgCustomerLotMapper, ThirdGjOrgCustomerLot> implements IThirdGjOrgCustomerLotService {

    private final IThirdGjOrgService orgService;
    private final IThirdGjOrgAuditLogService orgAuditLogService;
    private final IThirdGjOrgCustomerService orgCustomerService;
    private final IThirdGjOrgCustomerLotDetailService customerLotDetailService;

    private final IThirdGjCheckProviderToSupervise thirdGjCheckProviderToSupervise;

    @Override
    public JqGridData<ThirdGjOrgCustomerLot> getGjOrgAddCompListPageData(GjOrgAddCompListPageParam param) {
        // PageHelper applies paging only to the very next mapper query, so startPage must sit
        // directly before getGjOrgAddCompListData; that is also why the result can be cast to
        // Page.
        PageHelper.startPage(param.getPage(), param.getRows());
        Page<ThirdGjOrgCustomerLot> page = (Page<ThirdGjOrgCustomerLot>) baseMapper.getGjOrgAddCompListData(param);
        return new JqGridData<>(page, param);
    }

    @Override
    @Transactional
    public Long saveDraft(GjOrgAddCompParam param) {
        // When the org id matches no org, the org fields are left unchanged and only the contact,
        // state and area-choice fields below are written.
        ThirdGjOrg gjOrg = orgService.getById(param.getGjOrgId());
        ThirdGjOrgCustomerLot lot = new ThirdGjOrgCustomerLot();
        // With a lotId the stored lot is reloaded and overwritten, so an existing draft is edited
        // in place rather than duplicated.
        if (param.getLotId() != null) {
            lot = getById(param.getLotId());
        }
        if (gjOrg != null) {
            lot.setOrgId(gjOrg.getOrgId());
            lot.setGjOrgId(gjOrg.getId());
            lot.setOrgName(gjOrg.getOrgName());
            lot.setAddress(gjOrg.getAddress());
            lot.setAreaId(gjOrg.getAreaId());
            lot.setLevel(gjOrg.getLevel());
            lot.setAreaId1(gjOrg.getAreaId1());
            lot.setAreaId2(gjOrg.getAreaId2());
            lot.setAreaId3(gjOrg.getAreaId3());
        }
        lot.setOrgMan(param.getOrgMan());
        lot.setOrgTel(param.getOrgTel());
        // Saving always resets the state to DRAFT and refreshes subTime, even for a lot that is
        // being re-edited.
        lot.setState(GjOrgAddCompEnums.DRAFT.getValue());
        lot.setSubTime(new Date());
        lot.setChooseAreas(param.getChooseAreas());
        lot.setCreateBy(param.getLoginUserId());
        // The lot is saved before its details are handled, so a newly inserted lot already has the
        // generated id that each detail needs as its lotId.
        saveOrUpdate(lot);
        // When editing, all earlier detail rows of the lot are removed, so the details in the
        // request fully replace them.
        if (param.getLotId() != null) {
            // 先删除之前的数据
            customerLotDetailService.removeByLotId(lot.getId());
        }
        List<ThirdGjOrgCustomerLotDetail> customerLotDetails = param.getCustomerLotDetails();
        // The TreeSet keyed on cid keeps the first detail for each cid and drops later ones, and
        // it sorts by cid; e.g. cids [5,3,5] become [3,5], keeping the first 5.
        if (CollectionUtils.isNotEmpty(customerLotDetails)) {
            // 根据 cid 去重
            customerLotDetails = customerLotDetails.stream()
                    .collect(Collectors.collectingAndThen(
                            Collectors.toCollection(() ->
                                    new TreeSet<>(Comparator.comparing(ThirdGjOrgCustomerLotDetail::getCid))),
                            ArrayList::new));
            // lot is reassigned above, so the lambda needs this effectively final copy.
            ThirdGjOrgCustomerLot finalLot = lot;
            customerLotDetails.forEach(detail -> {
                detail.setLotId(finalLot.getId());
                // Ids sent by the client are cleared so that saveBatch inserts fresh rows rather
                // than reusing the ones just deleted.
                detail.setId(null);
            });
        }
        customerLotDetailService.saveBatch(customerLotDetails);
        return lot.getId();
    }

    @Override
    @Transactional
    public List<ThirdGjOrgCustomerLotDetail> saveList(Long lotId, String loginUser) {
        // Returns null without any change when either the lot or its org cannot be found.
        ThirdGjOrgCustomerLot lot = getById(lotId);
        if (lot == null) {
            return null;
        }
        ThirdGjOrg gjOrg = orgService.getById(lot.getGjOrgId());
        if (gjOrg == null) {
            return null;
        }

        // The lot moves from DRAFT to ADD and its subTime is set to the submission moment.
        lot.setState(GjOrgAddCompEnums.ADD.getValue());
        lot.setSubTime(new Date());
        saveOrUpdate(lot);

        List<ThirdGjOrgCustomerLotDetail> customerLotDetails =
                customerLotDetailService.getListByLotId(lotId);
        // 判断是否已经签约
        List<ThirdGjOrgCustomer> signedList = orgCustomerService.getCustomerListByOrgId(null);
        List<ThirdGjOrgCustomerLotDetail> tobeDelList = null;
        // 筛选出待删除记录和待更新记录
        if (CollectionUtils.isNotEmpty(signedList)) {
            // Details are split by cid against signedList; e.g. detail cids [1,2,3] and signed
            // cids [2] give tobeDelList [2] and a remaining list of [1,3].
            tobeDelList = customerLotDetails.stream()
                    .filter(lotDetail -> signedList.stream()
                            .map(ThirdGjOrgCustomer::getCid)
                            .anyMatch(cid -> Objects.equals(lotDetail.getCid(), cid)))
                    .collect(Collectors.toList());
            // 删除待删除记录
            List<ThirdGjOrgCustomerLotDetail> finalTobeDelList = tobeDelList;
            customerLotDetails = customerLotDetails.stream()
                    .filter(item -> !finalTobeDelList.stream()
                            .map(ThirdGjOrgCustomerLotDetail::getCid)
                            .collect(Collectors.toList())
                            .contains(item.getCid()))
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(finalTobeDelList)) {
                // The dropped details are also deleted from storage, so the lot keeps only the
                // customers that were actually converted.
                customerLotDetailService.removeByIds(tobeDelList);
            }
        }


        // 转为客户数据
        List<ThirdGjOrgCustomer> customers = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerLotDetails)) {
            for (ThirdGjOrgCustomerLotDetail detail : customerLotDetails) {
                ThirdGjOrgCustomer customer = new ThirdGjOrgCustomer();
                customer.setGjOrgId(lot.getGjOrgId());
                customer.setOrgId(lot.getOrgId());
                customer.setCid(detail.getCid());
                customer.setUnitName(detail.getUnitName());
                customer.setUnitCreditCode(detail.getUnitCreditCode());
                customer.setAreaId(detail.getAreaId());
                customer.setAreaId1(detail.getAreaId1());
                customer.setAreaId2(detail.getAreaId2());
                customer.setAreaId3(detail.getAreaId3());
                customer.setAreaId4(detail.getAreaId4());
                customer.setUnitAddress(detail.getAddress());
                // belongType must be present on each detail, because it is unboxed here to fit the
                // customer's byte field.
                customer.setBelongType(detail.getBelongType().byteValue());
                customer.setOrgMan(lot.getOrgMan());
                customer.setOrgTel(lot.getOrgTel());
                customer.setUnitMan(detail.getUnitMan());
                customer.setUnitTel(detail.getUnitTel());
                customer.setState(ThirdGjOrgCustomerStateEnum.sign.getValue());
                customer.setSignTime(detail.getSignTime());
                customer.setExpireTime(detail.getExpireTime());
                customer.setConcludeTime(new Date());
                customer.setSource(ThirdGjOrgCustomerSourceEnum.SUPERVISE.getValue());
                customer.setIsShowData(1);
                // Each customer has its check status set before it is added to the batch, so the
                // saved rows already carry it.
                orgCustomerService.initCustomerCheckStatusForAudit(customer);
                customers.add(customer);
            }
            // 更新这些单位已有客户数据的显示状态
            List<Long> cidList = customers.stream().map(ThirdGjOrgCustomer::getCid).collect(Collectors.toList());
            // This update runs before the new customers are inserted, so it can only reach rows
            // that already exist for these cids.
            orgCustomerService.updateCustomerIsShowData(cidList);
            orgCustomerService.saveBatch(customers);
            // 添加监管平台自动生成记录
            thirdGjCheckProviderToSupervise.addAutoCreateCheck(customers);
        }

        // 签约成功记录
        List<ThirdGjOrgAuditLog> auditLogs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customers)) {
            customers.forEach(orgCustomer -> {
                // Each log points to the new customer's id, which exists only because the
                // customers were saved above.
                ThirdGjOrgAuditLog log = new ThirdGjOrgAuditLog()
                        .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org_customer_sign.getValue())
                        .setBusinessId(orgCustomer.getId())
                        .setOptPeople(loginUser)
                        .setOpt(ThirdGjOrgAuditOptEnum.customer_sign_opt_2.getOptName());
                auditLogs.add(log);
            });
        }
        // When no customers were created, an empty list is saved here.
        orgAuditLogService.saveBatch(auditLogs);
        // The returned list holds the details that were dropped because their cid was already
        // signed, so the caller can report them.
        return tobeDelList;
    }

    @Override
    public GjOrgAddCompDetailVo getGjOrgAddCompDetailVo(Long lotId) {
        ThirdGjOrgCustomerLot lot = getById(lotId);
        if (lot == null) {
            return null;
        }
        GjOrgAddCompDetailVo detailVo = new GjOrgAddCompDetailVo();
        // copyProperties copies by property name, so the lot's own id does not fill lotId; it is
        // set explicitly on the next line.
        BeanUtils.copyProperties(lot, detailVo);
        detailVo.setLotId(lotId);
        List<ThirdGjOrgCustomerLotDetail> lotDetails = customerLotDetailService.getListByLotId(lotId);
        // With no details, customerLotDetails keeps the VO's default value instead of an empty
        // list.
        if (CollectionUtils.isNotEmpty(lotDetails)) {
            detailVo.setCustomerLotDetails(lotDetails);
        }
        return detailVo;
    }

    @Override
    public Boolean del(Long id, Long loginUserId) {
        // A null id returns false; any other id returns true, whether or not a row existed.
        if (id == null) {
            return false;
        }
        removeById(id);
        // The detail rows are removed by lotId after the lot itself, so no details are left
        // pointing to a removed lot.
        customerLotDetailService.removeByLotId(id);
        return true;
    }
}
