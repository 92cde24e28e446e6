package cn.belrilia.fwgj.provider.supervise.thirdGjMessage;

import cn.hutool.core.collection.CollUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiver;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgMessageReceiverDetail;
import cn.belrilia.fwgj.enums.ThirdGjOrgMessageStateEnum;
import cn.belrilia.fwgj.enums.ThirdGjOrgMessageUserTypeEnum;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgOneMessageParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageReceiverDetailService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageReceiverService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgMessageService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 第三方机构消息接口
 */
@Slf4j
@DubboService
public class OrgGjMessageProviderImpl implements IOrgGjMessageServiceProvider {

    @Autowired
    private IThirdGjOrgMessageService thirdGjOrgMessageService;
    @Autowired
    private IThirdGjOrgMessageReceiverService thirdGjOrgMessageReceiverService;
    @Autowired
    private IThirdGjOrgMessageReceiverDetailService thirdGjOrgMessageReceiverDetailService;

    @Override
    public void sendOneMessageToByUserType(ThirdGjOrgOneMessageParam msg) {
        thirdGjOrgMessageService.sendOneMessageToByUserType(msg);
    }

    @Override
    public void sendMoreMessageToByUserType(List<ThirdGjOrgOneMessageParam> msgList) {
        thirdGjOrgMessageService.sendMoreMessageToByUserType(msgList);
    }

    /**
     * Before listing, this copies every unit-level receiver row the user has no detail row for yet
     * into a per-user unread detail row. Returns an empty grid if param, unit ID or user ID is
     * null.
     */
    @Override
    public JqGridData<ThirdGjOrgMessageReceiverDetailVo> receiveForSUP(ThirdGjOrgMessageReceiveParam param) {
        if (Objects.nonNull(param)
                && Objects.nonNull(param.getUnitId())
                && Objects.nonNull(param.getUserId())) {
            LambdaQueryWrapper<ThirdGjOrgMessageReceiverDetail> detailWrapper = Wrappers.lambdaQuery();
            // Detail rows already created for this user, so the same message is not copied twice.
            detailWrapper.eq(ThirdGjOrgMessageReceiverDetail::getUserType, ThirdGjOrgMessageUserTypeEnum.sup.getValue())
                    .eq(ThirdGjOrgMessageReceiverDetail::getIsValid, true)
                    .eq(ThirdGjOrgMessageReceiverDetail::getUnitId, param.getUnitId())
                    .eq(ThirdGjOrgMessageReceiverDetail::getUserId, param.getUserId());
            List<ThirdGjOrgMessageReceiverDetail> detailList = thirdGjOrgMessageReceiverDetailService.list(detailWrapper);
            LambdaQueryWrapper<ThirdGjOrgMessageReceiver> receiverWrapper = Wrappers.lambdaQuery();
            // Receiver rows address the whole unit, so no user filter applies here.
            receiverWrapper.eq(ThirdGjOrgMessageReceiver::getUserType, ThirdGjOrgMessageUserTypeEnum.sup.getValue())
                    .eq(ThirdGjOrgMessageReceiver::getIsValid, true)
                    .eq(ThirdGjOrgMessageReceiver::getUnitId, param.getUnitId());
            List<ThirdGjOrgMessageReceiver> receiverList = thirdGjOrgMessageReceiverService.list(receiverWrapper);
            if (CollUtil.isNotEmpty(receiverList)) {
                if (CollUtil.isNotEmpty(detailList)) {
                    List<Long> putMessageIdList = detailList.stream()
                            .map(ThirdGjOrgMessageReceiverDetail::getMessageId)
                            .collect(Collectors.toList());
                    // Drops receivers whose message ID already has a detail row for this user.
                    // Repeat calls therefore insert nothing new. The scan is a linear search, one
                    // per receiver.
                    receiverList.removeIf(i -> putMessageIdList.stream().anyMatch(j -> j.equals(i.getMessageId())));
                }
                if (CollUtil.isNotEmpty(receiverList)) {
                    // All rows in one batch share the same create and update time.
                    final LocalDateTime now = LocalDateTime.now();
                    List<ThirdGjOrgMessageReceiverDetail> addList = new ArrayList<>(receiverList.size());
                    for (ThirdGjOrgMessageReceiver receiver : receiverList) {
                        addList.add(
                                new ThirdGjOrgMessageReceiverDetail()
                                        .setUserType(receiver.getUserType())
                                        .setUnitId(receiver.getUnitId())
                                        .setUserId(param.getUserId())
                                        .setMessageId(receiver.getMessageId())
                                        .setMessageState(ThirdGjOrgMessageStateEnum.no.getValue())
                                        .setCreateDate(now)
                                        .setUpdateDate(now)
                        );
                    }
                    thirdGjOrgMessageReceiverDetailService.saveBatch(addList);
                }
            }

            // Overrides whatever the caller set: this list always shows only unread messages of
            // the sup user type.
            param.setUserType(ThirdGjOrgMessageUserTypeEnum.sup.getValue());
            param.setMessageState(ThirdGjOrgMessageStateEnum.no.getValue());
            // Paging is started only here so it applies to getMessageList and not to the list or
            // saveBatch queries above.
            PageHelper.startPage(param.getPage(), param.getRows());
            return new JqGridData<>((Page<ThirdGjOrgMessageReceiverDetailVo>) thirdGjOrgMessageReceiverDetailService.getMessageList(param), param);
        }
        return new JqGridData<>();
    }

