/*
 * Request body for adding an organization. The @NotNull fields hold the organization's details and
 * contacts; validation only checks them when it is triggered, and it rejects null but lets empty
 * strings through. The @ExcelIgnore fields are skipped by EasyExcel, so a sheet never fills them.
 * They carry the ids of the new organization and its account and the logged-in admin's name and
 * jurisdiction. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package cn.belrilia.fwgj.model.param.admin;

import com.alibaba.excel.annotation.ExcelIgnore;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 新增机构请求体
 */
@Data
public class GjOrgAddParam implements Serializable {
    /**
     * Fixes the serialized form's version; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -4232719703767566141L;

    /**
     * 机构名称
     */
    @NotNull
    private String orgName;
    /**
     * 统一社会信用代码
     */
    @NotNull
    private String orgCreditCode;
    /**
     * 区域名称
     */
    @NotNull
    private String areaName;
    /**
     * 区域id
     */
    @ExcelIgnore
    private Long areaId;
    /**
     * 详细地址
     */
    @NotNull
    private String address;
    /**
     * 联系人姓名
     */
    @NotNull
    private String contactName;
    /**
     * 联系人手机号
     */
    @NotNull
    private String contactPhone;
    /**
     * 法人姓名
     */
    @NotNull
    private String legalPerson;
    /**
     * 法人手机号
     */
    @NotNull
    private String legalPersonPhone;
    /**
     * 邮箱
     */
    @NotNull
    private String email;
    /**
     * 机构id
     */
    @ExcelIgnore
    private Long orgId;

    /**
     * 机构账户id
     */
    @ExcelIgnore
    private Long orgUserId;
    /**
     * 登录账号id
     */
    @ExcelIgnore
    private Long loginAdminUserId;
    /**
     * 登录账号 账号名
     */
    @ExcelIgnore
    private String loginAdminUsername;

    /**
     * 登录账号 账号所属辖区id
     */
    @ExcelIgnore
    private Long loginAdminUserAreaId;
    /**
     * 登录账号 账号所属辖区层级
     */
    @ExcelIgnore
    private Integer loginAdminUserAreaLevel;

}
