/*
 * Holds a unit's name, address and credit code. With only @AllArgsConstructor there is no
 * no-argument constructor, so all three are passed in field order.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 单位信息 Vo
 **/
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class OrgInfoForSignVo implements Serializable {

    private static final long serialVersionUID = -4594315907862125618L;

    private String orgName;
    private String orgAddress;
    private String orgCreditCode;
}
