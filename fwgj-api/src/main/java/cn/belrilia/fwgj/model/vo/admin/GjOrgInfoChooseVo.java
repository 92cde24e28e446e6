/*
 * Serializable tree node: each instance carries ids plus name and contact fields, and its children
 * list holds nodes of the same type, so nesting instances builds a hierarchy of any depth.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GjOrgInfoChooseVo implements Serializable {

    private static final long serialVersionUID = -1L;

    /**
     * 归集机构表Id
     */
    private Long gjOrgId;

    /**
     * 公积金Id
     */
    private Long orgId;

    /**
     * 公积金名称
     */
    private String orgName;

    /**
     * 公积金负责人
     */
    private String orgMan;

    /**
     * 公积金电话
     */
    private String orgTel;

    /**
     * 公积金节点
     */
    private List<GjOrgInfoChooseVo> children;
}
