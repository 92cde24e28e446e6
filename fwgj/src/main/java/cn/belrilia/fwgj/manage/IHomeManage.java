package cn.belrilia.fwgj.manage;

import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;

import java.util.List;

/**
 * Home page queries. getOrgList is keyed by the gj user id, getHomeData by the logged-in org id.
 */
public interface IHomeManage {


    /**
     * 获取区域 单位管理 数量+统计数据
     *
     * @param gjUserId 管家用户id
     * @return List<GjOrgListAdminVo>
     */
    List<GjOrgListAdminVo> getOrgList(Long gjUserId);


    /**
     * 首页数据统计
     *
     * @param orgId 机构id
     * @return HomeData
     */
    HomeData getHomeData(Long orgId);
}
