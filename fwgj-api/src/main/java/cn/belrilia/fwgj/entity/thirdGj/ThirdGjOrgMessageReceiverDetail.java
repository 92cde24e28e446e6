/*
 * Maps a row of third_gj_org_message_receiver_detail, which is one receiving user of a message.
 * The unit and user type repeat those of the receiver level, and messageState is a per-user code.
 * Timestamps are LocalDateTime rather than Date, isValid is a Boolean logical-delete flag, and
 * setters chain.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>组织消息接收人</p>
 */
@Data
@Accessors(chain = true)
@TableName("third_gj_org_message_receiver_detail")
public class ThirdGjOrgMessageReceiverDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Long id;
    //消息id
    private Long messageId;
    //接收用户类型 ThirdGjOrgMessageUserTypeEnum
    private Byte userType;
    //接收单位id
    private Long unitId;
    //接收用户id
    private Long userId;
    //消息状态 ThirdGjOrgMessageStateEnum
    private Byte messageState;
    private Long createBy;
    private LocalDateTime createDate;
    private Long updateBy;
    private LocalDateTime updateDate;
    @TableLogic
    private Boolean isValid;
}
