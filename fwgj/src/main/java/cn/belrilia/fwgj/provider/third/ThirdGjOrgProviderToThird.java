/*
 * Exposes, as a Dubbo service, the filing records of third-party organisations (ThirdGjOrg) and
 * their staff accounts (ThirdGjUser, tied to an organisation through ThirdGjUserLog rows); most
 * reads pass straight to the service and mapper beans. Write paths check their input, build a
 * fresh entity that holds only the fields to change, and save it. Filing submissions and
 * forbidden-state changes also append a ThirdGjOrgAuditLog, whose operator is the organisation
 * name found by getOrgName. Filing submissions ask the remote area service for the display name,
 * the level and the three area ids. A staff import validates every row before any row is saved
 * through addGjUser.
 */
package cn.belrilia.fwgj.provider.third;

import cn.hutool.core.util.IdcardUtil;
import cn.hutool.core.util.PhoneUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.Digests;
import cn.belrilia.fwgj.dao.CompanyMapper;
import cn.belrilia.fwgj.dao.ReformItemBasicMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgMapper;
import cn.belrilia.fwgj.dao.thirdGj.ThirdOrgMapper;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgStateEnums;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjUserLogStateEnums;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.param.third.GjOrgSummitParam;
import cn.belrilia.fwgj.model.param.third.GjUserAddParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgUserVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgVo;
import cn.belrilia.fwgj.model.vo.third.GjUserForbiddenStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStatisticsVo;
import cn.belrilia.fwgj.model.vo.third.OrgInfoForSignVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;
import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.platform.model.AreaModel;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.config.annotation.DubboService;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Lombok builds the constructor from the final fields only, so the service and mapper beans are
 * injected through it, while the non-final area service is filled by Dubbo.
 */
@Slf4j
@RequiredArgsConstructor
@DubboService
public class ThirdGjOrgProviderToThird implements IThirdGjOrgProviderService {
    private final IThirdGjOrgService thirdGjOrgService;
    private final IThirdGjUserService thirdGjUserService;
    private final IThirdGjUserLogService thirdGjUserLogService;
    private final IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;
    private final IThirdGjCheckInfoService thirdGjCheckInfoService;
    private final ThirdOrgMapper thirdOrgMapper;
    private final ThirdGjOrgMapper gjOrgMapper;
    private final ReformItemBasicMapper reformItemBasicMapper;
    private final CompanyMapper companyMapper;

    /**
     * Looked up remotely, pinned to service version 1.0.0; used only to resolve area ids when a
     * filing is submitted.
     */
    @DubboReference(version = "1.0.0")
    private ISysAreaProvideService areaProvideService;


    @Override
    public JqGridData<GjOrgListVo> getGjOrgListData(GjOrgParamParam param) {
        return thirdGjOrgService.getGjOrgListData(param);
    }

    @Override
    public GjOrgVo getGjOrg(Long gjOrgId) {
        return thirdGjOrgService.getGjOrg(gjOrgId);
    }

    @Override
    public GjOrgVo getLastGjOrg(Long orgId) {
        return thirdGjOrgService.getLastGjOrg(orgId);
    }

    @Override
    public boolean isExistsGjOrg(Long orgId) {
        // A filing counts only when all three conditions hold: same organisation, PASS state and
        // the active flag; a pending or invalid record does not count.
        LambdaQueryWrapper<ThirdGjOrg> wrapper = Wrappers.lambdaQuery(ThirdGjOrg.class)
                .eq(ThirdGjOrg::getOrgId, orgId)
                .eq(ThirdGjOrg::getState, ThirdGjOrgStateEnums.PASS.getValue())
                .eq(ThirdGjOrg::getIsValid, Constant.ACTIVE_YES);
        return thirdGjOrgService.count(wrapper) > 0;
    }

    @Override
    public List<ThirdGjUserVo> getGjUserList(Long orgId) {
        return thirdGjUserService.getOrgGJInfoList(orgId, null);
    }

