/*
 * Service for third-party personnel filing log rows, each linking a gjUserId to an organization
 * with an audit state, a forbidden state and a validity flag. Most methods build MyBatis-Plus
 * lambda wrappers over isValid, gjUserId, orgId and state and run them through the inherited
 * ServiceImpl or baseMapper; the rest delegate straight to custom mapper queries. The check
 * methods answer whether a record or person belongs to an organization, the statistics methods
 * fold grouped mapper rows into one counts object, and the update methods change state in bulk
 * without loading rows first.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.sys.ThirdGjUserLogMapper;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditResultEnum;
import cn.belrilia.fwgj.enums.ThirdGjUserLogForbiddenStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjUserLogStateEnums;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.admin.GjOrgListAdminParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.third.GjUserForbiddenStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStateStatistics;
import cn.belrilia.fwgj.service.sys.IThirdGjUserLogService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 第三方人员备案日志相关 服务实现类
 * </p>
 *
 */
@Service
public class ThirdGjUserLogServiceImpl extends ServiceImpl<ThirdGjUserLogMapper, ThirdGjUserLog> implements IThirdGjUserLogService {


    @Override
    public void updateStateBatchByIds(List<Long> idList, Integer state, String reason) {
        // A null or empty id list or a null state makes the call a no-op, so no update statement
        // is sent at all.
        if (CollectionUtils.isEmpty(idList) || state == null) {
            return;
        }
        LambdaUpdateWrapper<ThirdGjUserLog> lambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // Only valid rows among the given ids are touched; a listed id whose row has isValid false
        // keeps its old state.
        lambdaUpdateWrapper.eq(ThirdGjUserLog::getIsValid, true)
                .in(ThirdGjUserLog::getId, idList)
                .set(ThirdGjUserLog::getState, state);
        // The new state is compared with the PASS value of ThirdGjOrgAuditResultEnum: on a match
        // the forbidden state is also set to PASS, otherwise the reason column is overwritten with
        // the return prefix followed by the given reason, and either way everything goes into the
        // same single UPDATE.
        if (state.equals(ThirdGjOrgAuditResultEnum.PASS.getValue())) {
            lambdaUpdateWrapper.set(ThirdGjUserLog::getForbiddenState, ThirdGjUserLogForbiddenStateEnum.PASS.getValue());
        } else {
            lambdaUpdateWrapper.set(ThirdGjUserLog::getReason, "备案审核被退回：" + reason);
        }

        this.update(lambdaUpdateWrapper);
    }

    @Override
    public List<GjOrgListAdminVo> getGjOrgList(Long gjUserId) {
        // Delegates to a custom mapper query for the organizations linked to the person;
        // getOrgNames builds on this result.
        return baseMapper.getGjOrgList(gjUserId);
    }

    @Override
    public String getOrgNames(Long gjUserId) {
        // Joins the organization names with a full-width comma, e.g. names A and B give "A，B";
        // null rather than an empty string is returned when the person has no organizations.
        List<GjOrgListAdminVo> gjOrgVoList = getGjOrgList(gjUserId);
        if (CollectionUtils.isEmpty(gjOrgVoList)) {
            return null;
        }
        return gjOrgVoList.stream().map(GjOrgListAdminVo::getOrgName).collect(Collectors.joining("，"));
    }

