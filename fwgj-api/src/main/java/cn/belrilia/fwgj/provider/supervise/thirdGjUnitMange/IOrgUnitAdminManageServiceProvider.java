/*
 * Declares admin queries over the units that service organizations serve, grouped into area
 * statistics, contract-management lists and per-unit service details. The four contract-management
 * lists and the tab statistics all take JurisdictionalUnitListParam, so one filter can fill every
 * tab and its counts. Area statistics come both as a list and as one total of the same
 * UnitServiceAreaStatisticsAdminVo type, each from its own parameter type.
 * getOneUnitServiceStatistics and getServiceRecordList serve the same dialog, each with its own
 * parameter type.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjUnitMange;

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

import java.util.List;

/**
 * Every method takes a parameter object except getCheckInfoYears, which takes a bare company id
 * and returns the years as Long values.
 */
public interface IOrgUnitAdminManageServiceProvider {
    /**
     * 综合保安服务机构单位服务统计
     * @param param
     * @return
     */
    List<UnitServiceAreaStatisticsAdminVo> getUnitServiceAreaStatisticsList(UnitServcieAreaStatisticsListParam param);

    /**
     * 综合保安服务机构单位服务区域统计
     * @param param
     * @return
     */
    UnitServiceAreaStatisticsAdminVo getUnitServiceAreaStatisticsTotal(UnitServcieAreaStatisticsTotalParam param);
    /**
     * 签订合同管理 - 辖区单位
     * @param param
     * @return
     */
    JqGridData<JurisdictionalUnitListAdminVo> getJurisdictionalUnitList(JurisdictionalUnitListParam param);

    /**
     * 签订合同管理 - 已签约单位
     * @param param
     * @return
     */
    JqGridData<JurisdictionalUnitListAdminVo> getHasOnceSignedUnitList(JurisdictionalUnitListParam param);

    /**
     * 签订合同管理 - 签约申请
     * @param param
     * @return
     */
    JqGridData<JurisdictionalUnitListAdminVo> getSigningApplicationUnitList(JurisdictionalUnitListParam param);

    /**
     * 签订合同管理 - 单位服务统计列表 - 弹框
     * @param param
     * @return
     */
    OnUnitServiceStatisticsAdminVo getOneUnitServiceStatistics(OnUnitServiceStatisticsParam param);

    /**
     * 签订合同管理 - 单位服务统计列表 - 弹框 - 服务记录列表
     * @param param
     * @return
     */
    List<OneUnitServiceRecordListAdminVo> getServiceRecordList(OneUnitServiceRecordListParam param);

    /**
     * 获取当前判断有消防设施检查记录的年份列表
     * @param companyId
     * @return
     */
    List<Long> getCheckInfoYears(Long companyId);

    /**
     * 签订合同管理 - 解约申请
     * @param param
     * @return
     */
    JqGridData<JurisdictionalUnitListAdminVo> getTerminationApplicationUnitList(JurisdictionalUnitListParam param);

    /**
     * 签订合同管理 - 辖区单位tab统计列表
     * @param param
     * @return
     */
    JurisdictionalUnitTabStatisticsAdminVo getJurisdictionalUnitTabStatistics(JurisdictionalUnitListParam param);

    /**
     * Returns nothing; getIdentificationRecord below takes the same UnitServiceIdentificationParam
     * type.
     */
    void identify(UnitServiceIdentificationParam identificationParam);

    /**
     * Pages are JqGridData of ThirdGjOrgAuditLog, the same audit log entity another provider
     * returns for audit and cancellation notes.
     */
    JqGridData<ThirdGjOrgAuditLog> getIdentificationRecord(UnitServiceIdentificationParam identificationParam);
}
