/*
 * Exposes admin-side management of service organizations as a Dubbo service: listing, statistics,
 * contract audit, scoring, disabling and spreadsheet imports. Most queries pass straight through
 * to the thirdGj services. Calls that change a contract's state also notify
 * thirdGjCheckProviderToSupervise, which creates checks on signing and settles remaining checks on
 * cancellation or disabling. Each import checks every row first, gathers row-numbered messages,
 * and writes only when no message was produced. importGjOrg saves rows through addGjOrg, which
 * first creates or reuses the organization and its admin user; the customer import stores matched
 * companies as details of a new or given lot.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjOrgManage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.fwgj.dao.CompanyMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdOrgMapper;
import cn.belrilia.fwgj.entity.sys.SysUser;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.enums.ThirdGjOrgCustomerStateEnum;
import cn.belrilia.fwgj.model.param.admin.ForbiddenGjOrgParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgCustomerLotDetailImportParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoreParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoringParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompAuditParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.admin.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgCustomerLotDetailImportResultVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.IThirdGjCheckProviderToSupervise;
import cn.belrilia.fwgj.service.sys.ISysUserService;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotDetailService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.apache.curator.shaded.com.google.common.base.Joiner;
import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 服务机构相关 服务实现类
 * </p>
 *
 */
@DubboService
@RequiredArgsConstructor //提供final字段的构造方法
public class ThirdGjOrgManageServiceProviderImpl implements IThirdGjOrgManageServiceProvider {
    @Resource
    private IThirdGjOrgService thirdGjOrgService;
    @Resource
    private IThirdGjOrgCustomerService orgCustomerService;
    @Resource
    private IThirdGjOrgCustomerLotService orgCustomerLotService;
    @Resource
    private IThirdGjOrgCustomerLotDetailService orgCustomerLotDetailService;
    @Resource
    private IThirdGjOrgAuditLogService orgAuditLogService;
    @Resource
    private ISysUserService userService;
    @Resource
    private IThirdOrganizationService thirdOrganizationService;
    @Resource
    private ThirdOrgMapper thirdOrgMapper;
    @Resource
    private CompanyMapper companyMapper;
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService sysAreaProvideService;

    private final IThirdGjCheckProviderToSupervise thirdGjCheckProviderToSupervise;

    /***
     * 获取服务机构信息分页列表
     *
     * @param param
     * @return
     */
    @Override
    public JqGridData<GjOrgInfoVo> getFwgjInfoListPageData(GjOrgInfoManageListParam param) {
        // Paging, filtering and row mapping all happen inside thirdGjOrgService; this provider
        // adds no rules of its own.
        return thirdGjOrgService.getFwgjInfoListPageData(param);
    }

    /***
     * 获取服务机构业务统计
     * @param orgId
     * @param areaId
     * @param areaLevel
     */
    @Override
    public GjOrgServiceStatisticsVo getGjOrgServiceStatisticsData(Long orgId, Long areaId, Integer areaLevel) {
        return thirdGjOrgService.getGjOrgServiceStatisticsData(orgId, areaId, areaLevel);
    }

    /***
     * 获取服务机构合同详情
     * @param gjOrgCustomerId
     * @return
     */
    @Override
    public GjOrgCustomerVo getOrgSignCompAuditDetail(Long gjOrgCustomerId) {
        // A missing contract gives null rather than an empty view object, so callers must check
        // for null.
        ThirdGjOrgCustomer gjOrgCustomer = orgCustomerService.getById(gjOrgCustomerId);
        if (gjOrgCustomer == null) {
            return null;
        }
        GjOrgCustomerVo result = new GjOrgCustomerVo();
        result.setId(gjOrgCustomer.getId());
        result.setOrgId(gjOrgCustomer.getOrgId());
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
        result.setContractFileId(gjOrgCustomer.getContractFileId());
        // The organization is looked up by the contract's orgId. If none is found, the name,
        // credit code and address stay unset while the contract fields are still returned.
        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(gjOrgCustomer.getOrgId());
        if (thirdOrganization != null) {
            result.setOrgName(thirdOrganization.getName());
            result.setOrgCreditCode(thirdOrganization.getCreditCode());
            // The address is built from province, city, area and street, in that order; the
            // separator and null handling come from the project's StringUtils.join.
            result.setOrgAddress(StringUtils.join(new String[]{
                    thirdOrganization.getProvinceName(),
                    thirdOrganization.getCityName(),
                    thirdOrganization.getAreaName(),
                    thirdOrganization.getAddress()
            }));
        }
        return result;
    }

