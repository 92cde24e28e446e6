/*
 * Carries one organization's score row: its id, name, credit code and the score as text, each of
 * which Bean Validation requires to be non-null.
 */
package cn.belrilia.fwgj.model.param.admin;

import com.alibaba.excel.annotation.ExcelIgnore;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class GjOrgScoreParam implements Serializable {

    private static final long serialVersionUID = -4232719703767566141L;

    @NotNull
    private String id;

    @NotNull
    private String orgName;

    @NotNull
    private String orgCreditCode;

    @NotNull
    private String score;

    /**
     * EasyExcel skips the four login-admin fields, so they are neither read from nor written to a
     * spreadsheet.
     */
    @ExcelIgnore
    private Long loginAdminUserId;

    @ExcelIgnore
    private String loginAdminUsername;

    @ExcelIgnore
    private Long loginAdminUserAreaId;

    @ExcelIgnore
    private Integer loginAdminUserAreaLevel;
}
