/*
 * A serializable Lombok bean that bundles one check's information, its check items, the review
 * report and the list of review entries into one response object.
 */
package cn.belrilia.fwgj.model.vo.check;

import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CheckVo implements Serializable {

    private static final long serialVersionUID = 6008549632019752841L;

    /**
     * 检查信息
     */
    private CheckInfoVo checkInfoVo;

    /**
     * 检查项目
     */
    private CheckItemVo checkItemVo;

    /**
     * 复查报告
     */
    private ReformStasticsVo reformStasticsVo;

    /**
     * 复查情况
     */
    private List<ReformListVo> reformListVo;
}