    @Override
    public JqGridData<ThirdGjUserVo> getGjUserListData(GjUserQueryParam param) {
        // A missing organisation id returns an empty grid without querying, so a caller can never
        // page across all organisations.
        if (param.getOrgId() == null) {
            return new JqGridData<>();
        }
        JqGridData<ThirdGjUserVo> data = thirdGjUserService.getGjUserListData(param);
        List<ThirdGjUserVo> rows = data.getRows();
        if (!CollectionUtils.isEmpty(rows)) {
            // The statistics are fetched once for the ids on the current page, not once per row;
            // both queries receive the same id list.
            List<GjUserStatisticsVo> checkList = thirdGjCheckInfoService.getCheckStatistics(rows.stream().map(ThirdGjUserVo::getId).collect(Collectors.toList()), null);
            // Collectors.toMap throws IllegalStateException if two statistics rows share a groupBy
            // key, so each user id is expected at most once per list.
            Map<Long, GjUserStatisticsVo> checkMap = CollectionUtils.isEmpty(checkList) ? null : checkList.stream().collect(Collectors.toMap(GjUserStatisticsVo::getGroupBy, s -> s));
            List<GjUserStatisticsVo> reformList = reformItemBasicMapper.getReformStatisticsByFinder(rows.stream().map(ThirdGjUserVo::getId).collect(Collectors.toList()), null);
            Map<Long, GjUserStatisticsVo> reformMap = CollectionUtils.isEmpty(reformList) ? null : reformList.stream().collect(Collectors.toMap(GjUserStatisticsVo::getGroupBy, s -> s));
            // Every row gets a new statistics object, even when neither map has an entry for it;
            // such a row keeps the object's default counts.
            rows.forEach(record -> {
                GjUserStatisticsVo gjUserStatisticsVo = new GjUserStatisticsVo();
                record.setGjUserStatisticsVo(gjUserStatisticsVo);
                if (checkMap != null) {
                    GjUserStatisticsVo check = checkMap.get(record.getId());
                    if (check != null) {
                        // Only the two check counts come from the check query, and only the two
                        // risk counts come from the reform query; the two sources fill separate
                        // fields of one object.
                        gjUserStatisticsVo.setGjCheckInfoNum(check.getGjCheckInfoNum());
                        gjUserStatisticsVo.setCurrGjCheckInfoNum(check.getCurrGjCheckInfoNum());
                    }
                }
                if (reformMap != null) {
                    GjUserStatisticsVo reform = reformMap.get(record.getId());
                    if (reform != null) {
                        gjUserStatisticsVo.setCurrRiskNum(reform.getCurrRiskNum());
                        gjUserStatisticsVo.setUnRiskNum(reform.getUnRiskNum());
                    }
                }
            });
        }
        return data;
    }

    @Override
    public ThirdGjUser getGjUserById(Long gjUserId) {
        return thirdGjUserService.getUserById(gjUserId);
    }

    @Override
    public GjOrgUserVo getGjUser(Long gjUserLogId) {
        // When no log exists for the id, the caller gets an empty result object rather than null.
        GjOrgUserVo result = new GjOrgUserVo();
        ThirdGjUserLog gjUserLog = thirdGjUserLogService.getById(gjUserLogId);
        if (gjUserLog != null) {
            result.setGjUser(thirdGjUserService.getUserById(gjUserLog.getGjUserId()));
            // Both lookups use the user id stored on the log, not the log id, so the names cover
            // every organisation linked to that user.
            List<GjOrgListAdminVo> gjOrgList = thirdGjUserLogService.getGjOrgList(gjUserLog.getGjUserId());
            if (!CollectionUtils.isEmpty(gjOrgList)) {
                result.setThirdGjOrgNames(gjOrgList.stream().map(GjOrgListAdminVo::getOrgName).collect(Collectors.joining("、")));
            }
            result.setThirdGjOrgNames(thirdGjUserLogService.getOrgNames(gjUserLog.getGjUserId()));

            result.setGjUserLog(gjUserLog);
            // The statistics passed here are those of the single user, keyed by the log's user id.
            result.setGjUserStatistics(thirdGjCheckInfoService.getCheckStatistics(gjUserLog.getGjUserId(), null));
        }
        return result;
    }

