/*
 * Declares the service contract for foreign-affairs personnel (涉外人员), inheriting the generic CRUD
 * of IService over ThirdGjUser. The methods fall into five groups: single-key lookups, duplicate
 * checks that return booleans, and paged queries returning JqGridData for the personnel list and
 * the admin audit and statistics pages. The other two groups are tab-header statistics returned as
 * plain lists, and password maintenance. Several checks come in pairs, one scoped by user id and
 * one by organization id. Password change is overloaded with and without the old password.
 */
package cn.belrilia.fwgj.service.sys;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.model.param.admin.OrgAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedAuditTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAddedInfoAuditListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjAuditAgainTabStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjForbiddenListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjStatisticsParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditStatisticsListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAddedAuditTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditAgainTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjAuditListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjForbiddenListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjListAdminVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;

import java.util.List;

/**
 * <p>
 * 涉外人员 服务类
 * </p>
 *
 */
public interface IThirdGjUserService extends IService<ThirdGjUser> {

    /**
     * The finders from here to getUserByIdcard each resolve one ThirdGjUser from a single key: id,
     * username, mobile number or ID card number.
     */
    ThirdGjUser getUserById(Long id);

    ThirdGjUser getUserByUsername(String username);

    ThirdGjUser getUserByMobile(String mobile);

    /**
     * List overload of getUserByMobile: it takes many mobile numbers and returns a list instead of
     * one entity, so numbers can be looked up in one batch.
     */
    List<ThirdGjUser> getUserByMobile(List<String> mobileList);

    ThirdGjUser getUserByIdcard(String idcard);

    /**
     * 根据 zlb 用户 id 获取用户
     *
     * @param id
     * @return
     */
    ThirdGjUser getUserByZlbUserId(String id);

    /**
     * Returns a primitive boolean, whereas ISysUserService.haveThisUserName returns a boxed
     * Boolean for its username check.
     */
    boolean isExistsUsername(String username);

    /**
     * Mobile number check paired with a user id; checkMobileWithOrgId below takes an organization
     * id in its place.
     */
    boolean checkMobile(String mobile, Long userId);

    boolean checkMobileWithOrgId(String mobile, Long orgId);

    /**
     * Same pairing for ID card numbers: this form takes a user id, and checkIdcardWithOrgId takes
     * an organization id.
     */
    boolean checkIdcard(String idcard, Long userId);

    boolean checkIdcardWithOrgId(String idcard, Long orgId);

    /**
     * Filtered personnel list wrapped in JqGridData, the same grid result type the admin list
     * queries below return.
     */
    JqGridData<ThirdGjUserVo> getGjUserListData(GjUserQueryParam gjUserQueryParam);

    /**
     * 涉外用户绑定 zlb 用户 id
     *
     * @param id
     * @param zlbUserId
     */
    void bindZlbUserId(Long id, String zlbUserId);

    /**
     * 管理平台机构审核日志统计列表
     * @param param
     * @return
     */
    JqGridData<OrgAuditStatisticsListAdminVo> getOrgAuditListForAdmin(OrgAuditListParam param);

    /**
     * 机构审核频次的tab页统计
     * @param param
     * @return
     */
    List<OrgAuditTabStatisticsAdminVo> getOrgAuditTabStatisticsForAdmin(OrgAuditTabStatisticsParam param);

    /**
     * 管理平台机构涉外管理频次统计列表页
     * @return
     */
    JqGridData<OrgGjListAdminVo> getOrgGJStatisticsListForAdmin(OrgGjStatisticsListParam param);

    /**
     * 查询单个机构下的启用、新增待审、禁用、停用人数
     * @param param
     * @return
     */
    OrgGjAdminVo getOneOrgGJInfoStatisticsForAdmin(OrgGjStatisticsParam param);

    /**
     * 查询单个机构的待审核或禁用状态的人员信息（新增待审核、禁用审核、再核查管理）
     * @param orgId
     * @param state
     * @return
     */
    List<ThirdGjUserVo> getOrgGJInfoList(Long orgId, Integer state);

    /**
     * 机构涉外人员管理新增审核列表查询
     * @param param
     * @return
     */
    JqGridData<OrgGjAuditListAdminVo> getOrgGjAddedInfoAuditListForAdmin(OrgGjAddedInfoAuditListParam param);

    /**
     * 机构涉外人员管理新增审核列表页tab顶部统计
     * @param param
     * @return
     */
    List<OrgGjAddedAuditTabStatisticsAdminVo> getOrgGjAddedAuditTabStatistics(OrgGjAddedAuditTabStatisticsParam param);

    /**
     * 机构涉外人员管理禁用审核
     * @param param
     * @return
     */
    JqGridData<OrgGjForbiddenListAdminVo> getOrgGjForbiddenListForAdmin(OrgGjForbiddenListParam param);

    /**
     * 机构涉外人员管理再核查审核列表查询
     * @param param
     * @return
     */
    JqGridData<OrgGjAuditAgainListAdminVo> getOrgGjAuditAgainList(OrgGjAuditAgainListParam param);

    /**
     * 机构涉外人员管理再核查审核列表页tab顶部统计
     * @param param
     * @return
     */
    List<OrgGjAuditAgainTabStatisticsAdminVo> getOrgGjAuditAgainTabStatisticsForAdmin(OrgGjAuditAgainTabStatisticsParam param);

    /**
     * 修改密码
     *
     * @param userId      用户id
     * @param newPassword 新密码
     */
    void modifyPassword(Long userId, String newPassword);

    /**
     * 修改密码
     *
     * @param userId      用户id
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    void modifyPassword(Long userId, String oldPassword, String newPassword);

    /**
     * 密码重置为默认密码
     *
     * @param gjUserId 用户id
     */
    void resetPassword(Long gjUserId);
}
