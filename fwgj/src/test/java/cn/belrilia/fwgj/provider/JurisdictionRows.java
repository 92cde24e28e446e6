package cn.belrilia.fwgj.provider;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;

/**
 * Rows of the supervisors' jurisdiction jobs: a city of its own with two districts, organisations with
 * filings, companies and their contracts, checks. Every id is fresh, so what is counted over these areas is
 * only what a test made.
 */
record JurisdictionRows(JdbcTemplate jdbc) {

    /** a province, a city in it and two districts in the city */
    record Areas(long province, long city, long district1, long district2) {
    }

    Areas areas() {
        long p = IdWorker.getId(), c = IdWorker.getId(), d1 = IdWorker.getId(), d2 = IdWorker.getId();
        String sql = "insert into sys_area (id, parent_id, name, fullname, level, province_id, province_name, city_id, city_name, area_id, area_name, sort) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        jdbc.update(sql, p, 0L, "省" + p, "省" + p, 1, p, "省" + p, null, null, null, null, 0);
        jdbc.update(sql, c, p, "市" + c, "省" + p + "市" + c, 2, p, "省" + p, c, "市" + c, null, null, 0);
        jdbc.update(sql, d1, c, "区" + d1, "省" + p + "市" + c + "区" + d1, 3, p, "省" + p, c, "市" + c, d1, "区" + d1, 1);
        jdbc.update(sql, d2, c, "区" + d2, "省" + p + "市" + c + "区" + d2, 3, p, "省" + p, c, "市" + c, d2, "区" + d2, 2);
        return new Areas(p, c, d1, d2);
    }

    long organisation(String name) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_organization (id, name, credit_code, contact_name, contact_phone, province_name, city_name, area_name, address, org_types) "
                + "values (?, ?, ?, ?, ?, '浙江省', '杭州市', '西湖区', '文三路1号', '12')", id, name, "CC" + id, "联系人" + id % 1000, "1380000" + id % 10000);
        return id;
    }

    /** a passed filing of the organisation for the area (level 2 city, 3 district) */
    long filing(long orgId, Areas areas, long areaId, int level) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org (id, org_id, org_name, org_credit_code, address, area_id, level, area_id1, area_id2, area_id3, ba_name, state, sub_time, audit_time) "
                        + "values (?, ?, (select name from third_organization where id = ?), ?, '文三路1号', ?, ?, ?, ?, ?, ?, 2, now(), now())",
                id, orgId, orgId, "CC" + orgId, areaId, level, areas.province(), areas.city(), level == 3 ? areaId : null,
                (level == 3 ? "区" : "市本级") + areaId);
        return id;
    }

    /** an approved, enabled gj user of the organisation */
    void member(long orgId) {
        long userId = IdWorker.getId();
        jdbc.update("insert into third_gj_user (id, username, fullname, mobile, idcard) values (?, ?, '管家甲', ?, ?)", userId, "u" + userId, "m" + userId, "i" + userId);
        jdbc.update("insert into third_gj_user_log (id, gj_user_id, org_id, state, forbidden_state) values (?, ?, ?, 2, 2)", IdWorker.getId(), userId, orgId);
    }

    /** a company in the district, of belong type 0 属地 / 1 省属 / 2 市属 */
    long company(String name, Areas areas, long district, int belongType) {
        long id = IdWorker.getId();
        jdbc.update("insert into company (id, name, unified_social_cc, register_address, work_address, area_id, belong_type, main_leader_name, main_leader_tel, "
                        + "occ_manager_name, occ_manager_tel, pickup_count) values (?, ?, ?, '注册地址', '经营地址', ?, ?, '负责人', '13900000000', '职业卫生', '13700000000', 5)",
                id, name + id, "USC" + id, district, belongType);
        return id;
    }

    String companyName(long cid) {
        return jdbc.queryForObject("select name from company where id = ?", String.class, cid);
    }

    /** a contract of the organisation's filing with the company, signed signedMonthsAgo months ago for two years */
    long customer(long gjOrgId, long cid, int state, int signedMonthsAgo) {
        long id = IdWorker.getId();
        LocalDate sign = LocalDate.now().minusMonths(signedMonthsAgo);
        jdbc.update("insert into third_gj_org_customer (id, gj_org_id, org_id, cid, unit_name, unit_credit_code, belong_type, area_id, area_id1, area_id2, area_id3, "
                        + "type, source, sign_time, expire_time, state, first_check_status, need_check, org_man, org_tel) "
                        + "select ?, g.id, g.org_id, cp.id, cp.name, cp.unified_social_cc, cp.belong_type, cp.area_id, sa.province_id, sa.city_id, sa.area_id, "
                        + "1, 2, ?, ?, ?, 1, 1, '对接人', '13600000000' from third_gj_org g, company cp join sys_area sa on sa.id = cp.area_id where g.id = ? and cp.id = ?",
                id, sign, sign.plusYears(2).minusDays(1), state, gjOrgId, cid);
        return id;
    }

    /** a check of the contract, done (status 2) or under way (1) */
    long check(long customerId, int checkStatus, int isAutoCreate) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_check_info (id, check_name, org_id, customer_id, cid, unit_name, check_people, check_time, check_status, is_auto_create, "
                        + "create_contract_year, create_cycle) select ?, ?, c.org_id, c.id, c.cid, c.unit_name, '管家甲', now(), ?, ?, 1, 1 "
                        + "from third_gj_org_customer c where c.id = ?",
                id, "检查" + id, checkStatus, isAutoCreate, customerId);
        return id;
    }

    int intOf(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
