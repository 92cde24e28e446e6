package cn.belrilia.fwgj.service.sys;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;

/**
 * <p>
 * 机构表 服务类
 * </p>
 *
 */
public interface IThirdOrganizationService extends IService<ThirdOrganization> {


    /**
     * 根据统一信用代码查询机构信息
     * @param unifiedSocialCreditCode
     * @return
     */
    ThirdOrganization getByCreditCode(String unifiedSocialCreditCode);
}
