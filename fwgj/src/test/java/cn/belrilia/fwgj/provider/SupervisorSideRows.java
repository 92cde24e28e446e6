package cn.belrilia.fwgj.provider;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows the supervisors' jobs read: an area tree of its own, organisations, their filings and staff memberships.
 * Every id is fresh, so counts over these areas and organisations see only the rows a test made.
 */
record SupervisorSideRows(JdbcTemplate jdbc) {

    /**
     * A city and a district in it, with fresh ids. The province is only an id (no row), so the city
     * shows under no seeded area and no top-level list.
     */
    record Area(long province, long city, long district) {
    }

    Area area() {
        long p = IdWorker.getId(), c = IdWorker.getId(), d = IdWorker.getId();
        String sql = "insert into sys_area (id, parent_id, name, level, province_id, city_id, area_id) values (?, ?, ?, ?, ?, ?, ?)";
        jdbc.update(sql, c, p, "市" + c, 2, p, c, null);
        jdbc.update(sql, d, c, "区" + d, 3, p, c, d);
        return new Area(p, c, d);
    }

    long organisation(String name, String orgTypes) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_organization (id, name, credit_code, contact_name, contact_phone, org_types) values (?, ?, ?, ?, ?, ?)",
                id, name, "CC" + id, "联系人" + id % 1000, "1380000" + id % 10000, orgTypes);
        return id;
    }

    /** a district filing of the organisation in the given state */
    long filing(long orgId, Area area, int state) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org (id, org_id, org_name, org_credit_code, address, apply_file, area_id, level, area_id1, area_id2, area_id3, ba_name, state, sub_time) "
                        + "values (?, ?, (select name from third_organization where id = ?), ?, ?, ?, ?, 3, ?, ?, ?, ?, ?, now())",
                id, orgId, orgId, "CC" + orgId, "地址" + id, "1,2", area.district(), area.province(), area.city(), area.district(), "区" + area.district(), state);
        return id;
    }

    long staff(String fullname) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_user (id, username, fullname, mobile, idcard, sex, birthday, post, edu) values (?, ?, ?, ?, ?, '男', '1990-01-01', '安全员', '本科')",
                id, "u" + id, fullname, "m" + id, "i" + id);
        return id;
    }

    /** the membership of a staff member in an organisation, with its audit and forbidden states */
    long membership(long gjUserId, long orgId, int state, int forbiddenState) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_user_log (id, gj_user_id, org_id, state, forbidden_state, sub_time) values (?, ?, ?, ?, ?, now())",
                id, gjUserId, orgId, state, forbiddenState);
        return id;
    }
}
