/*
 * Maps one row of table third_gj_org_customer_lot_detail, linking a unit to an organization lot
 * through lotId and to a customer record through cid. It also holds the unit's credit code, area
 * ids, contact, address and signing period. The contact name and phone carry masking and
 * encryption annotations that the framework applies outside this class. isValid is a MyBatis-Plus
 * logical-delete column: deletes become updates of it, and queries filter on it. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 组织单位批次匹配信息
 * </p>
 *
 */
@Data
@TableName("third_gj_org_customer_lot_detail")
public class ThirdGjOrgCustomerLotDetail implements Serializable {

    /**
     * Keep this value fixed; changing it stops instances that were serialized earlier from being
     * deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column "id". No id type is set here, so how ids are generated follows the
     * MyBatis-Plus global configuration.
     */
    @TableId("id")
    private Long id;

    /**
     * 组织批次ID
     */
    private Long lotId;

    /**
     * 客户信息表ID
     */
    private Long cid;

    /**
     * 关系类型
     */
    private Integer belongType;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 统一社会信用代码
     */
    private String unitCreditCode;

    /**
     * 所在地区
     */
    private Long areaId;

    /**
     * 单位联系人
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String unitMan;

    /**
     * 单位联系电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String unitTel;

    /**
     * 地区ID
     */
    private Long areaId1;

    /**
     * 地区ID
     */
    private Long areaId2;

    /**
     * 地区ID
     */
    private Long areaId3;

    /**
     * 地区ID
     */
    private Long areaId4;

    /**
     * 地址
     */
    private String address;

    /**
     * 签约时间
     */
    private Date signTime;

    /**
     * 到期时间
     */
    private Date expireTime;

    /**
     * 创建时间
     */
    private LocalDateTime createDate;

    /**
     * 更新时间
     */
    private LocalDateTime updateDate;

    /**
     * 创建者
     */
    private Long createBy;

    /**
     * 更新者
     */
    private Long updateBy;

    /**
     * 是否有效
     */
    @TableLogic
    @TableField(select = true)
    private Integer isValid;

}
