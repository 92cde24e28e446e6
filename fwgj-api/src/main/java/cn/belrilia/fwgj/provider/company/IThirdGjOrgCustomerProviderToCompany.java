/*
 * Company-facing contract for third-party customers: lookups keyed by cid, orgId or customerId,
 * statistics, JqGrid pages of customer history, and adding or cancelling a customer record.
 * Several calls take the same pair of ids, customerId with companyId or orgId with cid. Callers
 * must pass each pair in that method's own order.
 */
package cn.belrilia.fwgj.provider.company;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerHistoryListVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;

import java.util.List;

/**
 * {ThirdGjOrgCustomer}Service接口
 */
public interface IThirdGjOrgCustomerProviderToCompany {

	/**
	 * Maps a cid to a single Long customer id, since the signature returns no list.
	 */
	Long getCurCustomerIdByCid(Long cid);

	GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long orgId);

	List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long orgId);

	JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam queryParam);

	CompanyCustomerStatisticVo getCompanyCustomerStatistic(Long customerId, Long cid);

	String getCustomerUnsignMsg(Long customerId);

	GjOrgCustomerVo getGjOrgCustomer(Long customerId, Long companyId);

	/**
	 * Adding returns the new record's Long id. Cancelling takes the reason and the company name
	 * each as one String.
	 */
	Long addGjOrgCustomer(GjOrgCustomerAddParam addParam);

	void cancelGjOrgCustomer(Long customerId, String cancelReason, String companyName);

	/**
	 * Takes the same customerId and companyId pair as getGjOrgCustomer, and answers with a plain
	 * boolean.
	 */
	boolean checkPermission(Long customerId, Long companyId);

	/**
	 * Same signature as the common provider's audit log list, keyed the same way by businessId and
	 * type.
	 */
	List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type);

	JqGridData<CompanyCustomerHistoryListVo> getGjOrgCustomerListData(GjOrgCustomerQueryParam queryParam);

	/**
	 * Uses the same param and row types as getGjOrgCustomerListData, and
	 * listCustomerHistoryForCompany returns the same row type, so all three pages yield the same
	 * history rows.
	 */
	JqGridData<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam queryParam);

	JqGridData<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam param);

	GjOrgCustomerVo getLastGjOrgCustomer(Long orgId, Long cid);

	/**
	 * Argument order is cid then orgId, the reverse of getLastGjOrgCustomer. Because both are
	 * Long, swapped arguments still compile.
	 */
	boolean checkContinueGjOrgCustomer(Long cid, Long orgId);

}
