/*
 * Query body for listing service-year records tied to the user in gjUserId, or for fetching a
 * single one by oid.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Description 服务年表列表查询请求体
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class GjServiceYearListParam implements Serializable {
    private static final long serialVersionUID = -659979266483840205L;

    /**
     * A null gjUserId fails validation with this message, while oid may stay null.
     */
    @NotNull(message = "管家用户id不能为空")
    private Long gjUserId;

    /**
     * 单独查询一条时使用
     */
    private Long oid;

}
