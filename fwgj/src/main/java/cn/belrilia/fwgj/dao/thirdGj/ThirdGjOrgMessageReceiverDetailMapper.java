/*
 * Declares mapper queries for message receiver detail rows: the inherited generic CRUD plus two
 * custom reads, one returning every user id under an org and one returning message display rows
 * filtered by a parameter object.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiverDetail;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;

import java.util.List;

public interface ThirdGjOrgMessageReceiverDetailMapper extends BaseMapper<ThirdGjOrgMessageReceiverDetail> {

    /**
     * 根据orgId获取组织下所有用户id
     *
     * @param orgId
     * @return
     */
    List<Long> getAllUserIdByOrgId(Long orgId);

    /**
     * 获取单位消息显示内容
     *
     * @param param
     * @return
     */
    List<ThirdGjOrgMessageReceiverDetailVo> getMessageList(ThirdGjOrgMessageReceiveParam param);
}
