// Stand-in for the industry dictionary service of another in-house system (datacentre): answers from sys_industry.
package cn.belrilia.standin.datacentre;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.belrilia.modules.datacentre.model.system.IndustryModel;
import cn.belrilia.modules.datacentre.provider.system.IndustryProvideService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 行业分类：sys_industry 树（pid 指向上级），industryCode1..4/industryName1..4 为各级（含自身）的代码与名称
 */
@DubboService(version = "1.0.0")
@RequiredArgsConstructor
public class IndustryProvideServiceStandIn implements IndustryProvideService {

    private static final String SELECT = "SELECT id, pid, code, pcode, name, level, is_leaf, harm_level, industry_type"
            + " FROM sys_industry WHERE is_valid = 1";

    private static final BeanPropertyRowMapper<IndustryModel> MAPPER = new BeanPropertyRowMapper<>(IndustryModel.class);

    private final JdbcTemplate jdbcTemplate;

    @Override
    public List<IndustryModel> getIndustryListByPid(Long pid) {
        List<IndustryModel> list = jdbcTemplate.query(SELECT + " AND pid = ? ORDER BY sort, id", MAPPER, pid);
        fillLevels(list);
        return list;
    }

    /** 末级行业（is_leaf = 1）中名称含 keyword 的；keyword 为空时返回全部末级行业 */
    @Override
    public List<IndustryModel> searchIndustryList4(String keyword) {
        List<IndustryModel> list = keyword == null || keyword.isBlank()
                ? jdbcTemplate.query(SELECT + " AND is_leaf = 1 ORDER BY code, id", MAPPER)
                : jdbcTemplate.query(SELECT + " AND is_leaf = 1 AND name LIKE CONCAT('%', ?, '%') ORDER BY code, id", MAPPER, keyword.trim());
        fillLevels(list);
        return list;
    }

    /** 沿 pid 上溯，按各级 level 填入代码与名称 */
    private void fillLevels(List<IndustryModel> list) {
        Map<Long, IndustryModel> cache = new HashMap<>();
        for (IndustryModel item : list) {
            IndustryModel node = item;
            for (int depth = 0; node != null && depth < 10; depth++) {
                setLevel(item, node);
                Long pid = node.getPid();
                node = pid == null ? null : cache.computeIfAbsent(pid,
                        id -> jdbcTemplate.query(SELECT + " AND id = ?", MAPPER, id).stream().findFirst().orElse(null));
            }
        }
    }

    private static void setLevel(IndustryModel item, IndustryModel node) {
        if (node.getLevel() == null) {
            return;
        }
        switch (node.getLevel()) {
            case 1 -> { item.setIndustryCode1(node.getCode()); item.setIndustryName1(node.getName()); }
            case 2 -> { item.setIndustryCode2(node.getCode()); item.setIndustryName2(node.getName()); }
            case 3 -> { item.setIndustryCode3(node.getCode()); item.setIndustryName3(node.getName()); }
            case 4 -> { item.setIndustryCode4(node.getCode()); item.setIndustryName4(node.getName()); }
            default -> { }
        }
    }
}
