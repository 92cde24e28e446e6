/*
 * Input for adding or importing one 管家 user under an organisation. Unlike the matching fields of
 * the ThirdGjUser entity, mobile, idcard and fullname here carry no EncryptField marker. No field
 * has a validation constraint, so required values must be checked by the caller.
 */
package cn.belrilia.fwgj.model.param.third;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 机构新增/导入管家用户参数
 */
@Data
public class GjUserAddParam implements Serializable {

    private static final long serialVersionUID = -9183600850790152391L;

    /**
     * 机构id
     */
    private Long orgId;

    /**
     * 操作人（机构账号）id
     */
    private Long userId;

    /**
     * 姓名
     */
    private String fullname;

    /**
     * 性别
     */
    private String sex;

    /**
     * 出生日期
     */
    private Date birthday;

    /**
     * 工作年限
     */
    private Integer workYear;

    /**
     * 职位
     */
    private String post;

    /**
     * 学历
     */
    private String edu;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 身份证号
     */
    private String idcard;
}
