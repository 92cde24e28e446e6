package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;

/**
 * <p>第三方机构检查明细表 服务类</p>
 *
 */
public interface IThirdGjCheckItemService extends IService<ThirdGjCheckItem> {

    /**
     * 根据 checkId 获取检查明细
     *
     * @param checkId 检查id
     * @return item
     */
    ThirdGjCheckItem getItemByCheckId(Long checkId);

    /**
     * 根据 checkId 删除检查明细
     *
     * @param checkId 检查id
     */
    void delItemByCheckId(Long checkId);
}
