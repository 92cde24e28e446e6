/*
 * Creates messages and, where a receiving unit is given, a receiver row linking that unit and user
 * type to the message. Each message gets its snowflake id in memory before it is inserted. That
 * lets the receiver reference the id without reading it back after the insert. Both methods fill
 * in a missing send time with the time of the call. The single-message method writes its two rows
 * one at a time, and the list method writes them as two batches.
 */
package cn.belrilia.fwgj.service.thirdGj.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.belrilia.framework.mybatisPlus.service.impl.ServiceImpl;
import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgMessageMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessage;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiver;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgOneMessageParam;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageReceiverService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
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
public class ThirdGjOrgMessageServiceImpl extends ServiceImpl<ThirdGjOrgMessageMapper, ThirdGjOrgMessage> implements IThirdGjOrgMessageService {

    /**
     * Receiver rows are written through this service, inside the same transaction as the message
     * rows.
     */
    @Autowired
    private IThirdGjOrgMessageReceiverService thirdGjOrgMessageReceiverService;

    @Transactional
    @Override
    public void sendOneMessageToByUserType(ThirdGjOrgOneMessageParam msg) {
        // A null message is ignored silently.
        if (Objects.isNull(msg)) {
            return;
        }

        // One timestamp is reused for createDate, updateDate and any defaulted sendTime, so they
        // match exactly.
        final LocalDateTime now = LocalDateTime.now();

        final ThirdGjOrgMessage thirdGjOrgMessage
                = new ThirdGjOrgMessage()
                .setId(IdUtil.getSnowflakeNextId())
                .setBusinessId(msg.getBusinessId())
                .setBusinessType(msg.getBusinessType())
                .setBusinessContent(msg.getBusinessContent())
                .setCid(msg.getCid())
                .setSendTime(msg.getSendTime())
                .setSendUnitId(msg.getSendUnitId())
                .setSendUnitName(msg.getSendUnitName())
                .setCreateDate(now)
                .setUpdateDate(now);

        /**
         *   如果没有传递发送时间，则默认为当前时间
         */
        if (Objects.isNull(thirdGjOrgMessage.getSendTime())) {
            thirdGjOrgMessage.setSendTime(now);
        }

        // The receiver row is written only when the message insert reports success and unitId is
        // present; without unitId the message has no receiver.
        final Long unitId = msg.getUnitId();

        if (save(thirdGjOrgMessage) && Objects.nonNull(unitId)) {
            final ThirdGjOrgMessageReceiver thirdGjOrgMessageReceiver
                    = new ThirdGjOrgMessageReceiver()
                    .setUserType(msg.getUserType())
                    .setUnitId(unitId)
                    .setMessageId(thirdGjOrgMessage.getId())
                    .setCreateDate(now)
                    .setUpdateDate(now);
            thirdGjOrgMessageReceiverService.save(thirdGjOrgMessageReceiver);
        }
    }

    @Transactional
    @Override
    public void sendMoreMessageToByUserType(List<ThirdGjOrgOneMessageParam> msgList) {
        // A null or empty list returns at once, so no empty batch is ever sent.
        if (CollUtil.isEmpty(msgList)) {
            return;
        }

        final List<ThirdGjOrgMessage> list = new ArrayList<>(msgList.size());
        final List<ThirdGjOrgMessageReceiver> receiverList = new ArrayList<>(msgList.size());
        final LocalDateTime now = LocalDateTime.now();
        // A single Snowflake instance is used for the whole batch, so every message in it gets a
        // distinct id.
        final Snowflake snowflake = IdUtil.getSnowflake();

        for (ThirdGjOrgOneMessageParam msg : msgList) {
            final ThirdGjOrgMessage thirdGjOrgMessage
                    = new ThirdGjOrgMessage()
                    .setId(snowflake.nextId())
                    .setBusinessId(msg.getBusinessId())
                    .setBusinessType(msg.getBusinessType())
                    .setBusinessContent(msg.getBusinessContent())
                    .setCid(msg.getCid())
                    .setSendTime(msg.getSendTime())
                    .setSendUnitId(msg.getSendUnitId())
                    .setSendUnitName(msg.getSendUnitName())
                    .setCreateDate(now)
                    .setUpdateDate(now);

            // Each message without a sendTime gets the shared batch time, the same as in the
            // single-message method.
            if (Objects.isNull(thirdGjOrgMessage.getSendTime())) {
                thirdGjOrgMessage.setSendTime(now);
            }

            list.add(thirdGjOrgMessage);

            final Long unitId = msg.getUnitId();
            /**
             * 如果没有传接收单位id则表示没有接收单位
             */
            if (Objects.nonNull(unitId)) {
                final ThirdGjOrgMessageReceiver thirdGjOrgMessageReceiver
                        = new ThirdGjOrgMessageReceiver()
                        .setUserType(msg.getUserType())
                        .setUnitId(unitId)
                        .setMessageId(thirdGjOrgMessage.getId())
                        .setCreateDate(now)
                        .setUpdateDate(now);

                receiverList.add(thirdGjOrgMessageReceiver);
            }
        }

        /**
         *  批量操作
         */
        saveBatch(list);
        // Messages are batch-saved before receivers; the receiver list may be shorter than the
        // message list, or empty, when some messages lack a unitId.
        thirdGjOrgMessageReceiverService.saveBatch(receiverList);
    }
}
