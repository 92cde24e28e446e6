package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.fwgj.model.vo.third.ThirdOrganizationVo;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 第三方组织信息表 Mapper 接口
 * </p>
 *
 */
public interface ThirdOrgMapper {

    /**
     * 获取组织详情
     *
     * @param id id
     * @return ThirdOrganizationVo
     */
    ThirdOrganizationVo getThirdOrganization(@Param("orgId") Long id);
}
