// Stand-in for the company service (supervision view) of another in-house system (datacentre): reads the company table.
package cn.belrilia.standin.datacentre;

import java.util.List;

import cn.belrilia.modules.datacentre.enums.CompanySizeEnum;
import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;
import cn.belrilia.modules.datacentre.provider.ICompanyProvideBySuperviseService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 监管视角的企业信息：company 行，附区域全称、行业名称与代码、经济类型名称、规模名称
 */
@DubboService(version = "1.0.0")
@RequiredArgsConstructor
public class CompanyProvideBySuperviseServiceStandIn implements ICompanyProvideBySuperviseService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public CompanySuperviseModel getCompanyInfoById(Long cid) {
        if (cid == null) {
            return null;
        }
        List<CompanySuperviseModel> list = jdbcTemplate.query("SELECT c.id, c.id AS cid, c.name, c.area_id,"
                + " sa.fullname AS area_detail_name, c.work_address, c.register_address, c.main_leader_name, c.main_leader_tel,"
                + " c.occ_manager_name, c.occ_manager_tel, c.industry_category, si.name AS industry_category_name,"
                + " si.code AS industry_code, c.register_type, sp.param_value AS register_type_name, c.scale"
                + " FROM company c"
                + " LEFT JOIN sys_area sa ON sa.id = c.area_id AND sa.is_valid = 1"
                + " LEFT JOIN sys_industry si ON si.id = c.industry_category AND si.is_valid = 1"
                + " LEFT JOIN sys_param sp ON sp.id = c.register_type AND sp.param_type = 'registration_type' AND sp.is_valid = 1"
                + " WHERE c.id = ? AND c.is_valid = 1",
                new BeanPropertyRowMapper<>(CompanySuperviseModel.class), cid);
        if (list.isEmpty()) {
            return null;
        }
        CompanySuperviseModel company = list.get(0);
        if (company.getScale() != null && company.getScale().matches("\\d{1,9}")) {
            company.setScaleName(CompanySizeEnum.getName(Integer.valueOf(company.getScale())));
        }
        return company;
    }
}
