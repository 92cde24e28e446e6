// Stand-in for the health supervision service's company grading service (ICompanyGradeV3RecService), exported over Dubbo.
package cn.belrilia.standin.health;

import cn.belrilia.modules.health.entity.base.company.grade.CompanyGradeV3Rec;
import cn.belrilia.modules.health.supervise.service.company.grade.ICompanyGradeV3RecService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业最近一次评定记录（company_grade_v3_rec 中最新的一条），无则 null
 */
@DubboService
@RequiredArgsConstructor
public class CompanyGradeV3RecServiceStandIn implements ICompanyGradeV3RecService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public CompanyGradeV3Rec getGradeRecByCid(Long cid) {
        return jdbcTemplate.query("SELECT cid, grade, judge_level, risk_level, check_state FROM company_grade_v3_rec"
                        + " WHERE cid = ? AND is_valid = 1 ORDER BY create_date DESC, id DESC LIMIT 1",
                new BeanPropertyRowMapper<>(CompanyGradeV3Rec.class), cid).stream().findFirst().orElse(null);
    }
}
