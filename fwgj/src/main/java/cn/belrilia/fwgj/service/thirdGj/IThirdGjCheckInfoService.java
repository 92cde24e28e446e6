package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.admin.GjServiceYearListParam;
import cn.belrilia.fwgj.model.param.admin.OneUnitServiceRecordListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjServiceListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServiceIdentificationParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.CheckNumVo;
import cn.belrilia.fwgj.model.vo.admin.OneUnitServiceRecordListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjServiceListAdminVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.fwgj.model.vo.third.GjUserStatisticsVo;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p>第三方机构检查信息表 服务类</p>
 *
 */
public interface IThirdGjCheckInfoService extends IService<ThirdGjCheckInfo> {
    /**
     * 获取检查结果统计数据
     *
     * @param cid        企业id
     * @param customerId 客户id
     * @return list
     */
    List<CheckNumVo> listCheckNum(Long cid, Long customerId);

    /**
     * 根据合同年、服务周期、客户id查询检查数量
     *
     * @param contractYear 合同年
     * @param cycle        服务周期
     * @param customerId   客户数id
     * @return number
     */
    Integer getCheckNumByCCC(Long customerId, Integer contractYear, Integer cycle);

    /**
     * 客户查询检查记录
     *
     * @param checkRecordParam 请求参数
     * @return list
     */
    List<CheckRecordVo> listCheckRecord(CheckRecordParam checkRecordParam);

    /**
     * 机构获取检查记录数据
     *
     * @param checkParam 请求参数
     * @return list
     */
    List<CheckRecordVo> listCheckRecordForOrj(CheckRecordParam checkParam);

    /**
     * 企业查询自身检查记录
     *
     * @param param 参数
     * @return list
     */
    JqGridData<CheckRecordVo> listCheckRecordForCompany(CheckRecordParam param);

    /**
     * 查询检查总数
     *
     * @param cid        企业id
     * @param customerId 客户id
     * @return 总数
     */
    Integer getCheckTotalNum(Long cid, Long customerId);

    /**
     * 根据客户id获取客户预警信息
     *
     * @param customerId 客户id
     * @return 客户预警信息
     */
    Integer getCustomerWarningStatusByCustomerId(Long customerId);

    /**
     * 根据 客户id，合同年和服务周期，得到检查数量
     *
     * @param customerId   客户id
     * @param contractYear 合同年
     * @param cycle        服务周期
     * @return 检查数量
     */
    Integer getCheckNumByCustomer(Long customerId, Integer contractYear, Integer cycle);

    /**
     * 根据定时任务或零点后网络连接自动创建检查信息
     *
     * @param customerId   客户id
     * @param contractYear 合同年
     * @param cycle        服务周期
     * @return 检查信息
     */
    ThirdGjCheckInfo getAutoCreateCheckByCustomer(Long customerId, Integer contractYear, Integer cycle);

    /**
     * 查询并更新检查异常情况
     *
     * @param checkId 检查id
     */
    void searchAndUpdateCheckInfoAboutState(Long checkId);

    /**
     * 获取或者添加最新的检查信息
     *
     * @param cid 企业id
     * @return 检查信息
     */
    ThirdGjCheckInfo getOrAddLastCheckWithAreaAndYear(Long cid);

    /**
     * 获取或者添加最新的检查信息
     *
     * @param cid 企业id
     * @return 检查信息
     */
    ThirdGjCheckInfo getLastCheckForApp(Long cid, ThirdGjOrgCustomer customer);

    /**
     * 获取地域下总的消防检查单位数目
     *
     * @param areaId 地域 ID
     * @param year   年份
     * @return 数量
     */
    int getCheckCompanyNum(Long areaId, Integer year);

    /**
     * 获取本年内还未检查的单位
     *
     * @param areaId 地域id
     * @param year   年份
     * @return 检查信息
     */
    int getUnCheckCompanyNum(Long areaId, Integer year);

    /**
     * 获取未检查的单位组中 areaId ----num
     *
     * @param areaId    地域ID
     * @param areaLevel 地域级别
     * @return 各个小区内未检查单位的数量
     */
    Map getUnCheckCompanyNumByAreaPid(Long areaId, Integer areaLevel);

