package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;

/**
 * <p>
 * 管家检查项目表: 巡检项目  Mapper 接口
 * </p>
 *
 */
public interface ThirdGjCheckItemMapper extends BaseMapper<ThirdGjCheckItem> {

}
