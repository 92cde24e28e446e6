package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.ThirdGjCheckProviderToSupervise;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;
import com.fasterxml.jackson.databind.JsonNode;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import java.time.LocalDate;
import java.util.List;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Companies signed to an organisation, each contract with the half-year checks that the supervisors' system
 * creates for it (ThirdGjCheckProviderToSupervise.addAutoCreateCheck), and the app's calls with a token.
 */
abstract class SignedCustomerTestBase extends FwgjTestBase {

    protected static final int SUCCESS = 200;

    /** 上城区, same city as 西湖区 */
    protected static final long AREA_SHANGCHENG = 330102000000L;

    @Autowired
    private ThirdGjCheckProviderToSupervise checkProviderToSupervise;

    @Autowired
    private IThirdGjOrgCustomerService customerService;

    /** a company in 西湖区 (industry 农副食品加工业, register type 国有企业, small) */
    protected long createCompany(String name, int businessState) {
        long cid = newId();
        jdbcTemplate.update("insert into company (id, name, unified_social_cc, work_address, area_id, business_state, main_leader_name,"
                        + " main_leader_tel, occ_manager_name, occ_manager_tel, industry_category, scale, register_type, lng, lat, pickup_count)"
                        + " values (?, ?, ?, '文三路1号', ?, ?, '李四', '13800000001', '王五', '13800000002', 2480, 3, 110, '120.1', '30.2', 5)",
                cid, name, "9133" + cid, AREA_XIHU, businessState);
        return cid;
    }

    /**
     * A one-year contract of the org with the company, signed the given days ago (in force), with its automatic
     * checks: one per half year begun, the current one open.
     */
    protected long signCustomer(long orgId, long cid, int signedDaysAgo) {
        LocalDate signDate = LocalDate.now().minusDays(signedDaysAgo);
        int cycle = signDate.plusMonths(6).isAfter(LocalDate.now()) ? 1 : 2;
        long customerId = newId();
        jdbcTemplate.update("insert into third_gj_org_customer (id, org_id, cid, unit_name, area_id, area_id1, area_id2, area_id3,"
                        + " sign_time, expire_time, state, cur_contract_year, cur_cycle, need_check)"
                        + " select ?, ?, ?, name, ?, 330000000000, 330100000000, ?, ?, ?, 2, 1, ?, 1 from company where id = ?",
                customerId, orgId, cid, AREA_XIHU, AREA_XIHU, signDate, signDate.plusYears(1), cycle, cid);
        checkProviderToSupervise.addAutoCreateCheck(List.of(customerService.getById(customerId)));
        return customerId;
    }

    /** the open automatic check of the customer's current cycle */
    protected long autoCheckId(long customerId) {
        return jdbcTemplate.queryForObject("select ci.id from third_gj_check_info ci join third_gj_org_customer c on c.id = ci.customer_id"
                + " where ci.customer_id = ? and ci.is_auto_create = 1 and ci.create_cycle = c.cur_cycle", Long.class, customerId);
    }

    protected JsonNode getAs(String token, String path, String... nameValues) throws Exception {
        var request = get(path).header("token", token);
        for (int i = 0; i < nameValues.length; i += 2) {
            request.param(nameValues[i], nameValues[i + 1]);
        }
        return perform(request);
    }

    protected JsonNode postAs(String token, String path, Object body) throws Exception {
        return perform(post(path).header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body)));
    }
}
