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
	 * Maps a cid to a Long customer id, the same type every customerId parameter below takes.
	 */
	Long getCurCustomerIdByCid(Long cid);

	GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long customerId);

	List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long companyId);

	JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam queryParam);

	CompanyCustomerStatisticVo getCompanyCustomerStatistic(Long cid, Long companyId);

	String getCustomerUnsignMsg(Long companyId);

	GjOrgCustomerVo getGjOrgCustomer(Long customerId, Long companyId);

	/**
	 * Adding returns the new record's Long id. Cancelling takes the reason and the file ids each
	 * as one String.
	 */
	Long addGjOrgCustomer(GjOrgCustomerAddParam addParam);

	void cancelGjOrgCustomer(Long customerId, String cancelReason, String cancelFileIds);

	boolean checkPermission(Long customerId, Long companyId);

	/**
	 * Same signature as the common provider's audit log list, but keyed by customerId instead of
	 * unitId.
	 */
	List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long customerId, Integer userType);

	/**
	 * Three history views share CompanyCustomerHistoryListVo rows, so a change to that VO reaches
	 * all three.
	 */
	JqGridData<CompanyCustomerHistoryListVo> getGjOrgCustomerListData(GjOrgCustomerQueryParam queryParam);

	JqGridData<CompanyCustomerHistoryListVo> getSigningRecordsForOneUnit(GjOrgCustomerQueryParam queryParam);

	JqGridData<CompanyCustomerHistoryListVo> listCustomerHistoryForCompany(CompanyCustomerSearchParam param);

	GjOrgCustomerVo getLastGjOrgCustomer(Long userId, Long companyId);

	boolean checkContinueGjOrgCustomer(Long customerId, Long companyId);

}
