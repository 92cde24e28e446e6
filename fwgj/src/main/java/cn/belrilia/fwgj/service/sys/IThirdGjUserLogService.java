package cn.belrilia.fwgj.service.sys;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.sys.ThirdGjUserLog;
import cn.belrilia.fwgj.model.param.admin.GjOrgListAdminParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;
import cn.belrilia.fwgj.model.vo.third.GjUserForbiddenStateStatistics;
import cn.belrilia.fwgj.model.vo.third.GjUserStateStatistics;

import java.util.List;

/**
 * <p>
 * 用户与机构关系表(包括涉外人员审核日志) 服务类
 * </p>
 *
 */
public interface IThirdGjUserLogService extends IService<ThirdGjUserLog> {

    /**
     * 批量更新状态
     *
     * @param ids
     * @param state
     * @param remark
     */
    void updateStateBatchByIds(List<Long> ids, Integer state, String remark);

    List<GjOrgListAdminVo> getGjOrgList(Long gjUserId);

    /**
     * 根据管家用户id获取其所属机构的名称（多个用“，”连接）
     * @param gjUserId 管家用户id
     * @return
     */
    String getOrgNames(Long gjUserId);

    /**
     * 用户所属机构
     * @param param
     * @return
     */
    List<GjOrgListAdminVo> getGjOrgSelectListForAdmin(GjOrgListAdminParam param);

    /**
     * admin用户所属机构
     */
    List<GjOrgListAdminVo> getOrgOptListForAdmin(GjOrgListAdminParam param);

    ThirdGjUserLog getGjUserLog(Long gjUserId, Long orgId);

    /**
     * 验证登录用户是否能查看用户所属机构的信息
     */
    boolean checkGjUserLog(Long id, Long orgId);

    /**
     * 验证admin用户是否能查看
     * @param idList 用户机构关系id集合
     * @param orgId  机构id
     * @return
     */
    boolean checkGjUserLog(List<Long> idList, Long orgId);

    /**
     * 判断人员是否为当前机构下的人员（包括审核通过/待审中/审核未通过）
     * @param gjUserId
     * @param orgId
     * @return
     */
    boolean checkGjUser(Long gjUserId, Long orgId);

    List<ThirdGjUserLog> getByGjUserIdAndOrgIds(Long gjUserId, List<Long> orgIds);

    List<ThirdGjUserLog> getThirdGjUserLogList(Long orgId);

    /**
     * 根据机构id查询机构总人数
     *
     * @param organizationId
     * @return
     */
    int getGjUserNumByOrgId(Long organizationId);

    /**
     * 根据组织机构id获取对应的涉外用户的各种状态统计
     *
     * @param orgId
     * @return
     */
    GjUserStateStatistics getGjUserStateStatistics(Long orgId);

    /**
     * 根据机构ID查询对应机构下涉外人员的各种状态人数统计
     * @param orgId
     * @return
     */
    GjUserForbiddenStateStatistics getGjUserForbiddenStateStatistics(Long orgId);

    void updateState1(Long orgId);
}
