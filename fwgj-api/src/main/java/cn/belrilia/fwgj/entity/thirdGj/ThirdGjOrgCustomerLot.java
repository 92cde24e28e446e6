/*
 * Maps one row of the table third_gj_org_customer_lot, which records a batch of customers
 * submitted for a service organization, to a MyBatis-Plus entity whose accessors, equals, hashCode
 * and toString come from Lombok. The contact name and phone fields carry the framework's
 * encryption and masking annotations, so their stored and displayed forms can differ from the
 * plain value. addCompNum is not a table column and is only filled in memory. isValid is the
 * logical-delete flag: MyBatis-Plus turns deletes into updates of it and adds it as a filter to
 * generated queries.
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
import java.util.Date;

import lombok.Data;

/**
 * 批量客户
 **/

@Data
@TableName("third_gj_org_customer_lot")
public class ThirdGjOrgCustomerLot implements Serializable {
    /**
     * Java serialization compares this fixed value when reading objects back, so after an
     * incompatible field change, older serialized instances may fail to load unless it is changed
     * too.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id")
    private Long id;
    /**
     * 服务机构ID
     */
    private Long orgId;

    /**
     * gj 服务机构ID
     */
    private Long gjOrgId;
    /**
     * 服务机构名称
     */
    private String orgName;

    /**
     * 联系人姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String orgMan;
    /**
     * 服务机构手机号
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String orgTel;
    /**
     * 客户公司地址
     */
    private String address;

    /**
     * 区域ID
     */
    private Long areaId;
    /**
     * 客户等级
     */
    private Integer level;
    /**
     * 一级城市范围
     */
    private Long areaId1;
    /**
     * 二级城市范围
     */
    private Long areaId2;
    /**
     * 三级城市范围
     */
    private Long areaId3;

    /**
     * 合同签署时间
     */
    private Date signTime;
    /**
     * 合同到期时间
     */
    private Date expireTime;
    /**
     * 当前批量提交时间
     */
    private Date subTime;
    /**
     * 当前批量客户状态
     */
    private Integer state;
    /**
     * 选择的区域ID
     */
    private String chooseAreas;
    /**
     * 新增绑定企业数量
     */
    @TableField(exist = false)
    private Integer addCompNum;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 更新时间
     */
    private Date updateDate;
    /**
     * 创建者
     */
    private Long createBy;
    /**
     * 修改者
     */
    private Long updateBy;
    /**
     * 逻辑删除标记
     */
    @TableLogic
    @TableField(select = true)
    private Integer isValid;

}
