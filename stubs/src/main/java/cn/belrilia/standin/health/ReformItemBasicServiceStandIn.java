// Stand-in for the health service's reform (hazard rectification) service (IReformItemBasicService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.modules.health.entity.work.reform.ReformItemBasic;
import cn.belrilia.modules.health.entity.work.reform.param.ReformRecordAcceptanceParam;
import cn.belrilia.modules.health.enums.reform.ReformAcceptanceRecordStatusEnum;
import cn.belrilia.modules.health.enums.reform.ReformStatusEnum;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicService;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjListVo;
import cn.belrilia.modules.health.vo.work.reform.RiskReformGjSearch;
import com.github.pagehelper.Page;
import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * 隐患整改：第三方机构整改项分页、预警/下发时间、整改验收，数据在 reform_item_basic / reform_item_source / reform_record
 */
@DubboService
@RequiredArgsConstructor
public class ReformItemBasicServiceStandIn implements IReformItemBasicService {

    private final NamedParameterJdbcTemplate jdbcTemplate;

    /** 机构（search.orgId）发现的整改项，cid、keyword 非空时过滤；最新发现的在前 */
    @Override
    public JqGridData<RiskReformGjListVo> getGjReformListDataForThirdOrg(RiskReformGjSearch search) {
        MapSqlParameterSource args = new MapSqlParameterSource("orgId", search.getOrgId())
                .addValue("cid", search.getCid()).addValue("keyword", search.getKeyword());
        String where = " FROM reform_item_basic WHERE third_org_id = :orgId AND is_valid = 1"
                + (search.getCid() == null ? "" : " AND cid = :cid")
                + (StringUtils.isBlank(search.getKeyword()) ? "" : " AND name LIKE CONCAT('%', :keyword, '%')");
        // PageHelper 的分页对象，由 count 与 LIMIT 查询填充
        Page<RiskReformGjListVo> page = new Page<>(search.getPage(), search.getRows());
        page.setTotal(jdbcTemplate.queryForObject("SELECT COUNT(*)" + where, args, Long.class));
        args.addValue("offset", page.getStartRow()).addValue("rows", page.getPageSize());
        page.addAll(jdbcTemplate.query("SELECT id, cid, name, find_time, status" + where
                + " ORDER BY find_time DESC, id DESC LIMIT :offset, :rows", args,
                new BeanPropertyRowMapper<>(RiskReformGjListVo.class)));
        return new JqGridData<>(page, search);
    }

    /** 该企业该来源（1 监管下发、2 预警）最近一条整改项的创建时间，无则 null */
    @Override
    public Date getWarnOrProtectTime(ReformItemBasic query) {
        Timestamp last = jdbcTemplate.queryForObject("SELECT MAX(create_date) FROM reform_item_basic"
                + " WHERE cid = :cid AND reform_item_source = :source AND is_valid = 1",
                new MapSqlParameterSource("cid", query.getCid()).addValue("source", query.getReformItemSource()),
                Timestamp.class);
        return last == null ? null : new Date(last.getTime());
    }

    /**
     * 验收写在该整改项最新一条待验收的整改记录上（没有则新增一条记录），
     * 并把整改项及其来源的状态改为完成（通过）或退回
     */
    @Override
    @Transactional
    public void reformRecordAcceptance(ReformRecordAcceptanceParam param) {
        MapSqlParameterSource args = new MapSqlParameterSource("itemId", param.getReformItemId());
        List<Long> orgIds = jdbcTemplate.queryForList("SELECT third_org_id FROM reform_item_basic"
                + " WHERE id = :itemId AND is_valid = 1", args, Long.class);
        if (orgIds.isEmpty()) {
            throw new IllegalArgumentException("整改项不存在：" + param.getReformItemId());
        }
        boolean passed = Byte.valueOf((byte) 1).equals(param.getAcceptanceResult());
        args.addValue("recordStatus", (passed ? ReformAcceptanceRecordStatusEnum.TG : ReformAcceptanceRecordStatusEnum.TH).getValue())
                .addValue("status", (passed ? ReformStatusEnum.WC : ReformStatusEnum.TH).getValue())
                .addValue("dys", ReformAcceptanceRecordStatusEnum.DYS.getValue())
                .addValue("directorName", param.getAcceptanceDirectorName())
                .addValue("files", param.getAcceptanceFiles())
                .addValue("explain", param.getAcceptanceResultExplain())
                .addValue("result", param.getAcceptanceResult())
                .addValue("orgId", orgIds.get(0))
                .addValue("userId", param.getUserId());
        List<Long> recordIds = jdbcTemplate.queryForList("SELECT id FROM reform_record WHERE reform_item_id = :itemId"
                + " AND status = :dys AND is_valid = 1 ORDER BY id DESC LIMIT 1", args, Long.class);
        if (recordIds.isEmpty()) {
            jdbcTemplate.update("INSERT INTO reform_record (reform_item_id, status, acceptance_director_name, acceptance_date,"
                    + " acceptance_files, situation_description, acceptance_result, third_org_id, create_by) VALUES (:itemId,"
                    + " :recordStatus, :directorName, CURDATE(), :files, :explain, :result, :orgId, :userId)", args);
        } else {
            jdbcTemplate.update("UPDATE reform_record SET status = :recordStatus, acceptance_director_name = :directorName,"
                    + " acceptance_date = CURDATE(), acceptance_files = :files, situation_description = :explain,"
                    + " acceptance_result = :result WHERE id = :recordId AND is_valid = 1",
                    args.addValue("recordId", recordIds.get(0)));
        }
        // 通过时补上实际完成日：取整改记录的实际完成日，没有则为今天
        jdbcTemplate.update("UPDATE reform_item_basic SET status = :status, update_by = :userId"
                + (passed ? ", actual_finish_time = COALESCE(actual_finish_time, (SELECT MAX(rr.actual_finish_time)"
                + " FROM reform_record rr WHERE rr.reform_item_id = :itemId AND rr.is_valid = 1), CURDATE())" : "")
                + " WHERE id = :itemId AND is_valid = 1", args);
        jdbcTemplate.update("UPDATE reform_item_source SET status = :status WHERE basic_id = :itemId AND is_valid = 1", args);
    }
}
