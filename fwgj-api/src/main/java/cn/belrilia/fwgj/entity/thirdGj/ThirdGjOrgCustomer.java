/*
 * Maps one row of table third_gj_org_customer to a MyBatis-Plus entity that links an engineering
 * organisation to a customer unit, with its contact, area, contract, check and warning data.
 * Lombok generates the accessors, and MyBatis-Plus mappers read and write the fields as columns.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Date;

@Data
@TableName("third_gj_org_customer")
public class ThirdGjOrgCustomer implements Serializable {

    /**
     * A fixed value lets serialized instances still be read after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId("id")
    private Long id;
    /**
     * 工程机构id
     */
    private Long gjOrgId;
    /**
     * 服务监管系统id
     */
    private Long orgId;
    /**
     * 服务监管系统userId
     */
    private Long userId;
    private Long cid;
    /**
     * 机构联系人
     */
    private String orgMan;
    /**
     * 机构联系电话
     */
    private String orgTel;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 社会统一信用代码
     */
    private String unitCreditCode;
    /**
     * 单位负责人
     */
    private String unitMan;
    /**
     * 单位电话
     */
    private String unitTel;
    /**
     * 用户类型
     */
    private Byte belongType;
    /**
     * 云平台用户areaId
     */
    private Long areaId;
    private Long areaId1;
    private Long areaId2;
    private Long areaId3;
    private Long areaId4;
    /**
     * 单位地址
     */
    private String unitAddress;
    private Integer type;
    private Integer source;
    /**
     * These timestamps use java.util.Date while createDate and updateDate use LocalDateTime, so
     * code copying values between them must convert.
     */
    private Date signTime;
    private Date expireTime;
    private Date concludeTime;
    private Date cancelTime;
    private String cancelReason;
    private Integer state;
    /**
     * 该用户collection是否有数据(0否1是)
     */
    private Integer isShowData;
    private Integer unsignType;
    private Integer isInRange;
    private String contractFileId;
    private Integer curContractYear;
    /**
     * 本次周期
     */
    private Integer curCycle;
    /**
     * 安管人员检查次数
     */
    private Integer firstCheckNum;
    /**
     * 管理人员检查次数
     */
    private Integer secondCheckNum;
    /**
     * 安管人员状态(异常or正常)
     */
    private Integer firstCheckStatus;
    /**
     * 管理人员状态(异常or正常)
     */
    private Integer secondCheckStatus;
    /**
     * 用户工资预警状态(1异常0正常)
     */
    private Integer warningStatus;
    private Integer needCheck;
    /**
     * 暂未使用
     */
    @Deprecated
    private Integer needSupply;
    /**
     * 用户创建时间
     */
    private LocalDateTime createDate;
    private LocalDateTime updateDate;
    private Long createBy;
    private Long updateBy;
    /**
     * Marks the logical-delete column, so MyBatis-Plus turns deletes into an update of this column
     * and adds a condition on it to generated queries; select = true keeps it among returned
     * columns.
     */
    @TableLogic
    @TableField(select = true)
    private Integer isValid;

}
