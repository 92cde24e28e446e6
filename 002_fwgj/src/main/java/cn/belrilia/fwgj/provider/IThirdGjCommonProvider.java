package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgAuditLogQueryParam;

import java.util.List;

/**
 * Audit log lookups: a plain list by unit and user type, or a JqGrid page driven by the query
 * param.
 */
public interface IThirdGjCommonProvider {

	List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long unitId, Integer userType);

	JqGridData<ThirdGjOrgAuditLog> getGjOrgAuditLogListData(GjOrgAuditLogQueryParam queryParam);
}
