/*
 * Declares the admin-side operations on managed organisations. They cover area-level statistics
 * and selectable area lists, service-company listings with their sign-up years, and a
 * single-organisation summary. They also cover the review flows for organisation audit, added
 * information and restart requests. Each review flow pairs a paged list with a per-status count
 * list for its tabs. Added-information and restart reviews also have a void batch action, next to
 * a void change of electronic-signing status. Paged reads return JqGridData, and the other reads
 * return plain lists or one view object.
 */
package cn.belrilia.fwgj.manage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.admin.AddedInfoReviewBatchParam;
import cn.belrilia.fwgj.model.param.admin.AuditRestartInfoBatchParam;
import cn.belrilia.fwgj.model.param.admin.ChangeSigningStatusParam;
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

/**
 * Every method takes exactly one request object, so a new filter is added as a field on that
 * object and the signature stays the same. The audit and status-change actions return nothing, so
 * a caller that needs the updated state re-reads the matching paged list or tab counts. The two
 * area-list methods share GjOrgListAdminParam and GjOrgListAdminVo and differ only in scope: areas
 * below the current one versus all areas.
 */
public interface IOrgGjInfoAdminManageService {

    /**
     * 查询当前区域下属各区域的企业数量和巡查完成率：企业包含FWGJ和未接入两部分
     * 第一级 10位0，第二级 中间6位有值 8，第三级最后6位有值  11
     *
     * @param queryParam 查询请求参数
     * @return JqGridData<OrgGjListAdminVo> 返回统计列表
     */


    JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam queryParam);


    /**
     * 查询当前区域安全管理状况的统计情况
     *
     * @param queryParam 查询请求参数
     * @return OrgGjAdminVo 返回统计信息
     */
    OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam queryParam);


    /**
     * 获取服务管理企业列表
     *
     * @param request 查询参数
     * @return JqGridData<OrgGjServiceListAdminVo>
     */
    JqGridData<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam request);

    /**
     * 获取第一个服务企业的签约日期年份
     * @param request 参数
     * @return List<Integer>
     */
    List<Integer> getGjServiceYearList(GjServiceYearListParam request);

    /**
     * 获取当前区域下的四级\五级区域列表，包含有无企业部分
     *
     * @param request 0为建筑业，1 安全服务机构
     * @return List<GjOrgListAdminVo>
     */
    List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam request);


    /**
     * 获取所有的区域列表
     *
     * @param request 0为建筑业，1 安全服务机构
     * @return List<GjOrgListAdminVo>
     */
    List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam request);

    /**
     * 获取待审核合务公告(审核状态不存在4简单审核)列表（分页）, 带统计信息，直接返回
     *
     * @return
     */
    JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditList(OrgAuditListParam param);

    /**
     * 获取企业审核各个审核状态的统计信息
     *
     * @return
     */
    List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatistics(OrgAuditTabStatisticsParam param);

    /**
     * 获取新增信息待审核企业列表（分页） 条件： 审核状态=4简单审核 FWGJ只统计电子签约的企业，共享的不统计
     *
     * @return
     */
    JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param);

    /**
     * 获取新增信息待审核列表(审核状态为4简单审核)-机构端，带统计信息，直接返回
     *
     * @param param
     * @return List<OrgGjAddedAuditTabStatisticsAdminVo>
     */
    List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param);

    /**
     * ADMIN添加信息企业审核
     *
     * @param param 添加信息审核请求参数
     */
    void auditAddedInfoReview(AddedInfoReviewBatchParam param);

    /**
     * 修改电子签约状态
     *
     * @param param 修改电子签约状态请求参数
     */
    void changeSigningStatus(ChangeSigningStatusParam param);

    /**
     * 获取停工企业列表
     *
     * @return JqGridData<OrgGjForbiddenListAdminVo>
     */
    JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param);

    /**
     * 获取重开审核列表（分页）
     *
     * @return JqGridData<OrgGjAuditAgainListAdminVo>
     */
    JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam param);

    /**
     * 获取重开审核各个审核状态的统计个数
     *
     * @return
     */
    List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatistics(OrgGjAuditAgainTabStatisticsParam param);

    /**
     * 安全中心停复工管理重开审核企业
     *
     * @param request param 重开审核请求参数
     */
    void auditRestartInfo(AuditRestartInfoBatchParam request);

    /**
     * 获取单个机构信息
     *
     * @param oneOrgStatisticsRequest param
     * @return 机构信息
     */
    OneOrgStatisticsVo getOneOrgStatistics(OneOrgStatisticsParam oneOrgStatisticsRequest);
}