    @Override
    public JqGridData<ThirdGjOrgMessageReceiverDetailVo> receiveForORG(ThirdGjOrgMessageReceiveParam param) {
        if (Objects.nonNull(param)
                && Objects.nonNull(param.getUnitId())) {
            LambdaQueryWrapper<ThirdGjOrgMessageReceiverDetail> detailWrapper = Wrappers.lambdaQuery();
            // Detail rows of every user of the unit; a message is copied to each user who has no row
            // for it yet, so a user added later also gets the earlier messages.
            detailWrapper.eq(ThirdGjOrgMessageReceiverDetail::getUserType, ThirdGjOrgMessageUserTypeEnum.org.getValue())
                    .eq(ThirdGjOrgMessageReceiverDetail::getIsValid, true)
                    .eq(ThirdGjOrgMessageReceiverDetail::getUnitId, param.getUnitId());
            List<ThirdGjOrgMessageReceiverDetail> detailList = thirdGjOrgMessageReceiverDetailService.list(detailWrapper);
            LambdaQueryWrapper<ThirdGjOrgMessageReceiver> receiverWrapper = Wrappers.lambdaQuery();
            receiverWrapper.eq(ThirdGjOrgMessageReceiver::getUserType, ThirdGjOrgMessageUserTypeEnum.org.getValue())
                    .eq(ThirdGjOrgMessageReceiver::getIsValid, true)
                    .eq(ThirdGjOrgMessageReceiver::getUnitId, param.getUnitId());
            List<ThirdGjOrgMessageReceiver> receiverList = thirdGjOrgMessageReceiverService.list(receiverWrapper);
            if (CollUtil.isNotEmpty(receiverList)) {
                // If the unit has no users, nothing is saved. The receivers stay uncopied and
                // are tried again on the next call.
                List<Long> allUserId = thirdGjOrgMessageReceiverDetailService.getAllUserIdByOrgId(param.getUnitId());
                if (CollUtil.isNotEmpty(allUserId)) {
                    final LocalDateTime now = LocalDateTime.now();
                    // One row per message and user: for example, 3 new messages for a unit
                    // with 4 users gives 12 rows.
                    List<ThirdGjOrgMessageReceiverDetail> addList = new ArrayList<>(receiverList.size() * allUserId.size());
                    Set<String> copied = detailList.stream().map(j -> j.getMessageId() + ":" + j.getUserId()).collect(Collectors.toSet());
                    for (ThirdGjOrgMessageReceiver receiver : receiverList) {
                        for (Long userId : allUserId) {
                            if (!copied.contains(receiver.getMessageId() + ":" + userId)) {
                                addList.add(
                                        new ThirdGjOrgMessageReceiverDetail()
                                                .setUserType(receiver.getUserType())
                                                .setUnitId(receiver.getUnitId())
                                                .setUserId(userId)
                                                .setMessageId(receiver.getMessageId())
                                                .setMessageState(ThirdGjOrgMessageStateEnum.no.getValue())
                                                .setCreateDate(now)
                                                .setUpdateDate(now)
                                );
                            }
                        }
                    }
                    if (CollUtil.isNotEmpty(addList)) {
                        thirdGjOrgMessageReceiverDetailService.saveBatch(addList);
                    }
                }
            }

            // As in receiveForSUP, the caller's user type and state are replaced, so only unread
            // org messages are listed.
            param.setUserType(ThirdGjOrgMessageUserTypeEnum.org.getValue());
            param.setMessageState(ThirdGjOrgMessageStateEnum.no.getValue());
            PageHelper.startPage(param.getPage(), param.getRows());
            return new JqGridData<>((Page<ThirdGjOrgMessageReceiverDetailVo>) thirdGjOrgMessageReceiverDetailService.getMessageList(param), param);
        }
        return new JqGridData<>();
    }

    @Override
    public Boolean changeMessageStateIsRead(Long id) {
        // Takes the detail row ID, not the message ID, and returns whatever the service reports
        // for the update.
        return thirdGjOrgMessageReceiverDetailService.changeMessageState(id, ThirdGjOrgMessageStateEnum.read.getValue());
    }

}