    /**
     * 根据企业id获取最后一次检查日期
     *
     * @param cid 企业id
     * @return 日期
     */
    Date getLastCheckDateByCid(Long cid);

    /**
     * 管理端获取机构接受服务单位列表数据
     *
     * @param orgServiceListParam 请求参数
     * @return 列表数据
     */
    JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam orgServiceListParam);

    /**
     * 管理端获提供服务单位每次检查结果Grid数据
     *
     * @param checkQueryParam 参数
     * @return 列表数据
     */
    JqGridData<GjCheckListVo> getGjCheckListData(GjCheckQueryParam checkQueryParam);

    /**
     * 获取检查统计数据
     *
     * @param gjUserId 管家用户id
     * @param orgId    机构id
     * @return 统计实体
     */
    GjUserStatisticsVo getCheckStatistics(Long gjUserId, Long orgId);

    /**
     * 获取检查统计数据
     *
     * @param gjUserIdList 管家用户id 数组数据
     * @param orgId        机构id
     * @return 统计实体
     */
    List<GjUserStatisticsVo> getCheckStatistics(List<Long> gjUserIdList, Long orgId);

    /**
     * 管理端业务办理-服务人员服务记录年份下拉
     *
     * @param checkUserServiceYearListParam 服务人员参数
     * @return 年份列表
     */
    List<Integer> getGjServiceYearListForAdmin(GjServiceYearListParam checkUserServiceYearListParam);

    /**
     * 管理端业务办理-单位每个消防人员服务记录列表
     *
     * @param serviceRecordListParam 参数
     * @return 列表
     */
    List<OneUnitServiceRecordListAdminVo> getServiceRecordList(OneUnitServiceRecordListParam serviceRecordListParam);

    /**
     * 获取所有消防检查信息的年份
     *
     * @param cid 企业id
     * @return 年
     */
    List<Long> getCheckInfoYears(Long cid);

    /**
     * 修正服务单位的消防检查信息（管理端接口）
     *
     * @param adminParam 参数
     */
    void identifyByAdmin(UnitServiceIdentificationParam adminParam);

    /**
     * 单位服务确认记录
     *
     * @param confirmationParam 参数
     * @return grid
     */
    JqGridData<ThirdGjOrgAuditLog> getIdentificationRecord(UnitServiceIdentificationParam confirmationParam);


    /**
     * 第三方机构检查预警列表
     *
     * @param gjOrgWarningCheckParam 列表参数
     * @return 列表
     */
    JqGridData<GjOrgWarningCheckVo> listGjOrgWarningCheckForOrg(GjOrgWarningCheckParam gjOrgWarningCheckParam);

    /**
     * 区（县）级管理人员第三方机构检查预警列表
     *
     * @param gjOrgWarningCheckParam 列表参数
     * @return 列表
     */
    JqGridData<GjOrgWarningCheckVo> listWarningCheckForSup(GjOrgWarningCheckParam gjOrgWarningCheckParam);

    /**
     * 区级管理人员的检查信息页面的已补充用户列表
     *
     * @param param 查询参数
     * @return 列表数据
     */
    JqGridData<GjOrgWarningCheckVo> listSupplyCompletedForSup(GjOrgWarningCheckParam param);

    /**
     * 获取待审核企业补充信息列表
     *
     * @param gjOrgWarningCheckParam param
     * @return list
     */
    JqGridData<GjOrgWarningCheckVo> listUnauditedSupplyForSup(GjOrgWarningCheckParam gjOrgWarningCheckParam);

    /**
     * 处理区、县级补充信息中的消防检查状态
     *
     * @param param 查询参数
     * @return 检查信息
     */
    ThirdGjCheckInfo changeSupplyState(GjOrgWarningCheckParam param);

    /**
     * 根据用户生成的任务ID获取，检查信息Id
     *
     * @param source   来源
     * @param sourceId 任务ID
     * @return 检查ID
     */
    Long getCheckInfoBySourceId(String source, String sourceId);


    /**
     * 创建巡检信息，根据任务ID
     *
     * @param taskId 任务ID
     * @param date   日期，为空时取当前时间
     */
    public void createCheckForTask(Long taskId, LocalDate date);

}
