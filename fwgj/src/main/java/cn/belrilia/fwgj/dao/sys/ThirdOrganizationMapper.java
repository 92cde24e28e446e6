package cn.belrilia.fwgj.dao.sys;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.sys.ThirdOrganization;

/**
 * <p>
 * 机构主表 Mapper 接口
 * </p>
 *
 */
public interface ThirdOrganizationMapper extends BaseMapper<ThirdOrganization> {

}
