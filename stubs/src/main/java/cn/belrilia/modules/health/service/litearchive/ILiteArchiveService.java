// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.service.litearchive;

import cn.belrilia.modules.health.vo.litearchive.ZjArchiveCountView;

/**
 * 职业卫生档案（远程服务）
 */
public interface ILiteArchiveService {

    /** 企业本年度档案完成情况；无则返回 null */
    ZjArchiveCountView getZjArchiveCountViewByCid(Long cid);

    /** 企业上一年度档案完成情况；无则返回 null */
    ZjArchiveCountView getLastZjArchiveCountViewByCid(Long cid);
}
