package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessage;

/**
 * <p>
 * 输入服务需求 Mapper 接口
 * </p>
 *
 */
public interface ThirdGjOrgMessageMapper extends BaseMapper<ThirdGjOrgMessage> {

}
