/*
 * One row of an EasyExcel import that registers organization agreements. The four @NotNull columns
 * are read from the sheet, and both dates are parsed with the year/month/day slash pattern. The
 * @ExcelIgnore fields are never mapped from the sheet, so they stay null until server code sets
 * the creator, area and login-level context.
 */
package cn.belrilia.fwgj.model.param.admin;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 注册机构导入提交归集账户的入参
 */
@Data
public class GjOrgCustomerLotDetailImportParam implements Serializable {
    /**
     * Pins the serialization version; altering it breaks reading older serialized rows.
     */
    private static final long serialVersionUID = -4232719703767566141L;
    /**
     * 机构名称
     */
    @NotNull
    private String unitName;
    /**
     * 统一社会信用代码
     */
    @NotNull
    private String creditCode;
    /**
     * 协议签订日期
     */
    @NotNull
    @DateTimeFormat("yyyy/MM/dd")
    private Date signTime;
    /**
     * 协议到期日期
     */
    @NotNull
    @DateTimeFormat("yyyy/MM/dd")
    private Date expireTime;

    /**
     * 创建人id
     */
    @ExcelIgnore
    private Long createBy;
    /**
     * 区域id
     */
    @ExcelIgnore
    private Long areaId;
    /**
     * 区域层级
     */
    @ExcelIgnore
    private Integer areaLevel;
    /**
     * 当前登录账号所属辖区级别
     * */
    @ExcelIgnore
    private Integer loginAreaLevel;
}
