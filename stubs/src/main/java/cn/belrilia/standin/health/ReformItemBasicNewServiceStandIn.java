// Stand-in for the health service's reform (hazard rectification) creation service (IReformItemBasicNewService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.util.List;

import cn.belrilia.modules.health.enums.reform.ReformStatusEnum;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicNewService;
import cn.belrilia.modules.health.vo.work.reform.ReformAddParam;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.transaction.annotation.Transactional;

/**
 * 生成整改项：每个参数一条待整改的 reform_item_basic 及其一条 reform_item_source
 */
@DubboService
@RequiredArgsConstructor
public class ReformItemBasicNewServiceStandIn implements IReformItemBasicNewService {

    private final NamedParameterJdbcTemplate jdbcTemplate;

    @Override
    @Transactional
    public void generateReform(List<ReformAddParam> params) {
        if (params == null) {
            return;
        }
        for (ReformAddParam p : params) {
            MapSqlParameterSource args = new MapSqlParameterSource("cid", p.getCid()).addValue("name", p.getName())
                    .addValue("finderName", p.getFinderName()).addValue("findTime", p.getFindTime())
                    .addValue("description", p.getDescription()).addValue("generationSource", p.getGenerationSource())
                    .addValue("reformItemSource", p.getReformItemSource())
                    .addValue("reformItemSourceId", p.getReformItemSourceId()).addValue("thirdOrgId", p.getThirdOrgId())
                    .addValue("status", ReformStatusEnum.DZG.getValue()).addValue("reformMeasure", p.getReformMeasure())
                    .addValue("createBy", p.getCreateBy());
            KeyHolder key = new GeneratedKeyHolder();
            jdbcTemplate.update("INSERT INTO reform_item_basic (cid, name, finder_name, find_time, description,"
                    + " generation_source, reform_item_source, reform_item_source_id, third_org_id, status, reform_measure,"
                    + " create_by) VALUES (:cid, :name, :finderName, :findTime, :description, :generationSource,"
                    + " :reformItemSource, :reformItemSourceId, :thirdOrgId, :status, :reformMeasure, :createBy)",
                    args, key, new String[]{"id"});
            args.addValue("basicId", key.getKey().longValue()).addValue("batchNum", 1);
            jdbcTemplate.update("INSERT INTO reform_item_source (basic_id, reform_item_source, reform_item_source_id, cid,"
                    + " batch_num, status, create_by) VALUES (:basicId, :reformItemSource, :reformItemSourceId, :cid,"
                    + " :batchNum, :status, :createBy)", args);
        }
    }
}
