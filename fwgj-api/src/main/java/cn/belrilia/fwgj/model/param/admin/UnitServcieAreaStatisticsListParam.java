package cn.belrilia.fwgj.model.param.admin;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

import java.io.Serializable;

@Data
public class UnitServcieAreaStatisticsListParam extends JqGridParam implements Serializable {

    /**
     * Kept fixed so serialized forms survive field changes.
     */
    private static final long serialVersionUID = -2077664747855707795L;

    /**
     * 区域
     */
    @NotNull(message = "区域不能为空")
    private Long areaId;

    /**
     * 区域等级。1：省；2：市；3：县/区；
     *      * 示例：
     *      * 选择北京市：区域id为北京ID，areaLevel为2，全显示区县
     *      * 市辖区：区域id为北京市辖区id，areaLevel为3，显示北京市辖区下所有区县
     *      * 东城区：区域id为东城区id，areaLevel为3，显示东城区
     */
    private Byte areaLevel;

    /**
     * 是否查看小于三级的企业，areaLevel>1时有效
     * 0 - 不查看小于三级
     * 1- 查看小于三级
     */
    private Byte ifIncludeLt3Unit;

    /**
     * 单位类型id(废弃)
     * 0-无级别 1-超大型 2-大型 3-中型 4-小型 5-微型
     */
    @Deprecated
    private Byte enterpriseLevel;

    /**
     * 隶属类型
     * 1-央企 2-省企 3-地市州企 4-县区企
     */
    private Integer belongType;

    /**
     * 包含的隶属类型
     * 0-不包含任何隶属关系的
     * -1-包含隶属关系的单位
     */
    private Integer includeBelongType;

}