    @Override
    public List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam param) {
        // Both admin lists pass the parameter object straight to custom mapper queries, with no
        // filtering or checks done here.
        return baseMapper.getGjOrgSelectListForAdmin(param);
    }

    @Override
    public List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam param) {
        return baseMapper.getOrgOptListForAdmin(param);
    }

    @Override
    public ThirdGjUserLog getGjUserLog(Long gjUserId, Long orgId) {
        LambdaQueryWrapper<ThirdGjUserLog> lambdaQueryWrapper = Wrappers.lambdaQuery();
        // limit 1 is appended as raw SQL so selectOne returns the first match instead of failing
        // when one person has several valid rows for the same organization.
        lambdaQueryWrapper.eq(ThirdGjUserLog::getIsValid, true)
                .eq(ThirdGjUserLog::getGjUserId, gjUserId)
                .eq(ThirdGjUserLog::getOrgId, orgId)
                .last("limit 1");
        return baseMapper.selectOne(lambdaQueryWrapper);
    }

    @Override
    public boolean checkGjUserLog(Long id, Long orgId) {
        // A null id, a missing record or a record without orgId yields false; otherwise the result
        // is true only when the stored orgId equals the given one.
        if (id == null) {
            return false;
        }
        ThirdGjUserLog record = getById(id);
        return record != null && record.getOrgId() != null && record.getOrgId().equals(orgId);
    }

    @Override
    public boolean checkGjUserLog(List<Long> idList, Long orgId) {
        // An empty list yields false; otherwise the result is true when no loaded record has a
        // null or different orgId, e.g. two records both in org 7 checked against 7 give true,
        // while one of them in org 8 gives false.
        if (CollectionUtils.isEmpty(idList)) {
            return false;
        }
        List<ThirdGjUserLog> recordList = this.listByIds(idList);
        return !recordList.stream().anyMatch(record -> record == null || record.getOrgId() == null || !record.getOrgId().equals(orgId));
    }

    @Override
    public boolean checkGjUser(Long gjUserId, Long orgId) {
        if (gjUserId == null) {
            return false;
        }
        // Only the orgId column is selected, so the loaded entities carry nothing else; the person
        // matches when any valid row has the given orgId.
        LambdaQueryWrapper<ThirdGjUserLog> thirdGjUserLogLambdaQueryWrapper = Wrappers.lambdaQuery(ThirdGjUserLog.class);
        thirdGjUserLogLambdaQueryWrapper.eq(ThirdGjUserLog::getGjUserId, gjUserId)
                .eq(ThirdGjUserLog::getIsValid, Constant.ACTIVE_YES)
                .select(ThirdGjUserLog::getOrgId);
        List<ThirdGjUserLog> list = this.list(thirdGjUserLogLambdaQueryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        return list.stream().anyMatch(record -> record.getOrgId() != null && record.getOrgId().equals(orgId));
    }

    @Override
    public List<ThirdGjUserLog> getByGjUserIdAndOrgIds(Long gjUserId, List<Long> orgIdList) {
        QueryWrapper<ThirdGjUserLog> wrapper = new QueryWrapper<>();
        // Valid rows of one person restricted to the listed organizations; orgIdList is passed to
        // the IN condition as given.
        wrapper.lambda()
                .eq(ThirdGjUserLog::getGjUserId, gjUserId)
                .eq(ThirdGjUserLog::getIsValid, Constant.ACTIVE_YES)
                .in(ThirdGjUserLog::getOrgId, orgIdList);
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<ThirdGjUserLog> getThirdGjUserLogList(Long orgId) {
        LambdaQueryWrapper<ThirdGjUserLog> queryWrapper = Wrappers.lambdaQuery();
        // A row counts as active for the organization only when it is valid, its audit state is
        // PASS and its forbidden state is PASS; getGjUserNumByOrgId relies on this filter.
        queryWrapper.eq(ThirdGjUserLog::getIsValid, true)
                .eq(ThirdGjUserLog::getOrgId, orgId)
                .eq(ThirdGjUserLog::getState, ThirdGjUserLogStateEnums.PASS.getValue())
                .eq(ThirdGjUserLog::getForbiddenState, ThirdGjUserLogForbiddenStateEnum.PASS.getValue());
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public int getGjUserNumByOrgId(Long orgId) {
        List<ThirdGjUserLog> thirdGjUserLogList = this.getThirdGjUserLogList(orgId);
        // The count is the size of the loaded list, so every matching row is fetched; an empty
        // result gives 0.
        return CollectionUtils.isEmpty(thirdGjUserLogList) ? 0 : thirdGjUserLogList.size();
    }

    @Override
    public GjUserStateStatistics getGjUserStateStatistics(Long orgId) {
        // The mapper returns one row per state with its count, and each known state is copied into
        // a fixed field: PENDING_AUDIT to num1, PASS to num2, REFUED to num3, STOP to num4. Other
        // states are ignored and fields without a row keep the defaults of a new object, e.g. rows
        // (PENDING_AUDIT, 3) and (PASS, 5) set only num1=3 and num2=5.
        List<GjUserStateStatistics> recordList = baseMapper.getGjUserStateStatisticsList(orgId);
        GjUserStateStatistics result = new GjUserStateStatistics();
        if (CollectionUtils.isEmpty(recordList)) {
            return result;
        }
        recordList.forEach(record -> {
            if (ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue().equals(record.getState())) {
                result.setNum1(record.getNum());
            } else if (ThirdGjUserLogStateEnums.PASS.getValue().equals(record.getState())) {
                result.setNum2(record.getNum());
            } else if (ThirdGjUserLogStateEnums.REFUED.getValue().equals(record.getState())) {
                result.setNum3(record.getNum());
            } else if (ThirdGjUserLogStateEnums.STOP.getValue().equals(record.getState())) {
                result.setNum4(record.getNum());
            }
        });
        return result;
    }

    @Override
    public GjUserForbiddenStateStatistics getGjUserForbiddenStateStatistics(Long orgId) {
        // Same folding as the state statistics but keyed by forbidden state: Forbidden to num0,
        // PENDING_AUDIT to num1, PASS to num2, REFUED to num3; with no rows the fresh object is
        // returned.
        List<GjUserForbiddenStateStatistics> recordList = baseMapper.getGjUserForbiddenStateStatisticsList(orgId);
        GjUserForbiddenStateStatistics result = new GjUserForbiddenStateStatistics();
        if (CollectionUtils.isEmpty(recordList)) {
            return result;
        }
        recordList.forEach(record -> {
            if (ThirdGjUserLogForbiddenStateEnum.Forbidden.getValue().equals(record.getForbiddenState())) {
                result.setNum0(record.getNum());
            } else if (ThirdGjUserLogForbiddenStateEnum.PENDING_AUDIT.getValue().equals(record.getForbiddenState())) {
                result.setNum1(record.getNum());
            } else if (ThirdGjUserLogForbiddenStateEnum.PASS.getValue().equals(record.getForbiddenState())) {
                result.setNum2(record.getNum());
            } else if (ThirdGjUserLogForbiddenStateEnum.REFUED.getValue().equals(record.getForbiddenState())) {
                result.setNum3(record.getNum());
            }
        });
        return result;
    }

    @Override
    public void updateState1(Long orgId) {
        LambdaUpdateWrapper<ThirdGjUserLog> updateWrapper = Wrappers.lambdaUpdate(ThirdGjUserLog.class);
        // Moves every REFUED row of the organization back to PENDING_AUDIT in one UPDATE; this
        // condition does not filter on isValid, so invalid rows are reset as well.
        updateWrapper.eq(ThirdGjUserLog::getOrgId, orgId)
                .eq(ThirdGjUserLog::getState, ThirdGjUserLogStateEnums.REFUED.getValue())
                .set(ThirdGjUserLog::getState, ThirdGjUserLogStateEnums.PENDING_AUDIT.getValue());
        update(updateWrapper);
    }
}
