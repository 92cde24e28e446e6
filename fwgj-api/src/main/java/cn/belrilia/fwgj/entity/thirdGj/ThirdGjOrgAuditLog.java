/*
 * Maps one row of third_gj_org_audit_log, an approval record tied to a business type and id, for
 * MyBatis-Plus, with Lombok accessors that return this for chaining. The isValid flag marks
 * logical deletion, and createDateStr is derived from createDate rather than stored.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 审批记录对象 third_gj_org_audit_log
 */
@Data
@Accessors(chain = true)
@TableName("third_gj_org_audit_log")
public class ThirdGjOrgAuditLog implements Serializable {
    private static final long serialVersionUID = 1L;
    @TableId(value = "id")
    //id
    private Long id;
    //对应类型
    private Integer type;
    //业务编号
    private Long businessId;
    //单位名称
    private String unitName;
    //审核状态
    private Integer optValue;
    //审核状态
    private String opt;
    //审批人
    private String optPeople;
    //审批意见
    private String optDesc;
    //创建时间
    private Date createDate;
    /**
     * Kept out of SQL, and the setter Lombok generates has no effect because the getter below
     * ignores this field.
     */
    @TableField(exist = false)
    private String createDateStr;
    //修改时间
    private Date updateDate;
    //创建人
    private Long createBy;
    //修改人
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    @TableField(select = true)
    private Integer isValid;

    public String getCreateDateStr(){
        // A missing createDate yields an empty string, not null.
        if (createDate == null){
            return "";
        }else {
            // Uses a 24-hour clock and includes seconds.
            return DateUtil.format(createDate,"yyyy-MM-dd HH:mm:ss");
        }
    }
}
