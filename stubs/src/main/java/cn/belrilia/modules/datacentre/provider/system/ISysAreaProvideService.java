// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.system;

import java.util.List;

import cn.belrilia.modules.platform.model.AreaModel;
import cn.belrilia.modules.platform.model.v3.sysArea.SysAreaV3OneVo;

/**
 * 行政区划（远程服务）
 */
public interface ISysAreaProvideService {

    /** 区域及其各级上级；不存在返回 null */
    AreaModel getAreaById(Long areaId);

    /** 区域（v3）；不存在返回 null */
    SysAreaV3OneVo getAreaByIdV3(Long areaId);

    /** 按名称查区域；不存在返回 null */
    AreaModel getAreaByName(String name);

    /** 下级区域（parentId 0 为顶级）；level 为 null 时不按级别过滤 */
    List<AreaModel> getChildByParentId(Long parentId, Integer level);

    /** 区域全称，各级名称以 separator 连接 */
    String getFullAreaName(Long areaId, String separator);
}
