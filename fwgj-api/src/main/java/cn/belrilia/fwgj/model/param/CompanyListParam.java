package cn.belrilia.fwgj.model.param;

import cn.belrilia.common.framework.jqgrid.JqGridParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>企业列表查询参数（APP 单位列表 / 已关闭单位列表 / 区域企业）</p>
 * <p>
 * orgId (机构id), keyword, page/rows and beginTime (合同有效的时间点) are inherited from
 * JqGridParam.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CompanyListParam extends JqGridParam {

    private static final long serialVersionUID = 4988890356132775337L;

    /**
     * 检查情况：1 未检查，2 已检查
     */
    private Integer status;

    /**
     * 当前登录用户id（区域企业缓存的 key）
     */
    private Long userId;

    /**
     * 区域id
     */
    private Long areaId;

    /**
     * 年份
     */
    private Integer year;
}
