/*
 * Mapper for message receiver rows, offering only the generic CRUD inherited from BaseMapper.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiver;

public interface ThirdGjOrgMessageReceiverMapper extends BaseMapper<ThirdGjOrgMessageReceiver> {

}
