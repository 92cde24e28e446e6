/*
 * Maps a row of third_gj_user_log, which links a 管家 user (gjUserId) to an organisation (orgId).
 * Each row records that link's filing state, submit time, return reason, and forbidden state with
 * its date and reason. state and forbiddenState hold enum codes as Integer, and isValid is the
 * logical-delete flag.
 */
package cn.belrilia.fwgj.entity.sys;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 管家用户信息日志表 third_gj_user_log
 */
@Data
@TableName("third_gj_user_log")
public class ThirdGjUserLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key; OrgGjAuditListAdminVo.thirdGjUserLogId and OrgGjUserSubVo.gjUserLogId refer to
     * it.
     */
    @TableId(value = "id")
    private Long id;
    //管家用户id
    private Long gjUserId;
    //机构id
    private Long orgId;
    //创建的机构用户id
    private Long userId;
    //备案状态 ThirdGjUserLogStateEnums
    private Integer state;
    //提交时间
    private Date subTime;
    //退回原因
    private String reason;
    //禁用状态 ThirdGjUserLogForbiddenStateEnum
    private Integer forbiddenState;
    //禁用时间
    private Date forbiddenDate;
    //禁用原因
    private String forbiddenReason;
    private Date createDate;
    private Date updateDate;
    private Long createBy;
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    private Integer isValid;
}
