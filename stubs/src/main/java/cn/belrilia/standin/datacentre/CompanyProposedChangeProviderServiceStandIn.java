// Stand-in for the company change-clue service of another in-house system (datacentre): keeps company_proposed_change.
package cn.belrilia.standin.datacentre;

import java.util.ArrayList;
import java.util.List;

import cn.belrilia.modules.datacentre.entity.CompanyProposedChange;
import cn.belrilia.modules.datacentre.model.CompanyProposedChangeClueLastParam;
import cn.belrilia.modules.datacentre.provider.ICompanyProposedChangeProviderService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * 企业信息变更线索：查询与保存 company_proposed_change
 */
@DubboService
@RequiredArgsConstructor
public class CompanyProposedChangeProviderServiceStandIn implements ICompanyProposedChangeProviderService {

    private static final String COLUMNS = "stop_data_source, source_id, cid, stop_type, stop_area_id, reason_type, file_ids,"
            + " repeat_cid, status, confirm_time, contact_name, contact_tel, before_area_id, before_business_state,"
            + " stop_business_state, historical_data, create_by, create_date, update_by, update_date";

    private final NamedParameterJdbcTemplate jdbc;

    /** 该企业在该来源下、变更类型在列表中的有效线索，按新增先后 */
    @Override
    public List<CompanyProposedChange> getClueList(CompanyProposedChangeClueLastParam param) {
        if (param == null || param.getCid() == null) {
            return new ArrayList<>();
        }
        MapSqlParameterSource args = new MapSqlParameterSource("cid", param.getCid())
                .addValue("source", param.getStopDataSource())
                .addValue("types", param.getStopTypeList());
        StringBuilder sql = new StringBuilder("SELECT id, ").append(COLUMNS).append(", is_valid FROM company_proposed_change")
                .append(" WHERE is_valid = 1 AND cid = :cid");
        if (param.getStopDataSource() != null) {
            sql.append(" AND stop_data_source = :source");
        }
        if (param.getStopTypeList() != null && !param.getStopTypeList().isEmpty()) {
            sql.append(" AND stop_type IN (:types)");
        }
        sql.append(" ORDER BY id");
        return jdbc.query(sql.toString(), args, new BeanPropertyRowMapper<>(CompanyProposedChange.class));
    }

    /** 无 id 时新增（回填 id），否则按 id 更新 */
    @Override
    public boolean saveOrUpdate(CompanyProposedChange entity) {
        BeanPropertySqlParameterSource args = new BeanPropertySqlParameterSource(entity);
        if (entity.getId() == null) {
            KeyHolder keys = new GeneratedKeyHolder();
            int rows = jdbc.update("INSERT INTO company_proposed_change (" + COLUMNS + ") VALUES (:stopDataSource, :sourceId, :cid,"
                    + " :stopType, :stopAreaId, :reasonType, :fileIds, :repeatCid, :status, :confirmTime, :contactName, :contactTel,"
                    + " :beforeAreaId, :beforeBusinessState, :stopBusinessState, COALESCE(:historicalData, 0), :createBy,"
                    + " COALESCE(:createDate, CURRENT_TIMESTAMP), :updateBy, COALESCE(:updateDate, CURRENT_TIMESTAMP))", args, keys, new String[] {"id"});
            entity.setId(keys.getKey().longValue());
            return rows > 0;
        }
        return jdbc.update("UPDATE company_proposed_change SET stop_data_source = :stopDataSource, source_id = :sourceId, cid = :cid,"
                + " stop_type = :stopType, stop_area_id = :stopAreaId, reason_type = :reasonType, file_ids = :fileIds,"
                + " repeat_cid = :repeatCid, status = :status, confirm_time = :confirmTime, contact_name = :contactName,"
                + " contact_tel = :contactTel, before_area_id = :beforeAreaId, before_business_state = :beforeBusinessState,"
                + " stop_business_state = :stopBusinessState, historical_data = COALESCE(:historicalData, historical_data),"
                + " update_by = :updateBy, update_date = COALESCE(:updateDate, CURRENT_TIMESTAMP)"
                + " WHERE id = :id AND is_valid = 1", args) > 0;
    }
}
