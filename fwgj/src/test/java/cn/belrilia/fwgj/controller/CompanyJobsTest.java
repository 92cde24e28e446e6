/*
 * Checks the /m/company endpoints for one organisation user against companies and signings set up
 * in the database. The tests cover the paged company list, a company's detail with its checks per
 * cycle, reading and changing company data, proposing a move or a closure, the closed-company list
 * and a location change. Rows are built through the base helpers and jdbcTemplate, and the JSON is
 * compared with what was written. The ids and row helpers look rows up by company id, because the
 * list order is not asserted.
 */
package cn.belrilia.fwgj.controller;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * /m/company as the mobile app calls them: the companies signed to the logged-in user's organisation.
 */
class CompanyJobsTest extends SignedCustomerTestBase {

    /**
     * Keeps response order, so containsExactly also checks order while containsExactlyInAnyOrder
     * does not.
     */
    private static List<Long> ids(JsonNode rows) {
        List<Long> ids = new ArrayList<>();
        rows.forEach(row -> ids.add(row.path("id").asLong()));
        return ids;
    }

    private static JsonNode row(JsonNode rows, long cid) {
        for (JsonNode row : rows) {
            if (row.path("id").asLong() == cid) {
                return row;
            }
        }
        // Throws AssertionError so that a missing company fails the test with its id instead of
        // failing later on a missing node.
        throw new AssertionError("no row for " + cid);
    }

    @Test
    void theListShowsTheOrgsOpenCompaniesWithChecksReformsGradeAndPendingChange() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long first = createCompany("甲公司", 1);
        long firstCustomer = signCustomer(user.orgId(), first, 60);
        long second = createCompany("乙公司", 1);
        signCustomer(user.orgId(), second, 30);
        // Two companies must be left out of the list: a closed company (second argument 2) signed
        // to this org, and an open company signed to another org.
        signCustomer(user.orgId(), createCompany("已停业公司", 2), 30);
        signCustomer(createOrganization("其他机构", AREA_XIHU), createCompany("他人公司", 1), 30);
        // Marking the first customer's check done now gives checkTotalNum 1 and a lastCheckDate.
        jdbcTemplate.update("update third_gj_check_info set check_status = 2, check_time = now() where customer_id = ?", firstCustomer);
        jdbcTemplate.update("insert into reform_item_basic (cid, name, status) values (?, '隐患', 1)", first);
        // The grade value 2 of this row is what the list shows as occRiskLevel.
        jdbcTemplate.update("insert into company_grade_v3_rec (cid, grade, judge_level, risk_level, check_state) values (?, 2, 1, 3, 1)", first);
        // A pending change (status 1) with stop_type 32 on the second company shows as gjStopType
        // 3. The first company has no change and shows 0.
        jdbcTemplate.update("insert into company_proposed_change (stop_data_source, source_id, cid, stop_type, status) values (1, '1', ?, 32, 1)", second);

        JsonNode rows = getAs(login(user), "/m/company/listCompanyByOrgId", "page", "1", "rows", "10").path("result").path("rows");

