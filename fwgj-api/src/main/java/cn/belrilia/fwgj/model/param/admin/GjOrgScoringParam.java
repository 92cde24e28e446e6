/*
 * Requests a score for one managed organization by its id, with the score as an integer. Lombok
 * adds accessors, toString and equality.
 */
package cn.belrilia.fwgj.model.param.admin;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Description 管理机构评分
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class GjOrgScoringParam implements Serializable {
    private static final long serialVersionUID = -1L;

    /**
     * 管理机构id
     */
    private Long gjOrgId;

    /**
     * 评分
     */
    private Integer score;
}