    /***
     * 判断当前登陆用户是否拥有审核权限
     * @param orgId
     * @param areaId
     * @param areaLevel
     * @return
     */
    @Override
    public Boolean hasOrgSignCompAuditPermit(Long orgId, Long areaId, Integer areaLevel) {
        // A missing argument denies permission instead of throwing.
        if (orgId == null || areaId == null || areaLevel == null) {
            return false;
        }
        // Any area level of 1 or lower is allowed without a lookup. For example, level 1 returns
        // true, while level 3 needs an organization record for orgId within areaId.
        if (areaLevel <= 1) {
            return true;
        }
        ThirdGjOrg gjOrg = thirdGjOrgService.getByAreaId(orgId, areaId);
        return gjOrg != null;
    }

    /***
     * 服务机构合同审核
     * @param param
     */
    @Override
    public void orgSignCompAudit(GjOrgSignCompAuditParam param) {
        // The audit is done by the customer service, which returns the updated contract; the
        // follow-up below depends on the state that audit left.
        ThirdGjOrgCustomer customer = orgCustomerService.orgSignCompAudit(param);
        // A contract that ended in the sign state gets its automatic checks created. The list
        // wrapper exists because the check provider works on batches.
        if (customer.getState().equals(ThirdGjOrgCustomerStateEnum.sign.getValue())) {
            thirdGjCheckProviderToSupervise.addAutoCreateCheck(Collections.singletonList(customer));
        }
        // A contract that ended in the cancel state has its outstanding checks handled, by
        // contract id.
        if (customer.getState().equals(ThirdGjOrgCustomerStateEnum.cancel.getValue())) {
            thirdGjCheckProviderToSupervise.handleRemainingCheck(Collections.singletonList(customer.getId()));
        }
    }

    /***
     * 服务机构合同取消签约
     * @param gjOrgCustomerId
     */
    @Override
    public void cancelSignByAdmin(Long gjOrgCustomerId, String optPeople) {
        // Cancels first and then settles checks using the returned contract's id. The check step
        // relies on the cancel call returning a contract.
        ThirdGjOrgCustomer customer = orgCustomerService.cancelSignByAdmin(gjOrgCustomerId, optPeople);
        thirdGjCheckProviderToSupervise.handleRemainingCheck(Collections.singletonList(customer.getId()));
    }

    /***
     * 获取服务机构审核合同的所有企业
     * @param param
     * @return
     */
    @Override
    public JqGridData<GjOrgSignCompHistoryVo> getGjOrgSignAllCompLog(GjOrgSignCompLogParam param) {
        return orgAuditLogService.getGjOrgSignAllCompLog(param);
    }

    /***
     * 获取具体审核企业的承接日志
     * @param type
     * @param orgId
     * @param cid
     * @return
     */
    @Override
    public List<ThirdGjOrgAuditLog> getGjOrgSignOneCompLog(Integer type, Long orgId, Long cid) {
        return orgAuditLogService.getGjOrgSignOneCompLog(type, orgId, cid);
    }

    /***
     * 获取服务机构选择list
     * @param orgId
     * @param areaId
     * @param areaLevel
     * @param keyword
     * @return
     */
    @Override
    public List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(Long orgId, Long areaId, Integer areaLevel, String keyword) {
        List<GjOrgInfoChooseVo> chooseVoList = thirdGjOrgService.getGjOrgInfoChooseVoList(orgId, areaId, areaLevel, keyword);
        // The result is capped at 100 entries. For example, 250 matches give indexes 0 to 99; 100
        // or fewer are returned unchanged. subList gives a view backed by the service's list.
        if (!CollectionUtils.isEmpty(chooseVoList) && chooseVoList.size() > 100) {
            return chooseVoList.subList(0, 100);
        }
        return chooseVoList;
    }

