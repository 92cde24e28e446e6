// Stand-in for the area service of another in-house system (datacentre): answers from the sys_area table.
package cn.belrilia.standin.datacentre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.belrilia.modules.datacentre.provider.system.ISysAreaProvideService;
import cn.belrilia.modules.platform.model.AreaModel;
import cn.belrilia.modules.platform.model.v3.sysArea.SysAreaV3OneVo;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 行政区划：sys_area 一行即一个区域，province_id..street_id 为其各级上级（含自身）
 */
@DubboService(version = "1.0.0")
@RequiredArgsConstructor
public class SysAreaProvideServiceStandIn implements ISysAreaProvideService {

    private static final String COLUMNS = "id, parent_id, name, fullname, level, province_id, province_name, city_id, city_name,"
            + " area_id, area_name, street_id, street_name FROM sys_area WHERE is_valid = 1";

    private static final BeanPropertyRowMapper<AreaModel> MAPPER = new BeanPropertyRowMapper<>(AreaModel.class);

    private final JdbcTemplate jdbcTemplate;

    @Override
    public AreaModel getAreaById(Long areaId) {
        if (areaId == null) {
            return null;
        }
        List<AreaModel> list = jdbcTemplate.query("SELECT " + COLUMNS + " AND id = ?", MAPPER, areaId);
        return list.isEmpty() ? null : list.get(0);
    }

    /** 0 为顶级区域的上级（全国），返回 level 0 */
    @Override
    public SysAreaV3OneVo getAreaByIdV3(Long areaId) {
        if (areaId == null) {
            return null;
        }
        SysAreaV3OneVo vo = new SysAreaV3OneVo();
        vo.setId(areaId);
        if (areaId == 0L) {
            vo.setLevel(0);
            return vo;
        }
        AreaModel area = getAreaById(areaId);
        if (area == null) {
            return null;
        }
        vo.setLevel(area.getLevel() == null ? null : area.getLevel().intValue());
        vo.setCityId(area.getCityId());
        return vo;
    }

    /** 名称或全称相同的区域，全称匹配优先，其次级别高者 */
    @Override
    public AreaModel getAreaByName(String name) {
        if (name == null || name.isBlank()) {
            return null;
        }
        List<AreaModel> list = jdbcTemplate.query("SELECT " + COLUMNS + " AND (name = ? OR fullname = ?)"
                + " ORDER BY fullname = ? DESC, level, sort, id LIMIT 1", MAPPER, name.trim(), name.trim(), name.trim());
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<AreaModel> getChildByParentId(Long parentId, Integer level) {
        if (parentId == null) {
            return new ArrayList<>();
        }
        if (level == null) {
            return jdbcTemplate.query("SELECT " + COLUMNS + " AND parent_id = ? ORDER BY sort, id", MAPPER, parentId);
        }
        return jdbcTemplate.query("SELECT " + COLUMNS + " AND parent_id = ? AND level = ? ORDER BY sort, id", MAPPER, parentId, level);
    }

    /** 自顶级至该区域各级名称，以 separator 连接；区域不存在返回 null */
    @Override
    public String getFullAreaName(Long areaId, String separator) {
        List<String> names = new ArrayList<>();
        AreaModel area = getAreaById(areaId);
        // 沿 parent_id 上溯，层数有限
        for (int depth = 0; area != null && depth < 10; depth++) {
            names.add(area.getName());
            area = area.getParentId() == null || area.getParentId() == 0L ? null : getAreaById(area.getParentId());
        }
        if (names.isEmpty()) {
            return null;
        }
        Collections.reverse(names);
        return String.join(separator == null ? "" : separator, names);
    }
}
