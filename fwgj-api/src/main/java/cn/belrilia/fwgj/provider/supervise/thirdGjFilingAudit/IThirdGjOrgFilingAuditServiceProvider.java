package cn.belrilia.fwgj.provider.supervise.thirdGjFilingAudit;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;

import java.util.List;

/**
 * The statistics and list pages both take GjFilingAuditListParam, so a filter added to that param
 * is visible to both. The audit action uses its own GjFilingAuditParam.
 */
public interface IThirdGjOrgFilingAuditServiceProvider {

	/**
	 * 获取待审核列表及各标签页的统计数
	 *
	 * @param param 查询参数
	 */
	List<GjFilingAuditStatisticsVo> fwgjFilingAuditStatisticsPageData(GjFilingAuditListParam param);

	/**
	 * 获取待审核列表
	 *
	 * @param param 查询参数
	 * @return JqGrid数据
	 */
	JqGridData<GjFilingAuditVo> fwgjFilingAuditPageData(GjFilingAuditListParam param);

	/**
	 * 获取审核详情
	 *
	 * @param id Id
	 * @return 详情
	 */
	GjOrgFilingDetailVo getGjOrgFilingDetailVo(Long id);

	/**
	 * 获取工作人员列表
	 *
	 * @param orgId 机构id
	 * @param state 状态
	 * @return 列表
	 */
	List<ThirdGjUserVo> getGjUserList(Long orgId, Integer state);

	/**
	 * 审核
	 *
	 * @param auditParam 审核参数
	 */
	void fwgjFilingAudit(GjFilingAuditParam auditParam);
}
