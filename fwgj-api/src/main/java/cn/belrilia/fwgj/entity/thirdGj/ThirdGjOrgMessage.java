/*
 * Maps one row of table third_gj_org_message: a notification about a business record, with its
 * content, the target cid, and the sending unit and time. Lombok @Accessors(chain = true) makes
 * each setter return this, so setters can be chained. isValid here is a nullable Boolean with no
 * @TableLogic.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>组织消息通知</p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("third_gj_org_message")
public class ThirdGjOrgMessage implements Serializable {
    @TableId("id")
    private Long id;

    /**
     * Together with businessType, identifies the record the message refers to. The type codes are
     * not defined in this class.
     */
    @TableField("business_id")
    private Long businessId;

    @TableField("business_type")
    private Integer businessType;

    @TableField("business_content")
    private String businessContent;

    @TableField("cid")
    private Long cid;

    @TableField("send_time")
    private LocalDateTime sendTime;

    @TableField("send_unit_id")
    private Long sendUnitId;

    @TableField("send_unit_name")
    private String sendUnitName;

    @TableField("create_by")
    private Long createBy;

    @TableField("create_date")
    private LocalDateTime createDate;

    @TableField("update_by")
    private Long updateBy;

    @TableField("update_date")
    private LocalDateTime updateDate;

    @TableField("is_valid")
    private Boolean isValid;

    /**
     * exist = false keeps this constant out of the table column mapping.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
}
