/*
 * Company-facing contract for inspection checks: a JqGrid page built from a query param, a record
 * page, and a summary and a reform list that are both keyed by checkId.
 */
package cn.belrilia.fwgj.provider.company;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;

import java.util.Date;
import java.util.List;

public interface IThirdGjCheckProviderToCompany {
	
	JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam param);

	/**
	 * Records are narrowed by cid, customerId and a start/end time window.
	 */
	JqGridData<CheckRecordVo> listCheckInfoForCompany(Long cid, Long customerId, Date startTime, Date endTime);

	CheckVo getCheckSummaryInfoForCompany(Long checkId);

	/**
	 * Takes the same checkId as the summary call but returns the reforms as a plain list, not a
	 * JqGrid page.
	 */
	List<ReformListVo> getCheckReformList(Long checkId);

}
