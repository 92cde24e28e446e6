/*
 * Maps a row of third_gj_user, a 管家 account with login, credential and personal fields, through
 * MyBatis-Plus. username, fullname, mobile and idcard carry the framework's EncryptField marker
 * with the ACCURATE processing type; password and salt carry no marker. isValid is the
 * logical-delete flag and, unlike in SysUser, it is an Integer, as is isForbidden. gjUserLogId has
 * exist = false, so it is never read from or written to a column; it only carries a value that a
 * query or service sets on the object.
 */
package cn.belrilia.fwgj.entity.sys;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 管家用户信息表 third_gj_user
 */
@Data
@TableName("third_gj_user")
public class ThirdGjUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key, bound to the id column.
     */
    @TableId(value = "id")
    private Long id;
    //登录名
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String username;
    //密码
    private String password;
    //盐
    private String salt;
    //姓名
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String fullname;
    //手机号
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mobile;
    //身份证号
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String idcard;
    //性别
    private String sex;
    //出生日期
    private Date birthday;
    //工作年限
    private Integer workYear;
    //职务
    private String post;
    //学历
    private String edu;
    //头像
    private Long faceId;
    //浙里办用户id
    private String zlbUserId;
    //是否禁用 1禁用
    private Integer isForbidden;
    //是否默认密码
    private Boolean isDefaultPwd;
    //密码修改时间
    private Date pwdUpdateTime;
    private Date createDate;
    private Date updateDate;
    private Long createBy;
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    private Integer isValid;
    //当前机构的管家用户日志id
    @TableField(exist = false)
    private Long gjUserLogId;
}
