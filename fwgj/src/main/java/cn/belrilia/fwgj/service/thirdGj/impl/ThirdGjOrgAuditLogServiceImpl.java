/*
 * Writes and queries approval operation log rows. Each row points to a business record through
 * businessId, is grouped by type and is hidden from most reads once its valid flag is off.
 * addSupplyAuditLog stores a supply log for a check info, deriving the operation value and name
 * from that record's supply audit state. getSupplyReasonByCheckInfoId and listSupplyAuditLog find
 * those rows again by the same check info id. The paged methods start a PageHelper page, run one
 * mapper query and wrap the result in JqGridData for the grid.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgAuditLogMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.enums.GjCheckInfoSupplyAuditStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditLogTypeEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgAuditOptEnum;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 审批操作记录 服务实现类
 * </p>
 */
@Service
public class ThirdGjOrgAuditLogServiceImpl extends ServiceImpl<ThirdGjOrgAuditLogMapper, ThirdGjOrgAuditLog> implements IThirdGjOrgAuditLogService {

	@Override
	public List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type) {

		// A null business id yields null, not an empty list, so callers must check for it.
		if (businessId == null) {
			return null;
		}

		LambdaQueryWrapper<ThirdGjOrgAuditLog> wrapper = Wrappers.lambdaQuery(ThirdGjOrgAuditLog.class);
		// Only the operator, operation name and value, description and create date are selected,
		// so other fields of the returned entities stay unset; rows come back with the newest id
		// first.
		wrapper.eq(ThirdGjOrgAuditLog::getBusinessId, businessId).eq(ThirdGjOrgAuditLog::getIsValid, Constant.ACTIVE_YES)
				.select(ThirdGjOrgAuditLog::getOpt, ThirdGjOrgAuditLog::getOptPeople, ThirdGjOrgAuditLog::getCreateDate, ThirdGjOrgAuditLog::getOptDesc,
						ThirdGjOrgAuditLog::getOptValue)
				.orderByDesc(ThirdGjOrgAuditLog::getId);

		// The optional type filter can be added after orderByDesc because the wrapper keeps WHERE
		// conditions and ORDER BY apart when it builds the SQL.
		if (type != null) {
			wrapper.eq(ThirdGjOrgAuditLog::getType, type);
		}

		return this.baseMapper.selectList(wrapper);
	}

	@Override
	public JqGridData<GjOrgSignCompHistoryVo> getGjOrgSignAllCompLog(GjOrgSignCompLogParam param) {
		if (param.getType() == null || param.getOrgId() == null) {
			return null;
		}

		// PageHelper pages the next query run on this thread, so it must stay directly before the
		// mapper call.
		PageHelper.startPage(param.getPage(), param.getRows());
		PageInfo<GjOrgSignCompHistoryVo> resultList = new PageInfo<GjOrgSignCompHistoryVo>(
				this.baseMapper.getGjOrgSignAllCompLog(param));

		return new JqGridData<GjOrgSignCompHistoryVo>(resultList, param);
	}

	@Override
	public List<ThirdGjOrgAuditLog> getGjOrgSignOneCompLog(Integer type, Long orgId, Long cid) {
		if (type == null || orgId == null || cid == null) {
			return null;
		}
		return this.baseMapper.getGjOrgSignOneCompLog(type, orgId, cid);
	}

	@Override
	public List<ThirdGjOrgAuditLog> getAllGjOrgAuditLogList(Long gjUserId, Integer type) {
		// There is no null check here, so how null arguments are treated is left to the mapper
		// query.
		return this.baseMapper.getAllGjOrgAuditLogList(gjUserId, type);
	}

	@Override
	public JqGridData<ThirdGjOrgAuditLog> listSupplyAuditLog(GjOrgWarningCheckParam param, Integer type) {
		if (param.getCheckInfoId() == null) {
			return null;
		}

		// Building the wrapper runs no SQL, so the page set here still applies to selectList
		// below, which is why that result can be cast to Page.
		PageHelper.startPage(param.getPage(), param.getRows());
		LambdaQueryWrapper<ThirdGjOrgAuditLog> wrapper = Wrappers.lambdaQuery(ThirdGjOrgAuditLog.class);
		wrapper.eq(ThirdGjOrgAuditLog::getBusinessId, param.getCheckInfoId()).eq(ThirdGjOrgAuditLog::getType, type)
				.eq(ThirdGjOrgAuditLog::getIsValid, Constant.ACTIVE_YES).orderByDesc(ThirdGjOrgAuditLog::getCreateDate);

		// Begin and end times are inclusive bounds on the create date, each applied only when
		// present.
		if (param.getBeginTime() != null) {
			wrapper.ge(ThirdGjOrgAuditLog::getCreateDate, param.getBeginTime());
		}

		if (param.getEndTime() != null) {
			wrapper.le(ThirdGjOrgAuditLog::getCreateDate, param.getEndTime());
		}

		return new JqGridData<ThirdGjOrgAuditLog>((Page<ThirdGjOrgAuditLog>) this.baseMapper.selectList(wrapper), param);

	}

	@Override
	public ThirdGjOrgAuditLog addSupplyAuditLog(ThirdGjCheckInfo checkInfo, GjOrgWarningCheckParam param) {
		ThirdGjOrgAuditLog entity = new ThirdGjOrgAuditLog();

		// businessId holds the check info id, which is how the supply reads in this class find
		// these rows again.
		entity.setBusinessId(checkInfo.getId());
		entity.setType(ThirdGjOrgAuditLogTypeEnum.check_info_supply_opt.getValue());
		entity.setUnitName(checkInfo.getUnitName());
		entity.setOptPeople(param.getOptName());
		entity.setOptDesc(param.getReason());
		entity.setCreateBy(param.getLoginUserId());
		entity.setCreateDate(new Date());

		// 添加操作值，及操作名
		if (checkInfo.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.UNAUDITED.getValue()) {
			// An UNAUDITED state records opt_1, the value getSupplyReasonByCheckInfoId later
			// searches for to recover this reason.
			entity.setOptValue(ThirdGjOrgAuditOptEnum.check_info_supply_opt_1.getOptValue());
			entity.setOpt(ThirdGjOrgAuditOptEnum.check_info_supply_opt_1.getOptName());
		} else if (checkInfo.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.PASSED.getValue()) {
			entity.setOptValue(ThirdGjOrgAuditOptEnum.check_info_supply_opt_2.getOptValue());
			entity.setOpt(ThirdGjOrgAuditOptEnum.check_info_supply_opt_2.getOptName());
		} else if (checkInfo.getSupplyAuditState() == GjCheckInfoSupplyAuditStateEnum.RETURNED.getValue()) {
			entity.setOptValue(ThirdGjOrgAuditOptEnum.check_info_supply_opt_3.getOptValue());
			entity.setOpt(ThirdGjOrgAuditOptEnum.check_info_supply_opt_3.getOptName());
		}

		// The row is saved even when the supply audit state matched none of the three branches,
		// and in that case its operation value and name stay unset.
		save(entity);

		return entity;
	}

	@Override
	public String getSupplyReasonByCheckInfoId(Long checkInfoId) {

		LambdaQueryWrapper<ThirdGjOrgAuditLog> wrapper = Wrappers.lambdaQuery(ThirdGjOrgAuditLog.class);
		// Picks the newest valid supply log with the opt_1 value, which addSupplyAuditLog writes
		// while the check info is UNAUDITED. Its description is returned as the supply reason, or
		// null if no such row exists; checkInfoId is not null-checked.
		wrapper.eq(ThirdGjOrgAuditLog::getBusinessId, checkInfoId).eq(ThirdGjOrgAuditLog::getType, ThirdGjOrgAuditLogTypeEnum.check_info_supply_opt.getValue())
				.eq(ThirdGjOrgAuditLog::getOptValue, ThirdGjOrgAuditOptEnum.check_info_supply_opt_1.getOptValue()).eq(ThirdGjOrgAuditLog::getIsValid, Constant.ACTIVE_YES)
				.orderByDesc(ThirdGjOrgAuditLog::getCreateDate).last("limit 1");
		ThirdGjOrgAuditLog rst = this.getOne(wrapper);

		if (rst != null) {
			return rst.getOptDesc();
		}

		return null;
	}

}
