package cn.belrilia.fwgj.provider.supervise.thirdGjMessage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgOneMessageParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;

import java.util.List;

/**
 * Message sending and reading. Sending takes either one ThirdGjOrgOneMessageParam or a list of
 * them. Reading is split into receiveForSUP and receiveForORG, which take the same parameter type
 * and both return JqGridData pages of receiver details.
 */
public interface IOrgGjMessageServiceProvider {
    /**
     * 发送消息给服务管家
     *
     * @param oneMessage 消息实体类
     */
    void sendOneMessageToByUserType(ThirdGjOrgOneMessageParam oneMessage);

    /**
     * 发送消息给具体的企业
     *
     * @param moreMessages 消息实体类集合
     */
    void sendMoreMessageToByUserType(List<ThirdGjOrgOneMessageParam> moreMessages);

    /**
     * 保安服务公司端获取消息接口
     *
     * @param messageParam 参数实体类
     * @return JqGridData<ThirdGjOrgMessageReceiverDetailVo> 消息实体类
     */
    JqGridData<ThirdGjOrgMessageReceiverDetailVo> receiveForSUP(ThirdGjOrgMessageReceiveParam messageParam);

    /**
     * 管家服务公司端获取消息接口
     *
     * @param messageParam 参数实体类
     * @return JqGridData<ThirdGjOrgMessageReceiverDetailVo> 消息实体类
     */
    JqGridData<ThirdGjOrgMessageReceiverDetailVo> receiveForORG(ThirdGjOrgMessageReceiveParam messageParam);

    /**
     * 查看消息状态
     *
     * @param id 消息接收明细id
     * @return 布尔值
     */
    Boolean changeMessageStateIsRead(Long id);

}