        assertThat(ids(rows)).containsExactlyInAnyOrder(first, second);
        JsonNode a = row(rows, first);
        assertThat(a.path("customerId").asLong()).isEqualTo(firstCustomer);
        assertThat(a.path("name").asText()).isEqualTo("甲公司");
        assertThat(a.path("checkTotalNum").asInt()).isEqualTo(1);
        assertThat(a.hasNonNull("lastCheckDate")).isTrue();
        assertThat(a.path("lastReformData").path("unReformRiskNum").asInt()).isEqualTo(1);
        assertThat(a.path("occRiskLevel").asInt()).isEqualTo(2);
        assertThat(a.path("gjStopType").asInt()).isZero();
        assertThat(row(rows, second).path("gjStopType").asInt()).isEqualTo(3);
    }

    @Test
    void theDetailShowsTheCurrentAutoCheckAndTheChecksPerCycle() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);
        long customerId = signCustomer(user.orgId(), cid, 200);

        JsonNode detail = getAs(login(user), "/m/company/getCompanyById", "id", String.valueOf(cid),
                "customerId", String.valueOf(customerId)).path("result");

        // lastCheckId points at the automatic check, which is still open (checkStatus 1).
        assertThat(detail.path("lastCheckId").asLong()).isEqualTo(autoCheckId(customerId));
        assertThat(detail.path("isAutoCreate").asInt()).isEqualTo(1);
        assertThat(detail.path("checkStatus").asInt()).isEqualTo(1);
        assertThat(detail.path("thisReformNum").asInt()).isZero();
        assertThat(detail.path("lng").asText()).isEqualTo("120.1");
        // Signed 200 days ago, the customer has two cycles. The second entry is contract year 1,
        // cycle 2 with one check, and the first has no check done.
        JsonNode cycles = detail.path("checkNumData");
        assertThat(cycles).hasSize(2);
        assertThat(cycles.get(1).path("contractYear").asInt()).isEqualTo(1);
        assertThat(cycles.get(1).path("cycle").asInt()).isEqualTo(2);
        assertThat(cycles.get(1).path("checkNum").asInt()).isEqualTo(1);
        assertThat(cycles.get(0).path("doneNum").asInt()).isZero();
    }

    @Test
    void theCompanyBeforeChangeCarriesTheDictionaryNames() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);

        JsonNode company = getAs(login(user), "/m/company/getCompanyBeforeChange", "id", String.valueOf(cid)).path("result");

        assertThat(company.path("name").asText()).isEqualTo("甲公司");
        assertThat(company.path("areaName").asText()).isEqualTo("浙江省杭州市西湖区");
        assertThat(company.path("industryCategoryName").asText()).isEqualTo("农副食品加工业");
        assertThat(company.path("registerTypeName").asText()).isEqualTo("国有企业");
        // The leader's mobile comes back masked as 138****0001.
        assertThat(company.path("mainLeaderTel").asText()).isEqualTo("138****0001");
    }

    @Test
    void changedCompanyInfoIsWhatTheAppReadsBack() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);
        String token = login(user);

        // The change request sends industryCategory as a number and scale as a string.
        JsonNode changed = postAs(token, "/m/company/changeCompanyInfo",
                Map.of("id", cid, "name", "甲公司（更名）", "mainLeaderName", "赵六", "industryCategory", 2481, "scale", "2"));

        assertThat(changed.path("state").asInt()).isEqualTo(SUCCESS);
        JsonNode company = getAs(token, "/m/company/getCompanyBeforeChange", "id", String.valueOf(cid)).path("result");
        assertThat(company.path("name").asText()).isEqualTo("甲公司（更名）");
        // The new leader name is stored, but it is masked when read back.
        assertThat(company.path("mainLeaderName").asText()).isEqualTo("赵*");
        assertThat(company.path("industryCategoryName").asText()).isEqualTo("化学原料和化学制品制造业");
        assertThat(company.path("scale").asInt()).isEqualTo(2);
        // workAddress was not part of the change and keeps its earlier value.
        assertThat(company.path("workAddress").asText()).isEqualTo("文三路1号");
    }

    @Test
    void aMoveWithinTheCityIsProposedAndClosesTheHalfYearCheckButClosingNeedsEvidence() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);
        long customerId = signCustomer(user.orgId(), cid, 60);
        long checkId = autoCheckId(customerId);
        String token = login(user);

        // changeType 1 is a move to a new area and carries that area.
        JsonNode moved = postAs(token, "/m/company/changeComAreaOrStates", Map.of("id", cid, "checkId", checkId, "changeType", 1,
                "areaId", AREA_SHANGCHENG, "contactName", "李四", "contactTel", "13800000001"));

        assertThat(moved.path("state").asInt()).isEqualTo(SUCCESS);
        // The proposal is stored with the check id as a string source_id, stop_type 32, status 1
        // and the area it moves from.
        assertThat(jdbcTemplate.queryForMap("select stop_type, stop_area_id, status, before_area_id, create_by from company_proposed_change"
                + " where cid = ? and source_id = ?", cid, String.valueOf(checkId)))
                .containsEntry("stop_type", 32).containsEntry("stop_area_id", AREA_SHANGCHENG).containsEntry("status", 1)
                .containsEntry("before_area_id", AREA_XIHU).containsEntry("create_by", user.userId());
        assertThat(jdbcTemplate.queryForMap("select stop_type, gj_user_id from third_gj_check_info where id = ?", checkId))
                .containsEntry("stop_type", 32).containsEntry("gj_user_id", user.userId());
        // Proposing the move closes the customer's half-year check (first_check_status 2), and the
        // detail then shows gjStopType 3.
        assertThat(jdbcTemplate.queryForObject("select first_check_status from third_gj_org_customer where id = ?", Integer.class, customerId))
                .isEqualTo(2);
        assertThat(getAs(token, "/m/company/getCompanyById", "id", String.valueOf(cid), "customerId", String.valueOf(customerId))
                .path("result").path("gjStopType").asInt()).isEqualTo(3);

        // changeType 2 with businessState 2 is a closure, and it is refused without any evidence
        // file.
        JsonNode noEvidence = postAs(token, "/m/company/changeComAreaOrStates", Map.of("id", cid, "checkId", checkId, "changeType", 2,
                "businessState", 2, "reasonType", 1, "contactName", "李四", "contactTel", "13800000001"));

        assertThat(noEvidence.path("message").asText()).isEqualTo("变更类型为停业时，佐证材料不能为空");
        // The refused closure writes no stop_type 1 proposal, and the check keeps stop_type 32
        // from the move.
        assertThat(jdbcTemplate.queryForObject("select count(*) from company_proposed_change where cid = ? and stop_type = 1",
                Integer.class, cid)).isZero();
        assertThat(jdbcTemplate.queryForObject("select stop_type from third_gj_check_info where id = ?", Integer.class, checkId))
                .isEqualTo(32);
    }

    @Test
    void theClosedListHoldsOnlyTheOrgsClosedCompaniesPaged() throws Exception {
        GjUser user = createGjUser("Secret#1");
        signCustomer(user.orgId(), createCompany("在营公司", 1), 30);
        long closed = createCompany("已停业公司", 2);
        signCustomer(user.orgId(), closed, 30);

        JsonNode page = getAs(login(user), "/m/company/listCompanyForClose", "page", "1", "rows", "10").path("result");

        // records is the total count across pages: one closed company out of the two signed.
        assertThat(page.path("records").asInt()).isEqualTo(1);
        assertThat(ids(page.path("rows"))).containsExactly(closed);
        assertThat(page.path("rows").get(0).path("businessState").asInt()).isEqualTo(2);
    }

    @Test
    void aNewLocationIsRecordedOnTheCompanyAndTheCheckButNotWithoutCoordinates() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);
        long checkId = autoCheckId(signCustomer(user.orgId(), cid, 60));
        String token = login(user);

        // Sends both old and new coordinates together with a checkFile id.
        JsonNode moved = postAs(token, "/m/company/changeLngAndLat", Map.of("cid", cid, "checkId", checkId, "oldLng", "120.1",
                "oldLat", "30.2", "newLng", "120.15", "newLat", "30.25", "checkFile", "7"));

        assertThat(moved.path("state").asInt()).isEqualTo(SUCCESS);
        JsonNode company = getAs(token, "/m/company/getCompanyBeforeChange", "id", String.valueOf(cid)).path("result");
        assertThat(company.path("lng").asText()).isEqualTo("120.15");
        assertThat(company.path("lat").asText()).isEqualTo("30.25");
        // The change is logged with the old and new values, the operating user and resource 1, and
        // checkFile is copied onto the check.
        assertThat(jdbcTemplate.queryForMap("select old_lng, new_lat, operate_id, resource from company_lng_lat_change where cid = ?", cid))
                .containsEntry("old_lng", "120.1").containsEntry("new_lat", "30.25").containsEntry("operate_id", user.userId())
                .containsEntry("resource", 1);
        assertThat(jdbcTemplate.queryForObject("select check_file from third_gj_check_info where id = ?", String.class, checkId))
                .isEqualTo("7");

        // A request without the old coordinates and without newLat is refused, asking the user to
        // turn on location and retry.
        assertThat(postAs(token, "/m/company/changeLngAndLat", Map.of("cid", cid, "checkId", checkId, "newLng", "120.2")).path("message").asText())
                .isEqualTo("当前经纬度有误，请打开定位重试");
    }
}
