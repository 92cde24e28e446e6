package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgAuditLogQueryParam;

import java.util.List;

/**
 * Audit log lookups: a plain list by business id and audit log type, or a JqGrid page driven by
 * the query param.
 */
public interface IThirdGjCommonProvider {

	List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type);

	JqGridData<ThirdGjOrgAuditLog> getGjOrgAuditLogListData(GjOrgAuditLogQueryParam queryParam);
}
