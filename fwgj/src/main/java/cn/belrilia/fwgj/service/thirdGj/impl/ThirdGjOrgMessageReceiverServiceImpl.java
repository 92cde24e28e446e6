package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgMessageReceiverMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiver;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageReceiverService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Transactional(readOnly = true)
@Service
public class ThirdGjOrgMessageReceiverServiceImpl extends ServiceImpl<ThirdGjOrgMessageReceiverMapper, ThirdGjOrgMessageReceiver> implements IThirdGjOrgMessageReceiverService {

}
