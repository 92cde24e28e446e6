package cn.belrilia.fwgj.provider;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;

/**
 * Rows of the companies' side: an organisation with a passed filing, companies in 西湖区, their contracts
 * with the organisation and the checks of a contract. Every id is fresh.
 */
record ContractRows(JdbcTemplate jdbc) {

    static final long PROVINCE = 330000000000L, CITY = 330100000000L, XIHU = 330106000000L;

    /** an organisation with a passed district filing of the given score; returns {orgId, gjOrgId} */
    long[] organisation(String name, int score) {
        long orgId = IdWorker.getId(), gjOrgId = IdWorker.getId();
        jdbc.update("insert into third_organization (id, name, credit_code, address, province_name, city_name, area_name) values (?, ?, ?, '文一路8号', '浙江省', '杭州市', '西湖区')",
                orgId, name, "CC" + orgId);
        jdbc.update("insert into third_gj_org (id, org_id, org_name, area_id, level, area_id1, area_id2, area_id3, ba_name, state, score) values (?, ?, ?, ?, 3, ?, ?, ?, '西湖区', 2, ?)",
                gjOrgId, orgId, name, XIHU, PROVINCE, CITY, XIHU, score);
        return new long[] {orgId, gjOrgId};
    }

    long company(String name) {
        long cid = IdWorker.getId();
        jdbc.update("insert into company (id, name, unified_social_cc, work_address, area_id) values (?, ?, ?, '文三路1号', ?)", cid, name, "9133" + cid, XIHU);
        return cid;
    }

    /** a first contract (type 1) of the organisation with the company, shown, in the given state */
    long contract(long[] org, long cid, LocalDate signDate, LocalDate expireDate, int state) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org_customer (id, gj_org_id, org_id, cid, unit_name, unit_credit_code, area_id, area_id1, area_id2, area_id3,"
                        + " sign_time, expire_time, state, type, contract_file_id, org_man, org_tel)"
                        + " select ?, ?, ?, id, name, unified_social_cc, area_id, ?, ?, ?, ?, ?, ?, 1, '', '赵六', '13900000000' from company where id = ?",
                id, org[1], org[0], PROVINCE, CITY, XIHU, signDate, expireDate, state, cid);
        return id;
    }

    /** a check of the contract done by hand (not auto-created) */
    long check(long customerId, int checkStatus) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_check_info (id, check_name, org_id, customer_id, cid, unit_name, check_people, check_time, check_status, is_auto_create)"
                        + " select ?, ?, org_id, id, cid, unit_name, '钱七', now(), ?, 0 from third_gj_org_customer where id = ?",
                id, "手工检查" + id, checkStatus, customerId);
        jdbc.update("insert into third_gj_check_item (id, check_id) values (?, ?)", IdWorker.getId(), id);
        return id;
    }
}
