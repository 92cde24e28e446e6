package cn.belrilia.fwgj.provider;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows the organisations' web side works on: an area tree of its own, organisations with a district filing,
 * staff with memberships, companies, signed customers and checks. Every id is fresh.
 */
record OrgWebRows(JdbcTemplate jdbc) {

    /** a province, a city in it and a district in the city, with fresh ids */
    record Area(long province, long city, long district) {
    }

    Area area() {
        long p = IdWorker.getId(), c = IdWorker.getId(), d = IdWorker.getId();
        String sql = "insert into sys_area (id, parent_id, name, fullname, level, province_id, province_name, city_id, city_name, area_id, area_name) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        jdbc.update(sql, p, 0L, "省" + p, "省" + p, 1, p, "省" + p, null, null, null, null);
        jdbc.update(sql, c, p, "市" + c, "省" + p + "市" + c, 2, p, "省" + p, c, "市" + c, null, null);
        jdbc.update(sql, d, c, "区" + d, "省" + p + "市" + c + "区" + d, 3, p, "省" + p, c, "市" + c, d, "区" + d);
        return new Area(p, c, d);
    }

    /** another district of the same city */
    long otherDistrict(Area area) {
        long d = IdWorker.getId();
        jdbc.update("insert into sys_area (id, parent_id, name, fullname, level, province_id, province_name, city_id, city_name, area_id, area_name) "
                        + "values (?, ?, ?, ?, 3, ?, ?, ?, ?, ?, ?)",
                d, area.city(), "区" + d, "区" + d, area.province(), "省" + area.province(), area.city(), "市" + area.city(), d, "区" + d);
        return d;
    }

    long organisation(String name) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_organization (id, name, credit_code, address) values (?, ?, ?, ?)", id, name, "CC" + id, "地址" + id);
        return id;
    }

    /** a district filing of the organisation in the given state */
    long filing(long orgId, Area area, int state) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org (id, org_id, org_name, area_id, level, area_id1, area_id2, area_id3, ba_name, state, sub_time) "
                        + "values (?, ?, (select name from third_organization where id = ?), ?, 3, ?, ?, ?, ?, ?, now())",
                id, orgId, orgId, area.district(), area.province(), area.city(), area.district(), "区" + area.district(), state);
        return id;
    }

    long staff(String fullname) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_user (id, username, fullname, mobile, idcard) values (?, ?, ?, ?, ?)",
                id, "u" + id, fullname, "m" + id, "i" + id);
        return id;
    }

    long membership(long gjUserId, long orgId, int state, int forbiddenState) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_user_log (id, gj_user_id, org_id, state, forbidden_state, sub_time) values (?, ?, ?, ?, ?, now())",
                id, gjUserId, orgId, state, forbiddenState);
        return id;
    }

    /** a district-owned company in the district */
    long company(String name, Area area) {
        long id = IdWorker.getId();
        jdbc.update("insert into company (id, name, unified_social_cc, area_id, belong_type) values (?, ?, ?, ?, 0)",
                id, name, "U" + id, area.district());
        return id;
    }

    /** a contract of the organisation with the company in the given state, signed a year ago for three years */
    long customer(long orgId, Long gjOrgId, long cid, Area area, int state) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org_customer (id, gj_org_id, org_id, cid, unit_name, unit_credit_code, belong_type, area_id, area_id1, area_id2, area_id3, "
                        + "type, source, state, sign_time, expire_time, conclude_time) "
                        + "values (?, ?, ?, ?, (select name from company where id = ?), ?, 0, ?, ?, ?, ?, 1, 1, ?, "
                        + "date_sub(curdate(), interval 1 year), date_add(curdate(), interval 2 year), date_sub(curdate(), interval 1 year))",
                id, gjOrgId, orgId, cid, cid, "U" + cid, area.district(), area.province(), area.city(), area.district(), state);
        return id;
    }

    /** a check of the customer by the staff member, done a month ago, with its warning and supply states */
    long check(long orgId, long customerId, long cid, long gjUserId, int warningStatus, int supplyStatus, int supplyAuditState) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_check_info (id, check_name, org_id, customer_id, gj_user_id, cid, unit_name, check_people, check_time, "
                        + "check_status, is_auto_create, create_contract_year, create_cycle, warning_status, supply_status, supply_audit_state) "
                        + "values (?, ?, ?, ?, ?, ?, (select name from company where id = ?), '检查人', date_sub(now(), interval 1 month), 2, 1, 1, 1, ?, ?, ?)",
                id, "检查" + id, orgId, customerId, gjUserId, cid, cid, warningStatus, supplyStatus, supplyAuditState);
        return id;
    }

    /** a hazard found in the check (open, source FWGJ), found by the staff member */
    long reform(long checkId, long cid, long orgId, long gjUserId, int status) {
        long basic = IdWorker.getId();
        jdbc.update("insert into reform_item_basic (id, cid, name, find_time, reform_item_source, reform_item_source_id, third_org_id, status, create_by) "
                + "values (?, ?, ?, now(), 9, ?, ?, ?, ?)", basic, cid, "隐患" + basic, checkId, orgId, status, gjUserId);
        jdbc.update("insert into reform_item_source (id, basic_id, reform_item_source, reform_item_source_id, cid, batch_num) values (?, ?, 9, ?, ?, 1)",
                IdWorker.getId(), basic, checkId, cid);
        return basic;
    }
}
