/*
 * Serves admin views of units as a Dubbo service: area statistics and their totals, paged unit
 * lists for several signing states, tab statistics, one unit's service statistics and records, the
 * years that have check records, and service identification with its history. Every method passes
 * its argument straight to one of two injected services and returns that service's result
 * unchanged. Unit lists and statistics go to the org-customer service. Service records, check
 * years and identification go to the check-info service. Nothing here keeps state or needs a call
 * order.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjUntiManage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.JurisdictionalUnitListParam;
import cn.belrilia.fwgj.model.param.admin.OnUnitServiceStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OneUnitServiceRecordListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsTotalParam;
import cn.belrilia.fwgj.model.param.admin.UnitServiceIdentificationParam;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OnUnitServiceStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OneUnitServiceRecordListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.UnitServiceAreaStatisticsAdminVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjUnitMange.IOrgUnitAdminManageServiceProvider;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;

import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Autowired;

@DubboService
public class OrgUnitAdminManageServiceProviderImpl implements IOrgUnitAdminManageServiceProvider {

    /**
     * Backs every unit-list and statistics method in this class.
     */
    @Autowired
    private IThirdGjOrgCustomerService thirdGjOrgCustomerService;
    /**
     * Backs the service-record, check-year and identification methods.
     */
    @Autowired
    private IThirdGjCheckInfoService thirdGjCheckInfoService;

    @Override
    public List<UnitServiceAreaStatisticsAdminVo> getUnitServiceAreaStatisticsList(UnitServcieAreaStatisticsListParam param) {
        return thirdGjOrgCustomerService.getUnitServiceAreaStatisticsListForAdmin(param);
    }

    @Override
    public UnitServiceAreaStatisticsAdminVo getUnitServiceAreaStatisticsTotal(UnitServcieAreaStatisticsTotalParam param) {
        return thirdGjOrgCustomerService.getUnitServiceAreaStatisticsTotalForAdmin(param);
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getJurisdictionalUnitList(JurisdictionalUnitListParam param) {
        // Despite the method name, the call made here is the signed-unit list.
        return thirdGjOrgCustomerService.getSignedUnitListForAdmin(param);
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getHasOnceSignedUnitList(JurisdictionalUnitListParam param) {
        return thirdGjOrgCustomerService.getHasOnceSignedUnitListForAdmin(param);
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getSigningApplicationUnitList(JurisdictionalUnitListParam param) {
        return thirdGjOrgCustomerService.getSigningApplicationUnitListForAdmin(param);
    }

    @Override
    public OnUnitServiceStatisticsAdminVo getOneUnitServiceStatistics(OnUnitServiceStatisticsParam param) {
        return thirdGjOrgCustomerService.getOneUnitServiceStatisticsForAdmin(param);
    }

    @Override
    public List<OneUnitServiceRecordListAdminVo> getServiceRecordList(OneUnitServiceRecordListParam param) {
        return thirdGjCheckInfoService.getServiceRecordList(param);
    }

    /**
     * The years are keyed by the unit's cid and returned as Long values.
     */
    @Override
    public List<Long> getCheckInfoYears(Long cid) {
        return thirdGjCheckInfoService.getCheckInfoYears(cid);
    }

    @Override
    public JqGridData<JurisdictionalUnitListAdminVo> getTerminationApplicationUnitList(JurisdictionalUnitListParam param) {
        return thirdGjOrgCustomerService.getTerminationApplicationUnitListForAdmin(param);
    }

    /**
     * Takes the same parameter type as the four unit-list methods, so one filter object can serve
     * both the lists and these statistics.
     */
    @Override
    public JurisdictionalUnitTabStatisticsAdminVo getJurisdictionalUnitTabStatistics(JurisdictionalUnitListParam param) {
        return thirdGjOrgCustomerService.getJurisdictionalUnitTabStatistics(param);
    }

    @Override
    public void identify(UnitServiceIdentificationParam param) {
        // Returns nothing, so the outcome reaches the caller only through an exception from the
        // service or a later getIdentificationRecord call.
        thirdGjCheckInfoService.identifyByAdmin(param);
    }

    @Override
    public JqGridData<ThirdGjOrgAuditLog> getIdentificationRecord(UnitServiceIdentificationParam param) {
        return thirdGjCheckInfoService.getIdentificationRecord(param);
    }
}
