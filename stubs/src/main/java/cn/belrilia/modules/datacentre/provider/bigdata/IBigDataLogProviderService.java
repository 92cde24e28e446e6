// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.provider.bigdata;

import com.sx.log.enums.ActionTypeEnum;
import com.sx.log.enums.UserRoleEnum;

/**
 * 大数据门户使用日志（远程服务）
 */
public interface IBigDataLogProviderService {

    /**
     * @param actionId 功能ID（登录为空串）
     * @param areaCode 区域编码前 9 位
     * @param appCode  应用编码
     */
    void handleBigDataLog(ActionTypeEnum actionType, UserRoleEnum userRole, String actionId, Long userId, String areaCode, String appCode);
}
