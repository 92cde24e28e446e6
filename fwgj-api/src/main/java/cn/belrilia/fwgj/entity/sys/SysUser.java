/*
 * Maps one row of the sys_user table through MyBatis-Plus, and Lombok generates the accessors,
 * equals, hashCode and toString. isValid is the logical-delete flag, so MyBatis-Plus turns deletes
 * into updates of that column and filters invalid rows out of the queries it generates.
 */
package cn.belrilia.fwgj.entity.sys;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户 sys_user
 */
@Data
@TableName("sys_user")
public class SysUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key, bound to the id column.
     */
    @TableId(value = "id")
    private Long id;
    //登录名
    private String username;
    //姓名
    private String fullname;
    //密码
    private String password;
    //盐
    private String salt;
    //邮箱
    private String email;
    //所属单位
    private Long cid;
    //头像
    private Long faceId;
    //是否禁用
    private Boolean isForbidden;
    //解禁时间
    private Date cancelForbiddenTime;
    //是否管理员
    private Boolean isManger;
    //用户来源
    private Integer resource;
    //密码修改时间
    private Date pwdUpdateTime;
    //是否默认密码
    private Boolean isDefaultPwd;
    private Date createDate;
    private Date updateDate;
    private Long createBy;
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    private Boolean isValid;
}
