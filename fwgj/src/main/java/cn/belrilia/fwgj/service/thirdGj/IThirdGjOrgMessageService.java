package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessage;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgOneMessageParam;

import java.util.List;

/**
 * <p>第三方机构消息表 服务类</p>
 *
 */
public interface IThirdGjOrgMessageService extends IService<ThirdGjOrgMessage> {

    /**
     * 向某个部门发送某个消息
     *
     * @param thirdGjOrgOneMessageParam 参数
     */
    void sendOneMessageToByUserType(ThirdGjOrgOneMessageParam thirdGjOrgOneMessageParam);

    /**
     * 向某个部门发送多个消息
     *
     * @param thirdGjOrgOneMessageParamList 参数
     */
    void sendMoreMessageToByUserType(List<ThirdGjOrgOneMessageParam> thirdGjOrgOneMessageParamList);

}
