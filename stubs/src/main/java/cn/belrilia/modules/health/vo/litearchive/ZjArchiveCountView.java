// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.litearchive;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业职业卫生档案完成情况（各类档案的状态文字）
 */
@Data
public class ZjArchiveCountView implements Serializable {

    private static final long serialVersionUID = 1L;

    /** "三同时"档案 */
    private String thirdStateStr;
    /** 检测评价档案 */
    private String checkStateStr;
    /** 管理档案 */
    private String hseManageStateStr;
    /** 劳动者健康档案 */
    private String staffStateStr;
    /** 培训档案 */
    private String trainStateStr;
    /** 单位体检档案 */
    private String physicalStateStr;
}
