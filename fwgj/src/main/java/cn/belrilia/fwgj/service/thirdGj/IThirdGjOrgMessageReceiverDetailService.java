package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiverDetail;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;

import java.util.List;

/**
 * <p>第三方机构消息关系详情表 服务类</p>
 *
 */
public interface IThirdGjOrgMessageReceiverDetailService extends IService<ThirdGjOrgMessageReceiverDetail> {

    /**
     * 修改消息日志的阅读状态
     *
     * @param receiverDetailId 消息的ID
     * @param state            新的阅读状态
     * @return 阅读的是否成功
     */
    Boolean changeMessageState(Long receiverDetailId, Byte state);

    /**
     * 获取当前机构下所有人员的id
     *
     * @param orgId 机构id
     * @return 用户集合
     */
    List<Long> getAllUserIdByOrgId(Long orgId);

    /**
     * 获取用户消息
     *
     * @param messageReceiveParam param
     * @return list
     */
    List<ThirdGjOrgMessageReceiverDetailVo> getMessageList(ThirdGjOrgMessageReceiveParam messageReceiveParam);
}
