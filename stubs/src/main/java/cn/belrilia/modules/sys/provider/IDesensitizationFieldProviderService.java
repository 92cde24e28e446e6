// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.sys.provider;

import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordListParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordVo;
import com.github.pagehelper.PageInfo;

/**
 * 敏感信息查看（远程服务）
 */
public interface IDesensitizationFieldProviderService {

    /** 记录 id 的敏感字段 param.code 的明文，并记录本次查看 */
    String executeQuery(Long id, DesensitizationShowClickRecordParam param);

    /** 查看记录分页 */
    PageInfo<DesensitizationShowClickRecordVo> selectRecordLogList(DesensitizationShowClickRecordListParam param);
}
