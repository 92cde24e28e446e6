/*
 * Serializable personal user record with user id, name and ID number; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package cn.belrilia.fwgj.manage.zlb;

import lombok.Data;

import java.io.Serializable;

/**
 * 浙里办个人用户信息
 */
@Data
public class PersonInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * uc用户ID
     */
    private String userId;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 证件号
     */
    private String idNo;
}
