// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.framework.jqgrid;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页结果 (jqGrid): page 当前页, total 总页数, records 总条数, rows 本页数据.
 */
@Data
@NoArgsConstructor
public class JqGridData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前页 */
    private Integer page;

    /** 总页数 */
    private Integer total;

    /** 总条数 */
    private Integer records;

    /** 本页数据 */
    private List<T> rows;

    /**
     * From a PageHelper page (the result of a query after PageHelper.startPage).
     */
    public JqGridData(Page<T> page, JqGridParam param) {
        if (page == null) {
            fill(new ArrayList<>(), param);
            return;
        }
        this.page = page.getPageNum();
        this.total = page.getPages();
        this.records = (int) page.getTotal();
        this.rows = new ArrayList<>(page);
    }

    /**
     * From a PageHelper PageInfo.
     */
    public JqGridData(PageInfo<T> pageInfo, JqGridParam param) {
        if (pageInfo == null) {
            fill(new ArrayList<>(), param);
            return;
        }
        this.page = pageInfo.getPageNum();
        this.total = pageInfo.getPages();
        this.records = (int) pageInfo.getTotal();
        this.rows = pageInfo.getList() == null ? new ArrayList<>() : new ArrayList<>(pageInfo.getList());
    }

    /**
     * From a list: a PageHelper page keeps its paging, any other list is one page holding every row.
     */
    public JqGridData(List<T> list, JqGridParam param) {
        if (list instanceof Page<T> p) {
            this.page = p.getPageNum();
            this.total = p.getPages();
            this.records = (int) p.getTotal();
            this.rows = new ArrayList<>(p);
            return;
        }
        fill(list == null ? new ArrayList<>() : list, param);
    }

    private void fill(List<T> list, JqGridParam param) {
        this.page = param == null ? 1 : param.getPage();
        this.records = list.size();
        this.total = list.isEmpty() ? 0 : 1;
        this.rows = list;
    }
}
