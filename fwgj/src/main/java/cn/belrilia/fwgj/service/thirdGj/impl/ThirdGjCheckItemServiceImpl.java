/*
 * Reads and soft-resets the follow-up record rows tied to a follow-up task id. getItemByCheckId
 * returns the newest row for a task, ordered by creation date. delItemByCheckId marks every
 * still-valid row of that task as inactive instead of removing it. The class runs read-only by
 * default, so the reset method carries its own @Transactional in order to write.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjCheckItemMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.framework.Constant;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckItemService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录子表，一次跟进作为一组 服务实现类
 * </p>
 */
@Service
@Transactional(readOnly = true)
public class ThirdGjCheckItemServiceImpl extends ServiceImpl<ThirdGjCheckItemMapper, ThirdGjCheckItem> implements IThirdGjCheckItemService {

	/**
	 * 根据跟进任务ID，获取最近一条跟进记录
	 * 
	 * @param checkId
	 * @return
	 */
	@Override
	public ThirdGjCheckItem getItemByCheckId(Long checkId) {

		if (checkId == null) {
			return null;
		}

		// The raw "limit 1" is appended after the descending create-date order, so only the latest
		// row of the task is read. The valid flag is not part of this filter, so rows already
		// reset by delItemByCheckId can still be returned.
		LambdaQueryWrapper<ThirdGjCheckItem> itemQueryWrapper = Wrappers.lambdaQuery(ThirdGjCheckItem.class).eq(ThirdGjCheckItem::getCheckId, checkId)
				.orderByDesc(ThirdGjCheckItem::getCreateDate).last("limit 1");

		return getOne(itemQueryWrapper);
	}

	/**
	 * 重置某个跟进任务下的跟进记录信息（重置：跟进记录标记为不可用）
	 * 
	 * @param checkId
	 */
	@Override
	@Transactional
	public void delItemByCheckId(Long checkId) {

		if (checkId == null) {
			return;
		}

		LambdaUpdateWrapper<ThirdGjCheckItem> wrapper = new LambdaUpdateWrapper<>();

		// Only rows that are still ACTIVE_YES are matched, so a second call for the same task
		// changes nothing.
		wrapper.set(ThirdGjCheckItem::getIsValid, Constant.ACTIVE_NO).eq(ThirdGjCheckItem::getCheckId, checkId)
				.eq(ThirdGjCheckItem::getIsValid, Constant.ACTIVE_YES);

		this.update(wrapper);

	}

}
