/*
 * Carries the old and new passwords, and validation rejects either when null or blank.
 */
package cn.belrilia.fwgj.model.param;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

import lombok.Data;

@Data
public class ModifyPasswordByOldPwdParam implements Serializable {
    @NotBlank(message = "旧密码不能为空")
    String oldPassword;
    @NotBlank(message = "新密码不能为空")
    String newPassword;
}
