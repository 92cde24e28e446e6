// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.framework.jqgrid;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 分页查询参数 (jqGrid)
 */
@Data
public class JqGridParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前页, 从1开始 */
    private int page = 1;

    /** 每页条数 */
    private int rows = 10;

    /** 企业id */
    private Long cid;

    /** 机构id */
    private Long orgId;

    /** 关键字 */
    private String keyword;

    /** 加密后的关键字, 用于匹配加密列 */
    private String keywordEn;

    /** 开始时间 */
    private Date beginTime;

    /** 结束时间 */
    private Date endTime;

    /** 当前登录用户id */
    private Long loginUserId;
}
