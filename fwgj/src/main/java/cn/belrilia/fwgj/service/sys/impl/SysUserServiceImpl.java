/*
 * Implements user lookups and registration on the MyBatis-Plus base mapper for SysUser. Every
 * query filters on isValid equal to Global.TRUE, so rows not marked valid are invisible to these
 * checks. register fills in defaults plus a salted hash of the configured initial password from
 * setInitPassword, then saves the entity.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.hutool.http.HtmlUtil;
import cn.belrilia.common.config.Global;
import cn.belrilia.common.util.Digests;
import cn.belrilia.common.util.Encodes;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.sys.SysUserMapper;
import cn.belrilia.fwgj.entity.sys.SysUser;
import cn.belrilia.fwgj.service.sys.ISysUserService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.Date;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 *
 */
@Service
public class SysUserServiceImpl extends ServiceImpl<SysUserMapper, SysUser> implements ISysUserService {

    /**
     * 新用户的初始密码
     */
    @Value("${sys.init-password}")
    private String initPassword;

    /**
     * True when at least one valid row has this username; a null or empty result gives false.
     */
    @Override
    public Boolean haveThisUserName(String username) {
        LambdaQueryWrapper<SysUser> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(SysUser::getIsValid,Global.TRUE)
                .eq(SysUser::getUsername,username);
        List<SysUser> list = baseMapper.selectList(queryWrapper);
        if (list==null||list.size()<=0){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public Boolean checkEmail(String email, Long userId) {
        LambdaQueryWrapper<SysUser> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(SysUser::getIsValid,Global.TRUE)
                .eq(SysUser::getEmail,email);
        SysUser record = baseMapper.selectOne(queryWrapper);
        // True when no valid user owns the email or the owner is userId. For example, with the
        // email held by user 5, userId 5 gives true, while userId 7 or null gives false.
        return record != null ? record.getId().equals(userId) : true;
    }

    /**
     * Overwrites the password, timestamps and flags whatever the caller set: full name becomes the
     * username, and the user is marked manager, valid and not forbidden, with resource 4.
     * saveOrUpdate then inserts or updates depending on the id.
     */
    @Override
    @Transactional
    public SysUser register(SysUser sysUser) {
        sysUser.setUsername(sysUser.getUsername());
        sysUser.setCid(sysUser.getCid());
        setInitPassword(sysUser);
        sysUser.setEmail(sysUser.getEmail());
        sysUser.setCreateDate(new Date());
        sysUser.setUpdateDate(new Date());
        sysUser.setFaceId(0L);
        sysUser.setFullname(sysUser.getUsername());
        sysUser.setIsForbidden(false);
        sysUser.setCancelForbiddenTime(new Date());
        sysUser.setIsManger(true);
        sysUser.setIsValid(true);
        sysUser.setResource(4);
        this.saveOrUpdate(sysUser);
        return sysUser;
    }

    /**
     * 初始化默认密码
     *
     * @param user
     */
    private void setInitPassword(SysUser user) {
        // The hash is taken over the MD5 hex digest of the configured password, not the raw text,
        // so a matching check must apply the same MD5 step first.
        String plainPassword = DigestUtils.md5Hex(initPassword);
        String plain = HtmlUtil.unescape(plainPassword);
        // A fresh salt on every call, stored next to the hash so the same hash can be recomputed
        // later.
        byte[] salt = Digests.generateSalt(8);
        user.setSalt(Encodes.hexEncode(salt));
        // 计算密码sha1 hash
        byte[] hashPassword = Digests.sha1(plain.getBytes(), salt, 1024);
        user.setPassword(Encodes.hexEncode(hashPassword));
        user.setPwdUpdateTime(new Date());
        user.setIsDefaultPwd(true);
    }

    /**
     * Finds a valid manager within cid whose username equals the organization name. limit 1 keeps
     * selectOne to one row, and null is returned when none matches.
     */
    @Override
    public SysUser getOrgAdminUser(Long cid, String orgName) {
        LambdaQueryWrapper<SysUser> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(SysUser::getIsValid,Global.TRUE)
                .eq(SysUser::getUsername,orgName)
                .eq(SysUser::getCid,cid)
                .eq(SysUser::getIsManger,1)
                .last("limit 1");
        return baseMapper.selectOne(queryWrapper);
    }
}
