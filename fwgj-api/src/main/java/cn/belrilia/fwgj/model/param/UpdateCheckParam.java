/*
 * Carries one update request as two nested parts, basic info and check items; no constraint is
 * declared on either field, so either may arrive null.
 */
package cn.belrilia.fwgj.model.param;

import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckItemParam;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改家政服务人员入职信息
 *
 */
@Data
public class UpdateCheckParam implements Serializable {
    private static final long serialVersionUID = 6178858720254030616L;

    /**
     *  签约、续保等入职基本信息
     */
    private UpdateCheckInfoParam checkInfoParam;

    /**
     * 签约、续保等检测项更新参数
     */
    private UpdateCheckItemParam checkItemParam;
}
