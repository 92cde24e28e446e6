/*
 * Holds filter criteria for a jqGrid list request scoped to one area, adding property-type, alarm,
 * expiry, service-state, small-unit and company-level filters to the fields inherited from
 * JqGridParam. Lombok's generated equals and hashCode compare only the fields declared here, not
 * the inherited ones.
 */
package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class JurisdictionalUnitListParam extends JqGridParam implements Serializable {
    private static final long serialVersionUID = -2077664747855707795L;

    /**
     * areaId is the only field validated in this class, so every other filter may arrive as null.
     */
    @NotNull(message = "区域不能为空")
    private Long areaId;
    /**
     * 区域等级
     */
    private Byte areaLevel;
    /**
     * 企业等级
     */
    @Deprecated
    private Byte enterpriseLevel;
    /**
     * 产权类型，1：多个；2：唯一
     */
    private Integer belongType;
    /**
     * 预警信息，1：是；0：否
     */
    private Byte alarm;
    /**
     * 即将到期，1：是；0：否
     */
    private Byte aboutToExpire;
    /**
     * 服务状态，1：维保中；0：未维保
     */
    private Byte serviceStatus;
    /**
     * 是否包含小于3台单位 0 不包含，1 包含
     */
    private Integer ifIncludeLt3Unit;
    /**
     * 公司等级类型 0：注册地址，1：企业工商地址，2：签约地址
     */
    private Integer companyLevelType;

}
