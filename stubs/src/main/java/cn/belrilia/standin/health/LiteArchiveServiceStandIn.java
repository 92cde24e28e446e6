// Stand-in for the health service's occupational health archive service (ILiteArchiveService), exported over Dubbo.
package cn.belrilia.standin.health;

import java.time.LocalDate;

import cn.belrilia.modules.health.service.litearchive.ILiteArchiveService;
import cn.belrilia.modules.health.vo.litearchive.ZjArchiveCountView;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业档案完成情况：取 zj_archive_count 中该企业本年度/上一年度的记录，无则 null
 */
@DubboService
@RequiredArgsConstructor
public class LiteArchiveServiceStandIn implements ILiteArchiveService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public ZjArchiveCountView getZjArchiveCountViewByCid(Long cid) {
        return byYear(cid, LocalDate.now().getYear());
    }

    @Override
    public ZjArchiveCountView getLastZjArchiveCountViewByCid(Long cid) {
        return byYear(cid, LocalDate.now().getYear() - 1);
    }

    private ZjArchiveCountView byYear(Long cid, int year) {
        return jdbcTemplate.query("SELECT third_state_str, check_state_str, hse_manage_state_str, staff_state_str,"
                        + " train_state_str, physical_state_str FROM zj_archive_count"
                        + " WHERE cid = ? AND archive_year = ? AND is_valid = 1 ORDER BY id DESC LIMIT 1",
                new BeanPropertyRowMapper<>(ZjArchiveCountView.class), cid, year).stream().findFirst().orElse(null);
    }
}