    @Override
    public ThirdGjUserLog getGjUserLog(Long gjUserLogId) {
        return thirdGjUserLogService.getById(gjUserLogId);
    }

    @Override
    public boolean checkGjUserLog(Long gjUserLogId, Long orgId) {
        return thirdGjUserLogService.checkGjUserLog(gjUserLogId, orgId);
    }

    @Override
    public boolean checkGjUserLog(List<Long> gjUserLogIdList, Long orgId) {
        return thirdGjUserLogService.checkGjUserLog(gjUserLogIdList, orgId);
    }

    @Override
    public boolean checkGjUser(Long gjUserId, Long orgId) {
        return thirdGjUserLogService.checkGjUser(gjUserId, orgId);
    }

    @Transactional
    @Override
    public Long addSubmitGjOrg(GjOrgSummitParam param) {
        ThirdGjOrg gjOrg = new ThirdGjOrg();

        // One filing per organisation and area: any existing record for the pair, whatever its
        // state, stops the submission.
        ThirdGjOrg exists = thirdGjOrgService.getByAreaId(param.getOrgId(), param.getAreaId());
        if (exists != null) {
            throw new ServiceException("该行政区划的备案已存在！");
        }

        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(param.getOrgId());
        if (thirdOrganization != null) {
            gjOrg.setOrgName(thirdOrganization.getName());
            gjOrg.setOrgCreditCode(thirdOrganization.getCreditCode());
            // StringUtils.join with no separator simply concatenates the four parts and renders a
            // null part as empty; for example, a null city name and the other parts "P", "A" and
            // "No. 1" give "PANo. 1".
            gjOrg.setAddress(StringUtils.join(thirdOrganization.getProvinceName(), thirdOrganization.getCityName(), thirdOrganization.getAreaName(), thirdOrganization.getAddress()));
        }
        gjOrg.setOrgId(param.getOrgId());
        gjOrg.setUserId(param.getUserId());
        gjOrg.setApplyFile(param.getApplyFile());
        gjOrg.setCommitmentFile(param.getCommitmentFile());
        gjOrg.setBusLicenseFile(param.getBusLicenseFile());
        gjOrg.setAreaId(param.getAreaId());
        // A new filing goes straight to pending audit with the current submit time; it never
        // starts as a draft.
        gjOrg.setState(ThirdGjOrgStateEnums.PENDING_AUDIT.getValue());
        gjOrg.setSubTime(new Date());

        AreaModel area = areaProvideService.getAreaById(param.getAreaId());
        if (area != null) {
            // The display name depends on the area level. Level 1 gives the province name, level 2
            // gives the city name plus the fixed suffix "市本级", and any other level joins the city
            // and area names, reading null as empty. A level-3 area with city "C" and area "D"
            // gives "CD".
            if (area.getLevel() == 1) {
                gjOrg.setBaName(area.getProvinceName());
            } else if (area.getLevel() == 2) {
                gjOrg.setBaName(area.getCityName() + "市本级");
            } else {
                gjOrg.setBaName((area.getCityName() != null ? area.getCityName() : "") + (area.getAreaName() != null ? area.getAreaName() : ""));
            }
            // When the area lookup returns null, the level, the display name and the three area
            // ids stay unset on the saved record.
            gjOrg.setLevel(area.getLevel().intValue());
            gjOrg.setAreaId1(area.getProvinceId());
            gjOrg.setAreaId2(area.getCityId());
            gjOrg.setAreaId3(area.getAreaId());
        }
        thirdGjOrgService.save(gjOrg);
        // Runs after the save, for the whole organisation, so it sees the organisation of the new
        // filing.
        thirdGjUserLogService.updateState1(param.getOrgId());
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org.getValue())
                .setBusinessId(gjOrg.getId())
                .setOpt(ThirdGjOrgAuditOptEnum.org_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.org_opt_1.getOptValue())
                .setOptPeople(getOrgName(param.getOrgId())));
        // Returns the organisation id passed in, not the id of the new filing record.
        return gjOrg.getOrgId();
    }

    @Transactional
    @Override
    public void updateSubmitGjOrg(GjOrgSummitParam param) {
        ThirdGjOrg record = thirdGjOrgService.getById(param.getGjOrgId());
        // The record must exist and belong to the calling organisation; a mismatch gets the same
        // "not found" error, so another organisation's filing cannot be resubmitted.
        if (record == null || !Objects.equals(record.getOrgId(), param.getOrgId())) {
            throw new ServiceException("备案记录不存在！");
        }
        // Only a draft or a returned filing may be resubmitted; pending or passed records are
        // refused.
        if (!(ThirdGjOrgStateEnums.DRAFT.getValue().equals(record.getState())
                || ThirdGjOrgStateEnums.RETURNED.getValue().equals(record.getState()))) {
            throw new ServiceException("当前状态不能提交审核！");
        }
        // A new entity carries only the id and the changed fields; userId and subTime are not set
        // on this path.
        ThirdGjOrg gjOrg = new ThirdGjOrg();

        ThirdOrganizationVo thirdOrganization = thirdOrgMapper.getThirdOrganization(param.getOrgId());
        if (thirdOrganization != null) {
            gjOrg.setOrgName(thirdOrganization.getName());
            gjOrg.setOrgCreditCode(thirdOrganization.getCreditCode());
            gjOrg.setAddress(StringUtils.join(thirdOrganization.getProvinceName(), thirdOrganization.getCityName(), thirdOrganization.getAreaName(), thirdOrganization.getAddress()));
        }

        gjOrg.setId(param.getGjOrgId());
        gjOrg.setApplyFile(param.getApplyFile());
        gjOrg.setCommitmentFile(param.getCommitmentFile());
        gjOrg.setBusLicenseFile(param.getBusLicenseFile());
        gjOrg.setAreaId(param.getAreaId());
        gjOrg.setState(ThirdGjOrgStateEnums.PENDING_AUDIT.getValue());

        AreaModel area = areaProvideService.getAreaById(param.getAreaId());
        if (area != null) {
            if (area.getLevel() == 1) {
                gjOrg.setBaName(area.getProvinceName());
            } else if (area.getLevel() == 2) {
                gjOrg.setBaName(area.getCityName() + "市本级");
            } else {
                gjOrg.setBaName((area.getCityName() != null ? area.getCityName() : "") + (area.getAreaName() != null ? area.getAreaName() : ""));
            }
            gjOrg.setLevel(area.getLevel().intValue());
            gjOrg.setAreaId1(area.getProvinceId());
            gjOrg.setAreaId2(area.getCityId());
            gjOrg.setAreaId3(area.getAreaId());
        }
        // With the id set, saveOrUpdate updates the existing row found by the check above.
        thirdGjOrgService.saveOrUpdate(gjOrg);
        // Uses the organisation id read from the stored record, which the ownership check proved
        // equal to the parameter.
        thirdGjUserLogService.updateState1(record.getOrgId());
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_org.getValue())
                .setBusinessId(gjOrg.getId())
                .setOpt(ThirdGjOrgAuditOptEnum.org_opt_1.getOptName())
                .setOptValue(ThirdGjOrgAuditOptEnum.org_opt_1.getOptValue())
                .setOptPeople(getOrgName(param.getOrgId())));
    }

    @Transactional
    @Override
    public void addGjUser(GjUserAddParam param) {
        // Checks the format before either uniqueness query, so a malformed number never reaches
        // the database.
        if (!PhoneUtil.isMobile(param.getMobile())) {
            throw new ServiceException("手机号格式错误为空！");
        }
        // Uniqueness is checked within the organisation here; a person already registered
        // elsewhere passes, and their user row is reused below.
        if (!thirdGjUserService.checkMobileWithOrgId(param.getMobile(), param.getOrgId())) {
            throw new ServiceException("手机号已存在！");
        }
        if (!thirdGjUserService.checkIdcardWithOrgId(param.getIdcard(), param.getOrgId())) {
            throw new ServiceException("身份证已存在！");
        }

        ThirdGjUser thirdGjUser = new ThirdGjUser();
        // A person is matched across organisations by ID card number. When one is found, its id
        // makes the saveOrUpdate below update that user instead of inserting a new one.
        ThirdGjUser exists = thirdGjUserService.getUserByIdcard(param.getIdcard());
        if (exists != null) {
            thirdGjUser.setId(exists.getId());
        }
        thirdGjUser.setFullname(param.getFullname());
        thirdGjUser.setSex(param.getSex());
        thirdGjUser.setBirthday(param.getBirthday());
        thirdGjUser.setWorkYear(param.getWorkYear());
        thirdGjUser.setPost(param.getPost());
        thirdGjUser.setEdu(param.getEdu());
        thirdGjUser.setMobile(param.getMobile());
        thirdGjUser.setIdcard(param.getIdcard());
        //新增时初始化账号密码
        if (thirdGjUser.getId() == null) {
            // Only new users get a generated username ("gj" plus the current epoch milliseconds)
            // and the default password; an existing user keeps their credentials.
            thirdGjUser.setUsername("gj" + System.currentTimeMillis());
            String salt = Digests.salt();
            // The default password is first turned into an MD5 hex string, then hashed with SHA-1
            // using the random salt over 1024 iterations; the salt is stored beside the hash so a
            // login can repeat the same steps.
            String md5Password = DigestUtils.md5Hex(Constant.DEFAULT_PASSWORD.getBytes());
            String encryptPassword = new SimpleHash("SHA-1", md5Password, salt, 1024).toHex();
            thirdGjUser.setSalt(salt);
            thirdGjUser.setPassword(encryptPassword);
        }
        try {
            thirdGjUserService.saveOrUpdate(thirdGjUser);
        } catch (DuplicateKeyException e) {
            throw new ServiceException("手机号或身份证已存在！");
        }

        // Each call creates a new link row, pending audit and not forbidden, that ties the user to
        // the submitting organisation; it carries no id, so saveOrUpdate inserts it.
        ThirdGjUserLog thirdGjUserLog = new ThirdGjUserLog();
        thirdGjUserLog.setUserId(param.getUserId());
        thirdGjUserLog.setOrgId(param.getOrgId());
        // The id is present for both new and reused users at this point, because the save writes a
        // generated id back into the entity.
        thirdGjUserLog.setGjUserId(thirdGjUser.getId());
        thirdGjUserLog.setState(ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue());
        thirdGjUserLog.setForbiddenState(ThirdGjUserLogForbiddenStateEnum.PASS.getValue());
        thirdGjUserLog.setSubTime(new Date());

        thirdGjUserLog.setCreateBy(param.getUserId());
        thirdGjUserLogService.saveOrUpdate(thirdGjUserLog);
    }

    @Transactional
    @Override
    public void updateGjUser(ThirdGjUser param) {
        // These checks run against every other user id, not only those in one organisation, so the
        // mobile number and ID card must be unique across all users.
        if (!thirdGjUserService.checkMobile(param.getMobile(), param.getId())) {
            throw new ServiceException("手机号已存在！");
        }
        if (!thirdGjUserService.checkIdcard(param.getIdcard(), param.getId())) {
            throw new ServiceException("身份证已存在！");
        }
        ThirdGjUser thirdGjUser = new ThirdGjUser();
        thirdGjUser.setId(param.getId());
        thirdGjUser.setFullname(param.getFullname());
        thirdGjUser.setSex(param.getSex());
        // The birthday is taken from the ID card number rather than from the input. For example,
        // an 18-digit number whose digits 7 to 14 read 19900101 gives 1 January 1990.
        thirdGjUser.setBirthday(IdcardUtil.getBirthDate(param.getIdcard()));
        thirdGjUser.setPost(param.getPost());
        thirdGjUser.setEdu(param.getEdu());
        thirdGjUser.setMobile(param.getMobile());
        thirdGjUser.setIdcard(param.getIdcard());
        thirdGjUser.setWorkYear(param.getWorkYear());

        thirdGjUserService.updateById(thirdGjUser);
    }

    @Transactional
    @Override
    public List<String> importGjUser(List<GjUserAddParam> list) {
        List<String> errMsgList = new ArrayList<>();

        // Every row is checked and every failure is collected, so one bad row does not hide errors
        // in later rows; a single row can add several messages.
        for (int i = 0; i < list.size(); i++) {
            GjUserAddParam param = list.get(i);
            if (StringUtils.isBlank(param.getMobile())) {
                // Row numbers are offset by two from the list index, so index 0 is reported as row
                // 2 and index 2 as row 4.
                errMsgList.add(String.format("第%s行，手机号为空！", i + 2));
            }
            if (StringUtils.isBlank(param.getIdcard())) {
                errMsgList.add(String.format("第%s行，身份证为空！", i + 2));
            }
            if (!PhoneUtil.isMobile(param.getMobile())) {
                errMsgList.add(String.format("第%s行，手机号格式错误为空！", i + 2));
            }
            if (!thirdGjUserService.checkMobileWithOrgId(param.getMobile(), param.getOrgId())) {
                errMsgList.add(String.format("第%s行，手机号已存在！", i + 2));
            }
            if (!thirdGjUserService.checkIdcardWithOrgId(param.getIdcard(), param.getOrgId())) {
                errMsgList.add(String.format("第%s行，身份证已存在！", i + 2));
            }
        }

        // Returns the messages without saving anything when any row failed; a fully valid import
        // returns null instead.
        if (!CollectionUtils.isEmpty(errMsgList)) {
            return errMsgList;
        }
        if (!CollectionUtils.isEmpty(list)) {
            // Each row goes through addGjUser only after every row passed validation, so any error
            // returns the messages and saves nothing; a conflict thrown by addGjUser here rolls
            // back the whole import.
            list.forEach(this::addGjUser);
        }
        return null;
    }

    @Transactional
    @Override
    public void submitGjUser(ThirdGjUser param) {
        // The user fields are checked against other user ids before anything is written.
        if (!thirdGjUserService.checkMobile(param.getMobile(), param.getId())) {
            throw new ServiceException("手机号已被其他账号绑定！");
        }
        if (!thirdGjUserService.checkIdcard(param.getIdcard(), param.getId())) {
            throw new ServiceException("身份证已被其他账号绑定！");
        }
        ThirdGjUser thirdGjUser = new ThirdGjUser();
        thirdGjUser.setId(param.getId());
        thirdGjUser.setFullname(param.getFullname());
        thirdGjUser.setSex(param.getSex());
        thirdGjUser.setBirthday(IdcardUtil.getBirthDate(param.getIdcard()));
        thirdGjUser.setPost(param.getPost());
        thirdGjUser.setEdu(param.getEdu());
        thirdGjUser.setMobile(param.getMobile());
        thirdGjUser.setIdcard(param.getIdcard());
        // The user row is updated before the link record is checked, so the state checks below run
        // only after this write.
        thirdGjUserService.updateById(thirdGjUser);

        ThirdGjUserLog record = thirdGjUserLogService.getById(param.getGjUserLogId());
        if (record == null) {
            throw new ServiceException("数据ThirdGjUserLog缺失，请联系管理员！");
        }
        // Only a draft or refused link can be submitted again; any other state is rejected.
        if (!(ThirdGjUserLogStateEnums.DRAFT.getValue().equals(record.getState())
                || ThirdGjUserLogStateEnums.REFUED.getValue().equals(record.getState()))) {
            throw new ServiceException("当前状态的账号不可操作！");
        }

        ThirdGjUserLog thirdGjUserLog = new ThirdGjUserLog();
        thirdGjUserLog.setId(param.getGjUserLogId());
        thirdGjUserLog.setState(ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue());
        thirdGjUserLog.setSubTime(new Date());
        thirdGjUserLogService.updateById(thirdGjUserLog);
    }

    @Transactional
    @Override
    public void updateForbiddenState(Long gjUserLogId, Integer forbiddenState) {
        // A missing log is rejected before anything is written, so no audit entry is made for an
        // unknown id.
        ThirdGjUserLog record = thirdGjUserLogService.getById(gjUserLogId);
        if (record == null) {
            throw new ServiceException("账号不存在！");
        }
        ThirdGjUserLog thirdGjUserLog = new ThirdGjUserLog();
        thirdGjUserLog.setId(gjUserLogId);
        thirdGjUserLog.setForbiddenState(forbiddenState);
        // 审核日志处理
        ThirdGjOrgAuditOptEnum optEnum = null;
        // Forbidding stamps the forbidden date; moving to pending audit stamps the submit time;
        // enabling and sending back change only the state.
        if (ThirdGjUserLogForbiddenStateEnum.Forbidden.getValue().equals(forbiddenState)) {
            thirdGjUserLog.setForbiddenDate(new Date());
            optEnum = ThirdGjOrgAuditOptEnum.user_log_opt_4;
        } else if (ThirdGjUserLogForbiddenStateEnum.PENDING_AUDIT.getValue().equals(forbiddenState)) {
            // 提交审核，记录提交时间
            thirdGjUserLog.setSubTime(new Date());
            optEnum = ThirdGjOrgAuditOptEnum.user_log_opt_1;
        } else if (ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(forbiddenState)) {
            optEnum = ThirdGjOrgAuditOptEnum.user_log_opt_2;
        } else if (ThirdGjUserLogForbiddenStateEnum.REFUED.getValue().equals(forbiddenState)) {
            optEnum = ThirdGjOrgAuditOptEnum.user_log_opt_3;
        }
        // Only the forbidden state and the matching timestamp are written; the audit state field
        // of the log is untouched.
        thirdGjUserLogService.updateById(thirdGjUserLog);

        // 记录审核日志
        thirdGjOrgAuditLogService.save(new ThirdGjOrgAuditLog()
                .setType(ThirdGjOrgAuditLogTypeEnum.third_gj_user_log.getValue())
                .setBusinessId(gjUserLogId)
                .setOpt(optEnum.getOptName())
                .setOptValue(optEnum.getOptValue())
                .setOptPeople(getOrgName(record.getOrgId())));
    }

    @Transactional
    @Override
    public void updateForbiddenState(List<Long> gjUserLogIdList, Integer forbiddenState) {
        // A null or empty list does nothing. The ids are handled one at a time, so a missing id
        // throws and stops the loop before the remaining ids.
        if (!CollectionUtils.isEmpty(gjUserLogIdList)) {
            gjUserLogIdList.forEach(gjUserLogId -> {
                updateForbiddenState(gjUserLogId, forbiddenState);
            });
        }
    }

    @Transactional
    @Override
    public void updateState(Long gjUserLogId, Integer state) {
        ThirdGjUserLog record = thirdGjUserLogService.getById(gjUserLogId);
        if (record == null) {
            throw new ServiceException("账号不存在！");
        }
        // Only the state, and the submit time when moving to pending audit, are written; the
        // earlier read serves solely as an existence check.
        ThirdGjUserLog thirdGjUserLog = new ThirdGjUserLog();
        thirdGjUserLog.setId(gjUserLogId);
        thirdGjUserLog.setState(state);
        if (ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue().equals(state)) {
            thirdGjUserLog.setSubTime(new Date());
        }
        if (ThirdGjUserLogStateEnums.PASS.getValue().equals(state)) {

        } else if (ThirdGjUserLogStateEnums.REFUED.getValue().equals(state)) {

        } else if (ThirdGjUserLogStateEnums.STOP.getValue().equals(state)) {

        }
        thirdGjUserLogService.updateById(thirdGjUserLog);
    }

    @Override
    public GjUserStateStatistics getGjUserStateStatistics(Long orgId) {
        return thirdGjUserLogService.getGjUserStateStatistics(orgId);
    }

    @Override
    public GjUserForbiddenStateStatistics getGjUserForbiddenStateStatistics(Long orgId) {
        return thirdGjUserLogService.getGjUserForbiddenStateStatistics(orgId);
    }

    /**
     * 客户端-获取当前所属单位下的监督机构
     *
     * @param param 查询条件
     * @return 机构分页数据，区划或所属类型缺失时为null
     */
    @Override
    public JqGridData<CompanyGjOrjListVo> listOrjByCompanyAreaId(GjOrjSearchParam param) {
        // Without an area id, or without a belong type for the company, the method returns null
        // instead of an empty grid.
        if (param.getAreaId() == null) {
            return null;
        }

        Byte belongType = companyMapper.getBelongType(param.getCid());
        if (belongType == null) {
            return null;
        }
        // The caller's parameter object is changed in place: the company's belong type is written
        // into it before it is passed on to the query.
        param.setBelongType(belongType.intValue());

        return thirdGjOrgService.listOrjByCompanyAreaId(param);
    }

    /**
     * 获取第三方机构签署信息
     * @param orgId 机构ID
     * @return 签署信息，机构不存在时为null
     */
    @Override
    public OrgInfoForSignVo getOrjInfoForSign(Long orgId) {
        // The address here is the stored address field as it is, not joined with province, city
        // and area names as on the filing path.
        ThirdOrganizationVo org = thirdOrgMapper.getThirdOrganization(orgId);
        if (org == null) {
            return null;
        }
        return new OrgInfoForSignVo(org.getName(), org.getAddress(), org.getCreditCode());
    }

    @Override
    public List<GjOrgServiceAreaStatisticsVo> getGjOrjCompanyAreaList(Long orgId) {
        // A null organisation id, or an organisation with no filings, returns null instead of an
        // empty list.
        if (orgId == null) {
            return null;
        }
        List<ThirdGjOrg> gjOrgList = thirdGjOrgService.getGjOrgList(orgId);
        if (CollectionUtils.isEmpty(gjOrgList)) {
            return null;
        }
        List<GjOrgServiceAreaStatisticsVo> resultList = new ArrayList<>();
        // The first entry is a total for the organisation, queried with a null area and level and
        // labelled "全部企业"; the per-area entries follow it.
        resultList.add(new GjOrgServiceAreaStatisticsVo(null, "全部企业", gjOrgMapper.getGjOrgServiceAreaUnitNum(null, null, orgId)));
        // 按行政区化级别排序
        gjOrgList.sort(Comparator.comparingInt(ThirdGjOrg::getLevel));

        gjOrgList.forEach(gjOrg -> {
            GjOrgServiceAreaStatisticsVo statisticsVo = new GjOrgServiceAreaStatisticsVo();
            // Runs one count query per filing, using that filing's area and level.
            int unitNum = gjOrgMapper.getGjOrgServiceAreaUnitNum(gjOrg.getAreaId(), gjOrg.getLevel(), orgId);
            statisticsVo.setGjOrgId(gjOrg.getId());
            statisticsVo.setAreaId(gjOrg.getAreaId());
            statisticsVo.setLevel(gjOrg.getLevel());
            statisticsVo.setBaName(gjOrg.getBaName());
            // Level 1 maps to belong type 1, level 2 to 2, and every other level to 0; for
            // example, a level-3 district filing gets 0.
            statisticsVo.setBelongType(gjOrg.getLevel() == 1 ? 1 : (gjOrg.getLevel() == 2 ? 2 : 0));
            statisticsVo.setUnitNum(unitNum);
            resultList.add(statisticsVo);
        });
        return resultList;
    }

    @Override
    public void resetPassword(Long gjUserId) {
        thirdGjUserService.resetPassword(gjUserId);
    }

    /**
     * Gives the operator name for audit entries, or null when the organisation is not found, in
     * which case the audit entry has no operator.
     */
    private String getOrgName(Long orgId) {
        ThirdOrganizationVo org = thirdOrgMapper.getThirdOrganization(orgId);
        return org != null ? org.getName() : null;
    }
}
