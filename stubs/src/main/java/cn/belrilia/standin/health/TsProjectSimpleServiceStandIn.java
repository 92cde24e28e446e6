// Stand-in for the health service's construction project (three-simultaneities) service (ITsProjectSimpleService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.util.ArrayList;

import cn.belrilia.common.framework.jqgrid.JqGridParam;
import cn.belrilia.modules.health.entity.work.thirdtime.TsProjectSimple;
import cn.belrilia.modules.health.service.work.thirdtime.simple.ITsProjectSimpleService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 企业（param.cid）的建设项目分页，orgId、state 非空时过滤；最新的在前
 */
@DubboService
@RequiredArgsConstructor
public class TsProjectSimpleServiceStandIn implements ITsProjectSimpleService {

    private final NamedParameterJdbcTemplate jdbcTemplate;

    @Override
    public PageInfo<TsProjectSimple> pageTsProjectSimple(JqGridParam param, Long orgId, Integer state) {
        MapSqlParameterSource args = new MapSqlParameterSource("cid", param.getCid())
                .addValue("orgId", orgId).addValue("state", state);
        String where = " FROM ts_project_simple WHERE cid = :cid AND is_valid = 1"
                + (orgId == null ? "" : " AND org_id = :orgId") + (state == null ? "" : " AND state = :state");
        // PageHelper 的分页对象，由 count 与 LIMIT 查询填充
        Page<TsProjectSimple> page = new Page<>(param.getPage(), param.getRows());
        page.setTotal(jdbcTemplate.queryForObject("SELECT COUNT(*)" + where, args, Long.class));
        args.addValue("offset", page.getStartRow()).addValue("rows", page.getPageSize());
        page.addAll(jdbcTemplate.query("SELECT id, cid, name" + where + " ORDER BY create_date DESC, id DESC"
                + " LIMIT :offset, :rows", args, new BeanPropertyRowMapper<>(TsProjectSimple.class)));
        PageInfo<TsProjectSimple> pageInfo = new PageInfo<>(page);
        // 结果跨 Dubbo 传递：列表用普通 ArrayList 而非 PageHelper 的 Page
        pageInfo.setList(new ArrayList<>(page));
        return pageInfo;
    }
}
