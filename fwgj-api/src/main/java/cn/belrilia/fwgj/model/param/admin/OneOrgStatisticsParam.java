/*
 * Carries the area and organization ids for a unit-administrator statistics request, with Lombok
 * @Data supplying accessors.
 */
package cn.belrilia.fwgj.model.param.admin;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;

/**
 * 单位管理员-统计单位数量相关数据
 *
 */
@Data
public class OneOrgStatisticsParam implements Serializable {

    private static final long serialVersionUID = -9218894714820843014L;

    @NotNull(message = "区域不能为空")
    private Long areaId;
    private Byte areaLevel;

    @NotNull(message = "机构id不能为空")
    private Long oid;
}
