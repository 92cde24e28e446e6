/*
 * Looks up the single valid third-party organization with a given social credit code, using a
 * MyBatis-Plus lambda query run through the inherited base mapper.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.sys.ThirdOrganizationMapper;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;
import cn.belrilia.fwgj.service.sys.IThirdOrganizationService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.springframework.stereotype.Service;

@Service
public class ThirdOrganizationServiceImpl extends ServiceImpl<ThirdOrganizationMapper, ThirdOrganization> implements IThirdOrganizationService {

    /**
     * 根据社会信用代码获取组织信息
     *
     * @param creditCode 社会信用代码
     * @return 组织信息
     */
    @Override
    public ThirdOrganization getByCreditCode(String creditCode) {
        LambdaQueryWrapper<ThirdOrganization> queryWrapper = Wrappers.lambdaQuery();
        // The two conditions are ANDed, so a record with a matching code but not flagged as valid
        // is never returned.
        queryWrapper.eq(ThirdOrganization::getIsValid, true)
                .eq(ThirdOrganization::getCreditCode, creditCode);
        // selectOne assumes there is at most one valid row for each credit code.
        return baseMapper.selectOne(queryWrapper);
    }
}
