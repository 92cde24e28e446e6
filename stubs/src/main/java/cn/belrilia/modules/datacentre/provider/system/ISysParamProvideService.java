// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.system;

import java.util.List;

import cn.belrilia.modules.datacentre.model.system.SysParamModel;

/**
 * 系统参数（远程服务）
 */
public interface ISysParamProvideService {

    /** 某类参数列表（可修改的列表） */
    List<SysParamModel> getSysParamList(String paramType);
}
