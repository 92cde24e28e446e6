package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiver;

/**
 * <p>消息接收者关系表 服务类</p>
 *
 */
public interface IThirdGjOrgMessageReceiverService extends IService<ThirdGjOrgMessageReceiver> {

}
