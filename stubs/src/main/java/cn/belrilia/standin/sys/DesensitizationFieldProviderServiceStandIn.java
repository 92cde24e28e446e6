// Stand-in for the sensitive-field service of another in-house system (sys): reads one clear value and records each view.
package cn.belrilia.standin.sys;

import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordListParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordVo;
import cn.belrilia.modules.sys.provider.IDesensitizationFieldProviderService;
import cn.hutool.core.util.StrUtil;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import javax.smarthse.framework.exception.ServiceException;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 敏感字段查看。code 为“表名.字段名”（字段名可写作属性名，如 company.mainLeaderTel），
 * 只可读下列白名单中的表与字段；id 为该表的行 id。查看记录存于 desensitization_show_click_record。
 */
@DubboService
@RequiredArgsConstructor
public class DesensitizationFieldProviderServiceStandIn implements IDesensitizationFieldProviderService {

    /** 可查看明文的表与字段 */
    private static final Map<String, Set<String>> FIELDS = Map.of(
            "company", Set.of("main_leader_name", "main_leader_tel", "occ_manager_name", "occ_manager_tel"),
            "third_gj_user", Set.of("username", "fullname", "mobile", "idcard"),
            "third_gj_org_customer", Set.of("org_man", "org_tel", "unit_man", "unit_tel"),
            "third_gj_org_customer_lot", Set.of("org_man", "org_tel"),
            "third_gj_org_customer_lot_detail", Set.of("unit_man", "unit_tel"),
            "third_gj_check_info", Set.of("manager", "tel", "hse_manager", "hes_tel"));

    private final NamedParameterJdbcTemplate jdbc;

    /** 该行该字段的明文（行不存在为 null），并记录本次查看 */
    @Override
    public String executeQuery(Long id, DesensitizationShowClickRecordParam param) {
        String code = param.getCode() == null ? "" : param.getCode().trim();
        int dot = code.indexOf('.');
        String table = dot < 0 ? "" : code.substring(0, dot);
        String column = dot < 0 ? "" : StrUtil.toUnderlineCase(code.substring(dot + 1));
        if (!FIELDS.containsKey(table) || !FIELDS.get(table).contains(column)) {
            throw new ServiceException("不支持查看该字段：" + code);
        }
        // 表名与字段名已在白名单内，仅此二者拼入语句
        List<String> values = jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE id = :id AND is_valid = 1",
                new MapSqlParameterSource("id", id), String.class);
        if (values.isEmpty()) {
            return null;
        }
        jdbc.update("INSERT INTO desensitization_show_click_record (system_wide, code, data_id, oid, user_id, username, ip_address)"
                + " VALUES (:systemWide, :code, :dataId, :oid, :userId, :username, :ipAddress)",
                new MapSqlParameterSource("systemWide", param.getSystemWideEnum() == null ? null : param.getSystemWideEnum().getCode())
                        .addValue("code", code)
                        .addValue("dataId", id)
                        .addValue("oid", param.getOid())
                        .addValue("userId", param.getUserId())
                        .addValue("username", param.getUsername())
                        .addValue("ipAddress", param.getIpAddress()));
        return values.get(0);
    }

    /** 查看记录，按系统与时间段筛选，新者在前，按 page、rows 分页 */
    @Override
    public PageInfo<DesensitizationShowClickRecordVo> selectRecordLogList(DesensitizationShowClickRecordListParam param) {
        StringBuilder where = new StringBuilder(" FROM desensitization_show_click_record WHERE is_valid = 1");
        MapSqlParameterSource args = new MapSqlParameterSource("systemWide", param.getSystemWide())
                .addValue("beginTime", param.getBeginTime())
                .addValue("endTime", param.getEndTime());
        if (param.getSystemWide() != null) {
            where.append(" AND system_wide = :systemWide");
        }
        if (param.getBeginTime() != null) {
            where.append(" AND create_date >= :beginTime");
        }
        if (param.getEndTime() != null) {
            where.append(" AND create_date <= :endTime");
        }
        int pageNum = Math.max(param.getPage(), 1);
        int pageSize = Math.max(param.getRows(), 1);
        Page<DesensitizationShowClickRecordVo> page = new Page<>(pageNum, pageSize);
        page.setTotal(jdbc.queryForObject("SELECT COUNT(*)" + where, args, Long.class));
        args.addValue("offset", (long) (pageNum - 1) * pageSize).addValue("rows", pageSize);
        page.addAll(jdbc.query("SELECT id, code, user_id, username, ip_address, create_date" + where
                + " ORDER BY create_date DESC, id DESC LIMIT :offset, :rows", args,
                new BeanPropertyRowMapper<>(DesensitizationShowClickRecordVo.class)));
        return new PageInfo<>(page);
    }
}
