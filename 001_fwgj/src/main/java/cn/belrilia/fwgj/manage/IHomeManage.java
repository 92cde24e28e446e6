package cn.belrilia.fwgj.manage;

import cn.belrilia.fwgj.model.vo.HomeData;
import cn.belrilia.fwgj.model.vo.admin.GjOrgListAdminVo;

import java.util.List;

/**
 * Home page queries. Both methods are keyed by a region passed as a Long orgId.
 */
public interface IHomeManage {


    /**
     * 获取区域 单位管理 数量+统计数据
     *
     * @param orgId 区域CODE
     * @return List<GjOrgListAdminVo>
     */
    List<GjOrgListAdminVo> getOrgList(Long orgId);


    /**
     * 首页数据统计
     *
     * @param orgId 区域CODE
     * @return HomeData
     */
    HomeData getHomeData(Long orgId);
}
