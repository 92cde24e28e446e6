/*
 * Admin-side contract for managing organizations: statistics pages, service lists, option lists,
 * three audit queues and the audit log. Each query takes its own param type and returns a JqGrid
 * page, a plain list or one vo. The added-info and audit-again queues each pair a JqGrid list with
 * a List of tab statistics vos from a separate param, plus a void action taking a batch param.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjManage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.AddedInfoReviewBatchParam;
import cn.belrilia.fwgj.model.param.admin.AuditRestartInfoBatchParam;
import cn.belrilia.fwgj.model.param.admin.ChangeSigningStatusParam;
import cn.belrilia.fwgj.model.param.admin.GjAuditLogListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgListAdminParam;
import cn.belrilia.fwgj.model.param.admin.GjServiceYearListParam;
import cn.belrilia.fwgj.model.param.admin.OneOrgStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedInfoAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjForbiddenListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjServiceListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OneOrgStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditStatisticsListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAddedAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjForbiddenListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjServiceListAdminVo;

import java.util.List;

public interface IOrgGjInfoAdminManageServiceProvider {

	/**
	 * Pairs with getOneOrgGJInfoStatisticsForAdmin: this gives a paged list of organizations, and
	 * that gives one organization's statistics from its own param.
	 */
	JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam queryParam);

	OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam queryParam);

	JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam queryParam);

	List<Integer> getGjServiceYearList(GjServiceYearListParam queryParam);

	List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam queryParam);

	/**
	 * Takes the same GjOrgListAdminParam and returns the same vo list as
	 * getGjOrgSelectListForAdmin, so one param object serves both option lists.
	 */
	List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam queryParam);

	JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditList(OrgAuditListParam queryParam);

	/**
	 * Tab statistics come from a separate call and param type, so the getOrgAuditList page and its
	 * tab counts are fetched independently.
	 */
	List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatistics(OrgAuditTabStatisticsParam queryParam);

	JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam queryParam);

	List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam queryParam);

	/**
	 * Batch action for the added-info queue. It returns void, so any change shows only through
	 * later list and tab statistics queries.
	 */
	void auditAddedInfoReview(AddedInfoReviewBatchParam auditParam);

	void changeSigningStatus(ChangeSigningStatusParam statusParam);

	JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam queryParam);

	JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam queryParam);

	List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatistics(OrgGjAuditAgainTabStatisticsParam queryParam);

	/**
	 * Batch action for the audit-again queue, mirroring auditAddedInfoReview with its own batch
	 * param type.
	 */
	void auditRestartInfo(AuditRestartInfoBatchParam auditParam);

	OneOrgStatisticsVo getOneOrgStatistics(OneOrgStatisticsParam queryParam);

	/**
	 * Returns raw ThirdGjOrgAuditLog entities rather than a vo, the same row type as the audit log
	 * methods of the customer and common providers.
	 */
	JqGridData<ThirdGjOrgAuditLog> getGjAuditLogList(GjAuditLogListParam queryParam);
}
