/*
 * Serializable holder pairing an ID with a business ID and that business's text content.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serial;
import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class ThirdGjOrgOneMessageVo implements Serializable {

    private Long id;

    private Long businessId;

    private String businessContent;

    @Serial
    private static final long serialVersionUID = 1L;

}
