// Stand-in for the company base-info service of another in-house system (datacentre): reads the company table.
package cn.belrilia.standin.datacentre;

import java.util.List;

import cn.belrilia.modules.datacentre.model.CompanyBaseInfoModel;
import cn.belrilia.modules.datacentre.provider.ICompanyProvideByHSEService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业基本信息：company 行的 id 与建档时间
 */
@DubboService(version = "1.0.0")
@RequiredArgsConstructor
public class CompanyProvideByHSEServiceStandIn implements ICompanyProvideByHSEService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public CompanyBaseInfoModel getCompanyById(Long cid) {
        if (cid == null) {
            return null;
        }
        List<CompanyBaseInfoModel> list = jdbcTemplate.query("SELECT id, create_date FROM company WHERE id = ? AND is_valid = 1",
                new BeanPropertyRowMapper<>(CompanyBaseInfoModel.class), cid);
        return list.isEmpty() ? null : list.get(0);
    }
}
