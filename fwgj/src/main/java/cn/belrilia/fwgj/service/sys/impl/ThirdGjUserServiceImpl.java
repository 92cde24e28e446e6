/*
 * Provides lookup, uniqueness checks, paged admin listings and password maintenance for
 * ThirdGjUser records, built on the MyBatis-Plus base service and its mapper. Mobile, idcard and
 * username lookups encrypt the argument with SpringEncryptUtils before comparing, so they match
 * only against the encrypted stored columns and only among rows whose isValid equals
 * Constant.ACTIVE_YES. The paged admin methods call PageHelper.startPage just before the first
 * mapper query and cast its result to Page for JqGridData. Some of them then run extra unpaged
 * queries to fill org names or performance counts by id. The password methods store a salted,
 * 1024-round SHA-1 hex hash together with a fresh salt.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.common.util.Digests;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.encrypt.spring.utils.SpringEncryptUtils;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.sys.ThirdGjUserMapper;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.admin.OrgAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedInfoAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjForbiddenListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditStatisticsListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAddedAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjForbiddenListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjListAdminVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.crypto.hash.SimpleHash;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 管家用户Service业务层处理
 *
 */
@Slf4j
@RequiredArgsConstructor
@Service
public class ThirdGjUserServiceImpl extends ServiceImpl<ThirdGjUserMapper, ThirdGjUser>
        implements IThirdGjUserService {

    /**
     * Used only by the two *WithOrgId checks, to see whether a found user already has a log record
     * tied to the given org.
     */
    private final IThirdGjUserLogService gjUserLogService;

    @Override
    public ThirdGjUser getUserById(Long gjUserId) {

        if (gjUserId == null) {
            return null;
        }
        ThirdGjUser user = this.getById(gjUserId);
        if (user == null) {
            return null;
        }

        // 清空返回到前台的密码信息
        user.setPassword(null);
        // Only the returned object is blanked and no update follows, so the stored row keeps its
        // hash and salt; the password methods below call getById directly because they need those
        // values.
        user.setSalt(null);

        return user;
    }

    @Override
    public ThirdGjUser getUserByUsername(String username) {
        if (StringUtils.isEmpty(username)) {
            return null;
        }

        // The username is encrypted before comparison, so a plain-text stored value would not
        // match; the appended LIMIT 1 keeps selectOne from failing when several valid rows share
        // the value, returning just one of them.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getUsername, SpringEncryptUtils.encrypt(username))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES).last("LIMIT 1");

        return this.baseMapper.selectOne(wrapper);
    }

    @Override
    public ThirdGjUser getUserByMobile(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return null;
        }

        // Same encrypted-match pattern as the username lookup, applied to the mobile column and
        // limited to one valid row.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getMobile, SpringEncryptUtils.encrypt(mobile))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES).last("LIMIT 1");

        return this.baseMapper.selectOne(wrapper);
    }

    @Override
    public List<ThirdGjUser> getUserByMobile(List<String> mobileList) {
        if (CollectionUtils.isEmpty(mobileList)) {
            // An empty or null list yields null rather than an empty list, so callers must
            // null-check.
            return null;
        }

        // Each mobile is encrypted so the IN clause compares like with like; there is no LIMIT, so
        // every valid matching row is returned.
        mobileList = mobileList.stream().map(SpringEncryptUtils::encrypt).collect(Collectors.toList());

        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .in(ThirdGjUser::getMobile, mobileList)
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES);

        return this.baseMapper.selectList(wrapper);
    }

    @Override
    public ThirdGjUser getUserByIdcard(String idcard) {
        if (StringUtils.isEmpty(idcard)) {
            return null;
        }

        // Same encrypted, single-row pattern as the mobile lookup, applied to the idcard column.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getIdcard, SpringEncryptUtils.encrypt(idcard))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES).last("LIMIT 1");

        return this.baseMapper.selectOne(wrapper);
    }

    @Override
    public ThirdGjUser getUserByZlbUserId(String zlbUserId) {
        if (StringUtils.isEmpty(zlbUserId)) {
            return null;
        }

        // Unlike the other lookups, zlbUserId is compared as given, without encryption.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getZlbUserId, zlbUserId)
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES).last("LIMIT 1");

        return this.baseMapper.selectOne(wrapper);
    }

    @Override
    public boolean isExistsUsername(String username) {

        if (StringUtils.isEmpty(username)) {
            return false;
        }

        // Only the username column is selected because the caller needs to know whether a row
        // exists, not its contents.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getUsername, SpringEncryptUtils.encrypt(username))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES)
                .select(ThirdGjUser::getUsername)
                .last("LIMIT 1");

        return this.baseMapper.selectOne(wrapper) != null;
    }

    @Override
    public boolean checkMobile(String mobile, Long gjUserId) {
        if (StringUtils.isEmpty(mobile)) {
            return true;
        }

        // Returns true when the mobile is free to use by gjUserId; an empty mobile is treated as
        // acceptable.
        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getMobile, SpringEncryptUtils.encrypt(mobile))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES)
                .select(ThirdGjUser::getId, ThirdGjUser::getMobile)
                .last("LIMIT 1");

        ThirdGjUser thirdGjUser = this.baseMapper.selectOne(wrapper);

        // Example: if the mobile belongs to valid user 5, gjUserId 5 gives true, 7 gives false,
        // and null gives false because Long.equals(null) is false.
        return thirdGjUser == null ? true : thirdGjUser.getId().equals(gjUserId);
    }

    @Override
    public boolean checkMobileWithOrgId(String mobile, Long orgId) {
        if (StringUtils.isEmpty(mobile)) {
            return true;
        }

        ThirdGjUser thirdGjUser = getUserByMobile(mobile);

        // True when no valid user holds the mobile, or when that user has no log record for orgId,
        // so one mobile can pass for one org and fail for another.
        return (thirdGjUser == null) ? true : gjUserLogService.getGjUserLog(thirdGjUser.getId(), orgId) == null;
    }

    @Override
    public boolean checkIdcard(String idcard, Long gjUserId) {
        if (StringUtils.isEmpty(idcard)) {
            return true;
        }

        LambdaQueryWrapper<ThirdGjUser> wrapper = Wrappers.lambdaQuery(ThirdGjUser.class)
                .eq(ThirdGjUser::getIdcard, SpringEncryptUtils.encrypt(idcard))
                .eq(ThirdGjUser::getIsValid, Constant.ACTIVE_YES)
                .select(ThirdGjUser::getId, ThirdGjUser::getIdcard)
                .last("LIMIT 1");

        ThirdGjUser thirdGjUser = this.baseMapper.selectOne(wrapper);

        // Same rule as checkMobile: true when no valid user holds the idcard or the holder's id
        // equals gjUserId.
        return thirdGjUser == null ? true : thirdGjUser.getId().equals(gjUserId);
    }

    @Override
    public boolean checkIdcardWithOrgId(String idcard, Long orgId) {
        if (StringUtils.isEmpty(idcard)) {
            return true;
        }

        ThirdGjUser thirdGjUser = getUserByIdcard(idcard);

        // Mirrors checkMobileWithOrgId using the idcard lookup.
        return (thirdGjUser == null) ? true : gjUserLogService.getGjUserLog(thirdGjUser.getId(), orgId) == null;
    }

    @Override
    public List<ThirdGjUserVo> getOrgGJInfoList(Long orgId, Integer state) {

        // Only orgId is required; state is forwarded as given, including null.
        if (orgId == null) {
            return null;
        }

        return this.baseMapper.getOrgGjInfoList(orgId, state);
    }

    @Override
    public JqGridData<ThirdGjUserVo> getGjUserListData(GjUserQueryParam param) {
        // keywordEn receives the raw keyword unchanged, so the mapper's SQL gets the same text
        // under both names.
        param.setKeywordEn(param.getKeyword());

        // startPage applies to the next query on this thread, so the mapper call must come right
        // after it with nothing in between.
        PageHelper.startPage(param.getPage(), param.getRows());

        List<ThirdGjUserVo> list = this.baseMapper.getGjUserListData(param);

        // The cast holds because the list returned after startPage is a PageHelper Page that
        // carries the total count.
        return new JqGridData<>((Page<ThirdGjUserVo>) list, param);
    }

    @Transactional
    @Override
    public void bindZlbUserId(Long gjUserId, String zlbUserId) {
        // Missing user and already-bound user are both logged and ignored rather than thrown, so
        // callers get no signal of failure.
        ThirdGjUser user = getById(gjUserId);
        if (user == null) {
            log.warn("绑定zlbUserId失败，账号不存在！gjUserId：{}-zlbUserId：{}", gjUserId, zlbUserId);
            return;
        }

        // An existing binding is never overwritten; only an empty zlbUserId can be filled.
        if (!StringUtils.isEmpty(user.getZlbUserId())) {
            log.warn("绑定zlbUserId失败，账号已绑定zlbUserId！gjUserId：{}-zlbUserId：{}-existsZlbUserId：{}", gjUserId, zlbUserId, user.getZlbUserId());
            return;
        }

        // A fresh entity with only id and zlbUserId is updated, so the other columns read above
        // are not rewritten.
        ThirdGjUser thirdGjUser = new ThirdGjUser();
        thirdGjUser.setId(gjUserId);
        thirdGjUser.setZlbUserId(zlbUserId);

        this.baseMapper.updateById(thirdGjUser);
    }

    @Override
    public JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditListForAdmin(OrgAuditListParam param) {
        // Paging is consumed by getOrgAuditList, the single query that follows.
        PageHelper.startPage(param.getPage(), param.getRows());

        return new JqGridData<>((Page<OrgAuditStatisticsListAdminVo>) this.baseMapper.getOrgAuditList(param), param);
    }

    @Override
    public List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatisticsForAdmin(OrgAuditTabStatisticsParam param) {
        return this.baseMapper.getOrgAuditTabStatisticsForAdmin(param);
    }

    @Override
    public JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam param) {
        // Same keyword copy as getGjUserListData before paging starts.
        param.setKeywordEn(param.getKeyword());
        PageHelper.startPage(param.getPage(), param.getRows());

        List<OrgGjListAdminVo> voList = this.baseMapper.getOrgGJStatisticsListForAdmin(param);

        // 查询管家所属组织名称并设置到响应列表元素的orgName字段
        if (!CollectionUtil.isEmpty(voList)) {
            // This second query runs after the paged one has consumed startPage, so it is not
            // paged; it receives only the ids from the current page.
            List<OrgGjListAdminVo> orgNameList = this.baseMapper.getOrgGjOrgName(voList.stream().map(v -> v.getId()).collect(Collectors.toList()));
            if (!CollectionUtil.isEmpty(orgNameList)) {
                // toMap throws IllegalStateException if the name query returns two rows with the
                // same id.
                Map<Long, OrgGjListAdminVo> orgNameMap = orgNameList.stream().collect(Collectors.toMap(v -> v.getId(), v -> v));
                for (OrgGjListAdminVo vo : voList) {
                    if (orgNameMap.containsKey(vo.getId())) {
                        // Rows without a match keep whatever orgName the first query gave them.
                        vo.setOrgName(orgNameMap.get(vo.getId()).getOrgName());
                    }
                }
            }
        }

        return new JqGridData<>((Page<OrgGjListAdminVo>) voList, param);
    }

    @Override
    public OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam param) {
        // No paging here; a null result skips the org-name lookup and is returned as is.
        OrgGjAdminVo vo = this.baseMapper.getOneOrgGJInfoStatisticsForAdmin(param);
        if (vo != null) {
            // Only the first returned row's orgName is used, and it goes into orgNames, not
            // orgName.
            List<OrgGjListAdminVo> orgNameList = this.baseMapper.getOrgGjOrgName(Arrays.asList(param.getGjUserId()));
            if (!CollectionUtil.isEmpty(orgNameList)) {
                vo.setOrgNames(orgNameList.get(0).getOrgName());
            }
        }
        return vo;
    }

    @Override
    public JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param) {
        // Single paged query, same startPage-then-cast pattern as the audit list.
        PageHelper.startPage(param.getPage(), param.getRows());

        return new JqGridData<>((Page<OrgGjAuditListAdminVo>) this.baseMapper.getOrgGjAddedInfoAuditListForAdmin(param), param);
    }

    @Override
    public List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param) {
        return this.baseMapper.getOrgGjAddedAuditTabStatistics(param);
    }

    @Override
    public JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param) {
        PageHelper.startPage(param.getPage(), param.getRows());

        // 分页查询被禁用的管家列表
        List<OrgGjForbiddenListAdminVo> voList = this.baseMapper.getOrgGjForbiddenListForAdmin(param);

        // An empty page returns early so the performance query never runs with an empty id list.
        if (CollectionUtil.isEmpty(voList)) {
            // 返回分页结果
            return new JqGridData<>((Page<OrgGjForbiddenListAdminVo>) voList, param);
        }

        // 获取管家绩效信息统计列表并存在map中，方便补齐绩效相关字段
        List<Long> gjUserList = voList.stream().map(OrgGjForbiddenListAdminVo::getId).collect(Collectors.toList());
        // The id list holds only ids from the current page, and this query runs unpaged.
        List<OrgGjListAdminVo> performanceStatistics = this.baseMapper.getGjPerformanceStatisticsForAdmin(gjUserList);
        // Keyed by user id; a duplicate id in the statistics result would make toMap throw.
        Map<Long, OrgGjListAdminVo> performanceStatisticsMap = performanceStatistics.stream().collect(Collectors.toMap(v -> v.getId(), v -> v));

        // 遍历分页查询被禁用的管家列表，设置绩效信息
        for (OrgGjForbiddenListAdminVo vo : voList) {
            // Users missing from the statistics keep the three performance counts the first query
            // returned.
            if (performanceStatisticsMap.containsKey(vo.getId())) {
                OrgGjListAdminVo performance = performanceStatisticsMap.get(vo.getId());

                vo.setCompanyTotalNum(performance.getCompanyTotalNum()); // 设置管家名下总企业数量
                vo.setCurrentYearCompanyTotalNum(performance.getCurrentYearCompanyTotalNum()); // 设置本年累计录入企业数
                vo.setCurrentYearRiskNum(performance.getCurrentYearRiskNum()); // 设置本年累计风险信息
            }
        }

        return new JqGridData<>((Page<OrgGjForbiddenListAdminVo>) voList, param);
    }

    @Override
    public JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam param) {
        // Same flow as the forbidden list: paged main query, early return when empty, then
        // performance counts merged by id.
        PageHelper.startPage(param.getPage(), param.getRows());

        // 分页查询管家再认证列表
        List<OrgGjAuditAgainListAdminVo> voList = this.baseMapper.getOrgGjAuditAgainList(param);

        // Skips the performance query when the page has no rows.
        if (CollectionUtil.isEmpty(voList)) {
            // 返回分页结果
            return new JqGridData<>((Page<OrgGjAuditAgainListAdminVo>) voList, param);
        }

        // 获取管家绩效信息统计列表并存在map中，方便补齐绩效相关字段
        List<Long> gjUserList = voList.stream().map(OrgGjAuditAgainListAdminVo::getId).collect(Collectors.toList());
        // Only the current page's ids are sent, so the merge cost scales with rows per page.
        List<OrgGjListAdminVo> performanceStatistics = this.baseMapper.getGjPerformanceStatisticsForAdmin(gjUserList);
        Map<Long, OrgGjListAdminVo> performanceStatisticsMap = performanceStatistics.stream().collect(Collectors.toMap(v -> v.getId(), v -> v));

        // 遍历分页查询再认证列表，设置绩效信息
        for (OrgGjAuditAgainListAdminVo vo : voList) {
            // Entries without statistics are left untouched.
            if (performanceStatisticsMap.containsKey(vo.getId())) {
                OrgGjListAdminVo performance = performanceStatisticsMap.get(vo.getId());

                vo.setCompanyTotalNum(performance.getCompanyTotalNum()); // 设置管家名下总企业数量
                vo.setCurrentYearCompanyTotalNum(performance.getCurrentYearCompanyTotalNum()); // 设置本年累计录入企业数
                vo.setCurrentYearRiskNum(performance.getCurrentYearRiskNum()); // 设置本年累计风险信息
            }
        }

        return new JqGridData<>((Page<OrgGjAuditAgainListAdminVo>) voList, param);
    }

    @Override
    public List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatisticsForAdmin(OrgGjAuditAgainTabStatisticsParam param) {
        return this.baseMapper.getOrgGjAuditAgainTabStatisticsForAdmin(param);
    }

    @Override
    public void modifyPassword(Long userId, String newPassword) {
        // This overload sets a new password without the old one and rejects only a null userId.
        if (null == userId) {
            throw new ServiceException("userId为空！");
        }

        // Loaded through getById rather than getUserById so the stored salt and hash are still
        // present.
        ThirdGjUser userById = this.getById(userId);

        ThirdGjUser thirdGjUser = new ThirdGjUser();
        // A new salt is generated on every change, so the same password gives a different stored
        // hash each time.
        String salt = Digests.salt();
        String encryptPassword = new SimpleHash("SHA-1", newPassword, salt, 1024).toHex();

        // 使用旧盐值计算新密码的哈希，与当前密码比较
        if (Objects.equals(new SimpleHash("SHA-1", newPassword, userById.getSalt(), 1024).toHex(), userById.getPassword())) {
            throw new ServiceException("新密码与旧密码不能相同！");
        }

        // Rejects a new password equal to the MD5 hex of the default, the same input form
        // resetPassword hashes, so newPassword is compared in that already-digested form.
        if (org.springframework.util.DigestUtils.md5DigestAsHex(Constant.DEFAULT_PASSWORD.getBytes()).equals(newPassword)) {
            throw new ServiceException("不能修改为默认密码！");
        }

        thirdGjUser.setId(userId);
        thirdGjUser.setSalt(salt);
        // 使用hash算法加盐加密
        thirdGjUser.setPassword(encryptPassword);
        // 设置非默认密码
        thirdGjUser.setIsDefaultPwd(false);
        // 设置密码更新时间
        thirdGjUser.setPwdUpdateTime(new Date());

        // Only id, salt, password, isDefaultPwd and pwdUpdateTime are set, so the update is meant
        // to change just these columns.
        this.baseMapper.updateById(thirdGjUser);
    }

    @Override
    public void modifyPassword(Long userId, String oldPassword, String newPassword) {

        if (null == userId) {
            throw new ServiceException("userId为空！");
        }

        ThirdGjUser user = this.getById(userId);

        // The old password is verified by hashing it with the stored salt, 1024 rounds, and
        // comparing hex ignoring case.
        String oldEncryptPassword = new SimpleHash("SHA-1", oldPassword, user.getSalt(), 1024).toHex();

        if (!oldEncryptPassword.equalsIgnoreCase(user.getPassword())) {
            throw new ServiceException("旧密码错误！");
        }

        // Sameness is checked on the given strings directly, not on hashes.
        if (Objects.equals(oldPassword, newPassword)) {
            throw new ServiceException("新密码与旧密码不能相同！");
        }

        // Same default-password guard as the single-argument overload.
        if (org.springframework.util.DigestUtils.md5DigestAsHex(Constant.DEFAULT_PASSWORD.getBytes()).equals(newPassword)) {
            throw new ServiceException("不能修改为默认密码！");
        }

        ThirdGjUser thirdGjUser = new ThirdGjUser();
        // From here on, the steps match the other overload: fresh salt, hash, and the isDefaultPwd
        // flag cleared.
        String salt = Digests.salt();
        String encryptPassword = new SimpleHash("SHA-1", newPassword, salt, 1024).toHex();

        thirdGjUser.setId(userId);
        thirdGjUser.setSalt(salt);
        // 使用hash算法加盐加密
        thirdGjUser.setPassword(encryptPassword);
        // 设置非默认密码
        thirdGjUser.setIsDefaultPwd(false);
        // 设置密码更新时间
        thirdGjUser.setPwdUpdateTime(new Date());

        this.baseMapper.updateById(thirdGjUser);
    }

    @Transactional
    @Override
    public void resetPassword(Long gjUserId) {

        // Resets to Constant.DEFAULT_PASSWORD without reading the user first. If no row has this
        // id, updateById changes nothing and no error is raised.
        ThirdGjUser thirdGjUser = new ThirdGjUser();
        String salt = Digests.salt();
        // The default is first turned into its MD5 hex, the same form the change methods compare
        // against, then salted and SHA-1 hashed like any other password.
        String md5Password = org.apache.commons.codec.digest.DigestUtils.md5Hex(Constant.DEFAULT_PASSWORD.getBytes());
        String encryptPassword = new SimpleHash("SHA-1", md5Password, salt, 1024).toHex();
        thirdGjUser.setId(gjUserId);
        thirdGjUser.setSalt(salt);
        // 使用hash算法加盐加密
        thirdGjUser.setPassword(encryptPassword);
        // 设置默认密码
        thirdGjUser.setIsDefaultPwd(true);
        // 设置密码更新时间
        thirdGjUser.setPwdUpdateTime(new Date());

        // isDefaultPwd is set to true, so the account is marked as holding the default password
        // until one of the modifyPassword methods clears it.
        this.baseMapper.updateById(thirdGjUser);

    }
}
