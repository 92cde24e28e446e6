/*
 * Reads and updates per-user message receipt rows. The class-level read-only transaction covers
 * the queries. changeMessageState declares its own writable transaction so that its update can
 * commit. The list queries go straight to mapper SQL.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgMessageReceiverDetailMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiverDetail;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageReceiverDetailService;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Slf4j
@Transactional(readOnly = true)
@Service
public class ThirdGjOrgMessageReceiverDetailServiceImpl extends ServiceImpl<ThirdGjOrgMessageReceiverDetailMapper, ThirdGjOrgMessageReceiverDetail> implements IThirdGjOrgMessageReceiverDetailService {

    @Override
    @Transactional
    public Boolean changeMessageState(Long id, Byte state) {
        // Updates only the row matching id, writing just messageState; the boolean reflects
        // whether the update succeeded.
        final LambdaUpdateWrapper<ThirdGjOrgMessageReceiverDetail> wrapper = Wrappers.lambdaUpdate();
        wrapper
                .eq(ThirdGjOrgMessageReceiverDetail::getId, id)
                .set(ThirdGjOrgMessageReceiverDetail::getMessageState, state);
        return update(wrapper);
    }

    /**
     * @param orgId 机构id
     * @return 机构下的所有用户ID
     */
    @Override
    public List<Long> getAllUserIdByOrgId(Long orgId) {
        // A null orgId returns an immutable empty list without querying the mapper.
        if (Objects.isNull(orgId)) {
            return Collections.emptyList();
        }
        return baseMapper.getAllUserIdByOrgId(orgId);
    }

    @Override
    public List<ThirdGjOrgMessageReceiverDetailVo> getMessageList(ThirdGjOrgMessageReceiveParam param) {
        return baseMapper.getMessageList(param);
    }
}
