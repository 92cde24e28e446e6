package cn.belrilia.fwgj.provider.third;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerChooseCompanyVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Customer records of service companies. addGjOrgCustomer and submitGjOrgCustomer take the same
 * GjOrgCustomerAddParam and both return a Long; the first keeps a draft and the second submits.
 * getGjOrgCustomer is the read-only view reached from the reapply button. getLastGjOrgCustomer is
 * the editable one reached from the revise button, and it is keyed by org and company rather than
 * by record id. getGjOrjCompanyAreaList is deprecated. getSignedEnterpriseIdList returns a
 * Map<Long, Long>, not a list, despite its name.
 */
public interface IThirdGjOrgCustomerProviderService {

    /**
     * 获取客户检查统计
     *
     * @param sup_org_id
     * @return
     */
    GjOrgCheckStatisticVo getGjOrjCheckStatistic(Long sup_org_id);

    /**
     * 获取客户区域检查统计
     *
     * @param sup_org_id
     * @return
     */
    @Deprecated
    List<GjOrgCompanyAreaVo> getGjOrjCompanyAreaList(Long sup_org_id);

    /**
     * 查询已签约企业
     *
     * @param param
     * @return
     */
    JqGridData<GjOrgCompanyListVo> getGjOrgCompanyList(GjOrgCompanyQueryParam param);

    /**
     * 企业数量统计
     *
     * @param customerId
     * @return
     */
    GjOrgCustomerStatisticVo getGjOrjCustomerStatistic(Long customerId);

    /**
     * 获得客户（保安服务公司）审核记录 从新申请按钮进入,只读
     *
     * @param id
     * @return
     */
    GjOrgCustomerVo getGjOrgCustomer(Long id);

    /**
     * 获得保安服务公司审核记录 从修订表单按钮进入，编辑
     *
     * @param sup_org_id
     * @return
     */
    GjOrgCustomerVo getLastGjOrgCustomer(Long sup_org_id, Long sup_company_id);

    /**
     * 保存保安服务公司信息（草稿）
     *
     * @param param
     * @return
     */
    Long addGjOrgCustomer(GjOrgCustomerAddParam param);

    /**
     * 提交保安服务公司信息
     *
     * @param param
     * @return
     */
    Long submitGjOrgCustomer(GjOrgCustomerAddParam param);

    /**
     * 解约保安服务公司
     *
     * @param id
     * @param cancelReason
     * @param orgName
     */
    void cancelGjOrgCustomer(Long id, String cancelReason, String orgName);

    /**
     * 校验保安服务公司权限
     *
     * @param customerId
     * @param orgId
     * @return
     */
    boolean checkPermission(Long customerId, Long orgId);

    /**
     * 获得保安客户记录
     *
     * @param cid
     * @param orgId
     * @return
     */
    boolean checkContinueGjOrgCustomer(Long cid, Long orgId);

    /**
     * 签约保安签约使用，检索所有的企业，并告知记录的状态
     *
     * @param sup_org_id 机构id
     * @param keyword    关键字
     * @return 签约结果
     */
    List<GjOrgCustomerChooseCompanyVo> searchCompanyWithGjOrg(Long sup_org_id, String keyword);

    /**
     * 获取保安服务客户签约记录列表 与企业管家一样的算法，在签约状态为快过期时，解约或者续签，去掉其他按钮
     *
     * @param param 获取机构签约列表
     * @return 返回列表
     */
    JqGridData<GjOrgSignCompHistoryVo> listCustomerHistoryForOrj(CompanyCustomerSearchParam param);

    /**
     * 批量处理服务记录中签约状态的图标
     * 注意 这里使用的是企业id而不是企业客户id
     *
     * @param companyId 企业id
     * @param localDate 日期
     */
    void searchAndUpdateCustomerAboutRange(Long companyId, LocalDate localDate);

    /**
     * 查询多个企业是否有保安公司管家签约并且在合同期之内
     *
     * @param companyIds
     * @return
     */
    Map<Long, Long> getSignedEnterpriseIdList(List<Long> companyIds);

}
