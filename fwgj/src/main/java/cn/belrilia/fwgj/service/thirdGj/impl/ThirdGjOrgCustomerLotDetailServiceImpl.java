/*
 * Serves the per-batch signing detail rows of organisation customers, keyed by batch id. Deleting
 * by batch and the paged selected-detail search go to custom mapper queries. getListByLotId builds
 * its own query for the valid rows of one batch.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgCustomerLotDetailMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotDetailService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构客户在指定批次下的签约信息 服务实现类
 * </p>
 */
@Service
public class ThirdGjOrgCustomerLotDetailServiceImpl extends ServiceImpl<ThirdGjOrgCustomerLotDetailMapper, ThirdGjOrgCustomerLotDetail> implements IThirdGjOrgCustomerLotDetailService {

	/**
	 * 根据批次ID批量删除
	 * 
	 * @param lotId
	 */
	@Override
	public void removeByLotId(Long lotId) {
		// There is no null check on lotId, and whether rows are deleted or only flagged is decided
		// by the mapper query.
		this.baseMapper.removeByLotId(lotId);
	}

	@Override
	public List<ThirdGjOrgCustomerLotDetail> getListByLotId(Long lotId) {

		// A null batch id returns null rather than an empty list.
		if (lotId == null) {
			return null;
		}

		LambdaQueryWrapper<ThirdGjOrgCustomerLotDetail> wrapper = Wrappers.lambdaQuery(ThirdGjOrgCustomerLotDetail.class);
		// Only rows whose valid flag is ACTIVE_YES are returned, so flagged-off details of the
		// batch are skipped.
		wrapper.eq(ThirdGjOrgCustomerLotDetail::getLotId, lotId).eq(ThirdGjOrgCustomerLotDetail::getIsValid, Constant.ACTIVE_YES);

		return list(wrapper);
	}

	@Override
	public JqGridData<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam param) {
		// startPage binds to the next query on this thread, so the mapper call must follow it
		// directly for the cast to Page to hold.
		PageHelper.startPage(param.getPage(), param.getRows());
		return new JqGridData<ThirdGjOrgCustomerLotDetail>((Page<ThirdGjOrgCustomerLotDetail>) this.baseMapper.getSelectedLotDetailList(param), param);
	}

}