    /***
     * 获取服务机构下属企业列表
     *
     * @param param
     * @return
     */
    @Override
    public JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param) {
        // Without an orgId an empty grid is returned and no query runs.
        if (param.getOrgId() == null) {
            return new JqGridData<>();
        }
        return orgCustomerService.getGjOrgCompanyList(param);
    }

    /***
     * 评分
     * @param param
     */
    @Override
    public Boolean scoringForGjOrg(GjOrgScoringParam param) {
        // A missing organization id or score returns false without calling the service.
        if (param.getGjOrgId() == null || param.getScore() == null) {
            return false;
        }
        return thirdGjOrgService.scoringForGjOrg(param);
    }

    /***
     * 禁用服务机构
     * @param param
     */
    @Override
    public void forbiddenGjOrg(ForbiddenGjOrgParam param) {
        // Disabling returns the contracts it affected. Their ids are sent in one batch so checks
        // for all of them are settled together; a null or empty result skips the call.
        List<ThirdGjOrgCustomer> customers = thirdGjOrgService.forbiddenGjOrg(param);
        if (!CollectionUtils.isEmpty(customers)) {
            List<Long> ids = customers.stream().map(ThirdGjOrgCustomer::getId).collect(Collectors.toList());
            thirdGjCheckProviderToSupervise.handleRemainingCheck(ids);
        }
    }

    /***
     * 获取服务机构服务范围统计
     * @param loginUserAreaId
     * @param loginAreaLevel
     * @param orgId
     * @return
     */
    @Override
    public List<GjOrgServiceAreaStatisticsVo> getGjOrgServiceAreaStatisticsVoList(Long loginUserAreaId, Integer loginAreaLevel, Long orgId) {
        return thirdGjOrgService.getGjOrgServiceAreaStatisticsVoList(loginUserAreaId, loginAreaLevel, orgId);
    }

    /***
     * 获取服务机构列表
     * @param areaId
     * @param areaLevel
     * @param orgId
     * @return
     */
    @Override
    public List<ThirdGjOrg> getGjOrgList(Long areaId, Integer areaLevel, Long orgId) {
        // Only the argument order changes here: the service expects orgId, areaId, areaLevel.
        return thirdGjOrgService.getGjOrgStateList(orgId, areaId, areaLevel);
    }

    /***
     * 导入服务机构备案数据
     */
    @Transactional
    @Override
    public List<String> importGjOrg(List<GjOrgAddParam> list) {
        // Collects every problem across all rows so the caller sees all of them at once, not just
        // the first.
        List<String> errMsgList = new ArrayList<>();
        // A null or empty list gives one message and skips all other checks.
        if (CollectionUtils.isEmpty(list)) {
            errMsgList.add("导入表格的数据为空！");
            return errMsgList;
        }
        // 字段重复验证
        // 机构名称重复验证
        Map<String, Long> orgNameCounts = list.stream().filter(o -> o.getOrgName() != null).collect(Collectors.groupingBy(GjOrgAddParam::getOrgName, Collectors.counting()));
        List<String> duplicateOrgNames = orgNameCounts.keySet().stream().filter(key -> orgNameCounts.get(key) > 1).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(duplicateOrgNames)) {
            // All repeated names go into one message, joined by a full-width comma.
            errMsgList.add(String.format("表格数据中机构名：“%s”存在重复！", Joiner.on("，").join(duplicateOrgNames)));
        }
        // 统一信用代码重复验证
        Map<String, Long> orgCreditCodeCounts = list.stream().filter(o -> o.getOrgCreditCode() != null).collect(Collectors.groupingBy(GjOrgAddParam::getOrgCreditCode, Collectors.counting()));
        List<String> duplicateOrgCreditCodes = orgCreditCodeCounts.keySet().stream().filter(key -> orgCreditCodeCounts.get(key) > 1).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(duplicateOrgCreditCodes)) {
            errMsgList.add(String.format("表格数据中机构社会统一信用代码：“%s”存在重复！", Joiner.on("，").join(duplicateOrgCreditCodes)));
        }
        // 邮箱重复验证
        Map<String, Long> orgEmailCounts = list.stream().filter(o -> o.getEmail() != null).collect(Collectors.groupingBy(GjOrgAddParam::getEmail, Collectors.counting()));
        List<String> duplicateOrgEmails = orgEmailCounts.keySet().stream().filter(key -> orgEmailCounts.get(key) > 1).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(duplicateOrgEmails)) {
            errMsgList.add(String.format("表格数据中机构邮箱：“%s”存在重复！", Joiner.on("，").join(duplicateOrgEmails)));
        }
        // 是否存在本辖区已有备案数据
        List<ThirdGjOrg> areaGjOrgList = thirdGjOrgService.getGjOrgList(list.get(0).getLoginAdminUserAreaId(), list.get(0).getLoginAdminUserAreaLevel());
        // Row numbers in messages are i + 3, so the first list element is reported as row 3.
        for (int i = 0; i < list.size(); i++) {
            GjOrgAddParam param = list.get(i);
            // 机构名称为空验证
            if (StringUtils.isEmpty(param.getOrgName())) {
                errMsgList.add(String.format("第%s行，机构名为空！", i + 3));
            }
            // 统一信用代码为空验证
            if (StringUtils.isEmpty(param.getOrgCreditCode())) {
                errMsgList.add(String.format("第%s行，社会统一信用代码为空！", i + 3));
            }
            // 行政区划为空验证
            if (StringUtils.isEmpty(param.getAreaName())) {
                errMsgList.add(String.format("第%s行，行政区划为空！", i + 3));
            }
            // 详细地址为空验证
            if (StringUtils.isEmpty(param.getAddress())) {
                errMsgList.add(String.format("第%s行，详细地址为空！", i + 3));
            }
            // 联系人为空验证
            if (StringUtils.isEmpty(param.getContactName())) {
                errMsgList.add(String.format("第%s行，联系人为空！", i + 3));
            }
            // 联系人电话为空验证
            if (StringUtils.isEmpty(param.getContactPhone())) {
                errMsgList.add(String.format("第%s行，联系方式为空！", i + 3));
            }
            // 法人为空验证
            if (StringUtils.isEmpty(param.getLegalPerson())) {
                errMsgList.add(String.format("第%s行，法人为空！", i + 3));
            }
            // 法人电话为空验证
            if (StringUtils.isEmpty(param.getLegalPersonPhone())) {
                errMsgList.add(String.format("第%s行，法人联系方式为空！", i + 3));
            }
            // 邮箱为空验证
            if (StringUtils.isEmpty(param.getEmail())) {
                errMsgList.add(String.format("第%s行，邮箱为空！", i + 3));
            }
            // 是否在本辖区已经存在备案数据
            if (!CollectionUtils.isEmpty(areaGjOrgList) && areaGjOrgList.stream().anyMatch(c -> c.getOrgCreditCode().equals(param.getOrgCreditCode()))) {
                errMsgList.add(String.format("第%s行，机构“%s”在本辖区已有备案！", i + 3, param.getOrgName()));
            }
        }
        // A single message blocks the whole import, so no row is saved unless all rows pass.
        if (!CollectionUtils.isEmpty(errMsgList)) {
            return errMsgList;
        }
        if (!CollectionUtils.isEmpty(list)) {
            //保存
            list.forEach(this::addGjOrg);
        }
        // Success is signalled by null, not by an empty list; callers must treat null as "no
        // errors".
        return null;
    }

    /**
     * 导入批次生成 or 导入处理
     * @param lotId 批次ID
     * @param list 导入内容集合
     * @return 批次详情
     */
    @Override
    public GjOrgCustomerLotDetailImportResultVo importGjOrgCustomerLotDetails(Long lotId, List<GjOrgCustomerLotDetailImportParam> list) {
        // State 1 marks a failed import on every early return below. On success the state is left
        // unset and only lotId may be filled.
        GjOrgCustomerLotDetailImportResultVo result = new GjOrgCustomerLotDetailImportResultVo();
        List<String> errMsgList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            errMsgList.add("导入表格的数据为空！");
            result.setErrMsgList(errMsgList);
            result.setState(1);
            return result;
        }
        // 字段重复验证
        // 单位名称重复验证
        Map<String, Long> unitNameCounts = list.stream().filter(o -> o.getUnitName() != null).collect(Collectors.groupingBy(GjOrgCustomerLotDetailImportParam::getUnitName, Collectors.counting()));
        List<String> duplicateUnitNames = unitNameCounts.keySet().stream().filter(key -> unitNameCounts.get(key) > 1).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(duplicateUnitNames)) {
            errMsgList.add(String.format("表格数据中企业名：“%s” 存在重复！", Joiner.on("，").join(duplicateUnitNames)));
        }
        // 统一信用代码重复验证
        Map<String, Long> creditCodeCounts = list.stream().filter(o -> o.getCreditCode() != null).collect(Collectors.groupingBy(GjOrgCustomerLotDetailImportParam::getCreditCode, Collectors.counting()));
        List<String> duplicateCreditCodes = creditCodeCounts.keySet().stream().filter(key -> creditCodeCounts.get(key) > 1).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(duplicateCreditCodes)) {
            errMsgList.add(String.format("表格数据中社会统一信用代码：“%s” 存在重复！", Joiner.on("，").join(duplicateCreditCodes)));
        }
        //查询本辖区内的可签约企业
        SearchNoSignCompaniesListParam param = new SearchNoSignCompaniesListParam();
        // Area, level and login level are taken from the first row alone and used for the whole
        // import.
        param.setAreaId(list.get(0).getAreaId());
        param.setAreaLevel(list.get(0).getAreaLevel());
        param.setLoginAdminAreaLevel(list.get(0).getLoginAreaLevel());
        // Integer.MAX_VALUE rows makes the paged query return every unsigned company of the area
        // in one call.
        param.setRows(Integer.MAX_VALUE);
        List<CompanyInfoVo> signCompaniesList = companyMapper.getNoSignCompaniesList(param);
        // With no unsigned company in the area no row could match, so the import fails before any
        // row checks.
        if (CollectionUtils.isEmpty(signCompaniesList)) {
            errMsgList.add("本辖区无可导入的未签约企业！");
            result.setErrMsgList(errMsgList);
            result.setState(1);
            return result;
        }

        //当前批次选择过的企业
        List<ThirdGjOrgCustomerLotDetail> hasChooseUnit = orgCustomerLotDetailService.getListByLotId(lotId);
        // 当前导入的有效可签约企业集合
        List<CompanyInfoVo> toBeSignCompaniesList = new ArrayList<>();

        // The loop index is the reported row number itself, and the list index is i - 3. For
        // example, two rows give i = 3 and 4, which read elements 0 and 1.
        for (int i = 3; i < list.size() + 3; i++) {
            GjOrgCustomerLotDetailImportParam importParam = list.get(i - 3);
            if (StringUtils.isEmpty(importParam.getUnitName())) {
                errMsgList.add(String.format("第%s行，企业名称为空！", i));
            }
            if (StringUtils.isEmpty(importParam.getCreditCode())) {
                errMsgList.add(String.format("第%s行，社会统一信用代码为空！", i));
            }
            if (importParam.getSignTime() == null) {
                errMsgList.add(String.format("第%s行，服务开始日期为空！", i));
            }
            if (importParam.getExpireTime() == null) {
                errMsgList.add(String.format("第%s行，服务结束日期为空！", i));
            }

            // 本辖区可签约企业库里是否不存在当前行的企业名称+统一信用代码
            if (signCompaniesList.stream().noneMatch(c ->
                    StringUtils.isNotEmpty(c.getUnitCreditCode())
                            && c.getUnitCreditCode().equals(importParam.getCreditCode())
                            && StringUtils.isNotEmpty(c.getUnitName())
                            && c.getUnitName().equals(importParam.getUnitName()))) {
                // 判断企业是否已被签约
                if (orgCustomerService.checkCompSignState(importParam.getCreditCode())) {
                    // When a row matches no unsigned company of the area by both credit code and
                    // name, this branch works out why. It checks, in order, whether the company is
                    // already signed, unknown, inconsistent between name and code, or known but
                    // outside the area.
                    errMsgList.add(String.format("第%s行，“%s” 已被签约！", i, importParam.getUnitName()));
                } else {
                    // 系统中是否存在该企业
                    CompanyInfoVo getByNameVo = companyMapper.getCompanyByNameOrCreditCode(importParam.getUnitName(), 1);
                    CompanyInfoVo getByCreditCodeVo = companyMapper.getCompanyByNameOrCreditCode(importParam.getCreditCode(), 2);
                    // Neither value matches any company in the system.
                    if (getByNameVo == null && getByCreditCodeVo == null) {
                        errMsgList.add(String.format("第%s行，系统中不存在的企业名称（%s）和社会统一信用代码（%s）！", i, importParam.getUnitName(), importParam.getCreditCode()));
                    }
                    // 企业名称和统一信用代码不同行匹配
                    else if ((getByNameVo != null && getByCreditCodeVo == null) || (getByNameVo == null && getByCreditCodeVo != null)
                            || (getByNameVo != null && !Objects.equals(getByNameVo.getCid(), getByCreditCodeVo.getCid())
                            || !Objects.equals(Objects.requireNonNull(getByNameVo).getUnitName(), Objects.requireNonNull(getByCreditCodeVo).getUnitName())
                            || !Objects.equals(Objects.requireNonNull(getByNameVo).getUnitCreditCode(), Objects.requireNonNull(getByCreditCodeVo).getUnitCreditCode()))) {
                        // Reached when only one lookup found a company, or when both found
                        // companies that differ in cid, name or credit code; the row's name and
                        // code then point to different or partial records.
                        errMsgList.add(String.format("第%s行，企业名称（%s）和社会统一信用代码（%s）不一致，请核查！", i, importParam.getUnitName(), importParam.getCreditCode()));
                    }
                    // Both lookups found the same company, so it exists but is not among this
                    // area's unsigned companies. If the cid matches but a name or code differs,
                    // this message is added as well as the mismatch above.
                    if (getByNameVo != null && getByCreditCodeVo != null && Objects.equals(getByNameVo.getCid(), getByCreditCodeVo.getCid())) {
                        // 系统中存在 该企业
                        errMsgList.add(String.format("第%s行，“%s” 非本辖区可签约企业！", i, importParam.getUnitName()));
                    }
                }
            }

            // 当前批次中是否存在相同的企业社会统一信用代码（即同一企业不能导入两次）
            if (!(CollectionUtils.isEmpty(hasChooseUnit) || hasChooseUnit.stream().noneMatch(c ->
                    StringUtils.isNotEmpty(c.getUnitCreditCode())
                            && c.getUnitCreditCode().equals(importParam.getCreditCode())))) {
                // A credit code already in this lot skips the row without a message, so importing
                // the same file twice adds nothing new.
                continue;
            }
            // The matching company must agree with the row on both credit code and name; a row
            // that only produced messages above finds nothing here.
            CompanyInfoVo infoVo = signCompaniesList.stream().filter(f ->
                    StringUtils.isNotEmpty(f.getUnitCreditCode())
                            && f.getUnitCreditCode().equals(importParam.getCreditCode())
                            && StringUtils.isNotEmpty(f.getUnitName())
                            && f.getUnitName().equals(importParam.getUnitName())).findFirst().orElse(null);
            if (infoVo != null) {
                // The row's service dates are written onto the company object itself.
                // addCustomerLotDetails later copies them into the lot detail together with the
                // company fields.
                infoVo.setSignTime(importParam.getSignTime());
                infoVo.setExpireTime(importParam.getExpireTime());
                toBeSignCompaniesList.add(infoVo);
            }
        }
        // As with importGjOrg, any message blocks the whole save, even when other rows were valid.
        if (!CollectionUtils.isEmpty(errMsgList)) {
            result.setErrMsgList(errMsgList);
            result.setState(1);
            return result;
        }
        // If every valid row was already in the lot, nothing is saved and the result carries no
        // lotId.
        if (!CollectionUtils.isEmpty(toBeSignCompaniesList)) {
            // 生成批次 和 生成批次详情
            lotId = addCustomerLotDetails(lotId, list.get(0).getCreateBy(), toBeSignCompaniesList);
            result.setLotId(lotId);
        }
        return result;
    }

    /**
     * 生成批次 and 生成批次详情
     * @param lotId 批次id
     * @param createBy 创建人ID
     * @param list 数据
     * @return 返回批次id
     */
    private Long addCustomerLotDetails(Long lotId, Long createBy, List<CompanyInfoVo> list) {
        ThirdGjOrgCustomerLot lot = new ThirdGjOrgCustomerLot();

        // A new lot row is inserted only when no lotId was given; the id read after save is the
        // one generated on insert. A given lotId is used as is.
        if (lotId == null) {
            lot.setCreateBy(createBy);
            orgCustomerLotService.save(lot);
            lotId = lot.getId();
        }

        List<ThirdGjOrgCustomerLotDetail> details = new ArrayList<>();

        // 初始值必须final
        final Long finalLotId = lotId;
        list.forEach(importItem -> {
            ThirdGjOrgCustomerLotDetail detail = new ThirdGjOrgCustomerLotDetail();
            // Spring's copyProperties copies every same-named readable and writable property,
            // including the sign and expire times set during import. Any property the detail class
            // shares with CompanyInfoVo is carried over.
            BeanUtils.copyProperties(importItem, detail);
            detail.setLotId(finalLotId);
            details.add(detail);
        });
        // All details are stored in one batch call after the loop, never row by row.
        orgCustomerLotDetailService.saveBatch(details);
        return lotId;
    }

    /***
     * 新增服务机构
     *
     * @param param
     */
    @Transactional
    @Override
    public void addGjOrg(GjOrgAddParam param) {
        // The credit code decides the path: an unknown code creates a new organization and user,
        // while a known one reuses the organization and makes sure it has an admin user.
        ThirdOrganization org = thirdOrganizationService.getByCreditCode(param.getOrgCreditCode());
        SysUser sysUser = new SysUser();
        if (org == null) {
            // 不存在该统一信用代码的机构 → 新增第三方组织机构
            org = new ThirdOrganization();
            org.setName(param.getOrgName());
            org.setCreditCode(param.getOrgCreditCode());
            org.setContactName(param.getContactName());
            org.setContactPhone(param.getContactPhone());
            org.setLegalPerson(param.getLegalPerson());
            org.setLegalPersonPhone(param.getLegalPersonPhone());
            // A new organization is tagged with type "12"; for an existing one the same value is
            // added to its type list below.
            org.setOrgTypes("12");
            org.setCreateDate(new Date());
            org.setUpdateDate(new Date());
            org.setCreateBy(param.getLoginAdminUserId());
            // The address starts as an empty string so that the later concatenations never start
            // from null.
            org.setAddress("");
            // 根据地区计算省、市、区、详细地区
            AreaModel area = sysAreaProvideService.getAreaByName(param.getAreaName());
            if (area != null) {
                org.setProvinceId(area.getProvinceId());
                org.setCityId(area.getCityId());
                org.setAreaId(area.getAreaId());
                org.setDetailAreaId(area.getId());
                org.setProvinceName(area.getProvinceName());
                org.setCityName(area.getCityName());
                org.setAreaName(area.getAreaName());
                // 详细地址
                if (!StringUtils.isEmpty(area.getProvinceName())) {
                    org.setAddress(area.getProvinceName());
                }
                if (!StringUtils.isEmpty(area.getCityName())) {
                    // Each present part is appended without a separator. For example, province P,
                    // city C, area A and address X give PCAX, and a missing city gives PAX.
                    org.setAddress(org.getAddress() + area.getCityName());
                }
                if (!StringUtils.isEmpty(area.getAreaName())) {
                    org.setAddress(org.getAddress() + area.getAreaName());
                }
            }
            // 详细地址 + 具体详尽地址
            org.setAddress(org.getAddress() + param.getAddress());
            // 来源
            org.setOrgSource((byte) 4);
            org.setCreateBy(param.getLoginAdminUserId());
            org.setUpdateBy(param.getLoginAdminUserId());

            // The organization is saved before the user because the user's cid needs the generated
            // organization id.
            thirdOrganizationService.save(org);

            // 新增系统用户
            sysUser.setUsername(param.getOrgName());
            sysUser.setFullname(param.getOrgName());
            sysUser.setCid(org.getId());
            sysUser.setEmail(param.getEmail());
            sysUser.setCreateDate(new Date());
            sysUser.setCreateBy(param.getLoginAdminUserId());
            // The user returned by register replaces the local object, so its id is available
            // below.
            sysUser = userService.register(sysUser);

        } else {
            // When an admin user already exists, it becomes the org user.
            SysUser oldUser = userService.getOrgAdminUser(org.getId(), org.getName());
            if (oldUser != null) {
                sysUser = oldUser;
            } else {
                // 不存在管理员账号，新增该管理员
                sysUser.setUsername(param.getOrgName());
                sysUser.setFullname(param.getOrgName());
                sysUser.setCid(org.getId());
                sysUser.setEmail(param.getEmail());
                sysUser.setCreateDate(new Date());
                sysUser.setCreateBy(param.getLoginAdminUserId());
                sysUser = userService.register(sysUser);
            }
            String orgTypes = org.getOrgTypes();
            if (StringUtils.isEmpty(orgTypes)) {
                org.setOrgTypes("12");
                thirdOrganizationService.updateById(org);
            } else {
                // The type list is comma-separated, and "12" is appended only if it is not already
                // in it. For example, "5" becomes "5,12" and "5,12" stays the same.
                orgTypes = orgTypes.contains("12") ? orgTypes : String.join(",", orgTypes, "12");
                org.setOrgTypes(orgTypes);
                thirdOrganizationService.updateById(org);
            }
        }

        // The resolved organization and user ids are written back into the caller's param object,
        // which is what thirdGjOrgService.addGjOrg then saves.
        param.setOrgId(org.getId());
        param.setOrgUserId(sysUser.getId());

        thirdGjOrgService.addGjOrg(param);
    }

    /***
     * 通过主键id 获取 ThirdGjOrg 数据
     * @param id
     * @return
     */
    @Override
    public ThirdGjOrg getGjOrgById(Long id) {
        return thirdGjOrgService.getById(id);
    }

    /***
     * 获取备案超过六个月的服务机构列表
     */
    @Override
    public List<ThirdGjOrg> getOverSixMonthsGjOrgList(Long areaId, Integer areaLevel) {
        // Which records count as over six months old is decided entirely by the service query.
        return thirdGjOrgService.getOverSixMonthsGjOrgList(areaId, areaLevel);
    }

    /***
     * 导入服务机构评分
     * @param list
     * @return
     */
    @Override
    public List<String> importGjOrgScore(List<GjOrgScoreParam> list) {
        List<String> errMsgList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            errMsgList.add("导入表格的数据为空！");
            return errMsgList;
        }
        for (int i = 0; i < list.size(); i++) {
            GjOrgScoreParam param = list.get(i);
            // Rows here are reported as i + 2, so the first element is row 2, unlike the other
            // imports, which start at row 3.
            if (StringUtils.isEmpty(param.getId())) {
                errMsgList.add(String.format("第%s行，编号为空！", i + 2));
            }
            if (StringUtils.isEmpty(param.getOrgName())) {
                errMsgList.add(String.format("第%s行，机构名为空！", i + 2));
            }
            if (StringUtils.isEmpty(param.getOrgCreditCode())) {
                errMsgList.add(String.format("第%s行，社会统一信用代码为空！", i + 2));
            }
            if (StringUtils.isEmpty(param.getScore())) {
                errMsgList.add(String.format("第%s行，评分为空！", i + 2));
            }
        }

        // Any empty field blocks the whole update.
        if (!CollectionUtils.isEmpty(errMsgList)) {
            return errMsgList;
        }

        List<ThirdGjOrg> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(item -> {
                ThirdGjOrg org = new ThirdGjOrg();
                // Id and score are parsed from strings here. A non-numeric value throws
                // NumberFormatException out of the method rather than producing a row message.
                org.setId(Long.valueOf(item.getId()));
                org.setScore(Integer.valueOf(item.getScore()));
                result.add(org);
            });

            // Each entity carries only its id and score, and the whole list is written in one
            // batch call after all rows parse.
            thirdGjOrgService.updateBatchById(result);
        }
        // As with importGjOrg, null means success.
        return null;
    }

}
