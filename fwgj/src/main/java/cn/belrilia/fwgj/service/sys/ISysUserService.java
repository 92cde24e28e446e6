package cn.belrilia.fwgj.service.sys;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.sys.SysUser;

/**
 * <p>
 * 用户表 服务类
 * </p>
 *
 */
public interface ISysUserService extends IService<SysUser> {

    /**
     * 校验用户名是否已经存在
     * @param username
     * @return
     */
    Boolean haveThisUserName(String username);

    Boolean checkEmail(String email, Long userId);

    /**
     * 注册 分权限信息
     * @param sysUser
     * @return
     */
    SysUser register(SysUser sysUser);

    /**
     * 根据机构名称及cid获取管理员用户对象
     * @param cid
     * @param orgName
     * @return
     */
    SysUser getOrgAdminUser(Long cid, String orgName);
}
