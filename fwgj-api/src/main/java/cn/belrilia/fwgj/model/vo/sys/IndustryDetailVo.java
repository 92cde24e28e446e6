/*
 * Industry node that links to its parent both by pid and by pcode, and carries the flattened codes
 * and names of levels 1 to 4, so one row gives the whole path without walking up parents. isLeaf
 * is an Integer flag rather than a Boolean.
 */
package cn.belrilia.fwgj.model.vo.sys;

import java.io.Serializable;

import lombok.Data;

/**
 * 行业详情（由 IndustryModel 转换）
 */
@Data
public class IndustryDetailVo implements Serializable {

    private static final long serialVersionUID = 2554121279919828352L;

    private Long id;

    private Long pid;

    private String code;

    private String pcode;

    private String name;

    /**
     * 行业级别
     */
    private Integer level;

    /**
     * 是否叶子节点
     */
    private Integer isLeaf;

    private String industryCode1;

    private String industryCode2;

    private String industryCode3;

    private String industryCode4;

    private String industryName1;

    private String industryName2;

    private String industryName3;

    private String industryName4;

    /**
     * 危害等级
     */
    private Integer harmLevel;

    /**
     * 行业类型
     */
    private Integer industryType;
}
