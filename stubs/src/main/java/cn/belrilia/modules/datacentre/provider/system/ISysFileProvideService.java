// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.system;

import java.util.List;

import cn.belrilia.modules.datacentre.model.system.SysFileModel;

/**
 * 系统附件（远程服务）
 */
public interface ISysFileProvideService {

    /** 保存附件记录，返回带 id 的记录 */
    SysFileModel addSysFile(SysFileModel file, Long userId);

    /** 按文件 hash 查已有附件；不存在返回 null */
    SysFileModel getFileByHash(String hash);

    /** 按逗号分隔的 id 查附件 */
    List<SysFileModel> getListByIds(String ids);

    /** 附件地址 */
    String getFileUrl(Long fileId);
}
