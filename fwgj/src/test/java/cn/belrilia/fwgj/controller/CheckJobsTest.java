/*
 * Drives the /m/check endpoints as one logged-in organisation user and checks both the JSON they
 * return and the rows they leave in third_gj_check_info, third_gj_check_item,
 * third_gj_org_customer and reform_item_basic. Each test starts from signed(), which creates a
 * user, a company and a signing and then picks up the signing's automatic check. The helpers below
 * post the check form, read the suggested reforms, commit a check or a clock-in, and query the
 * tables directly through jdbcTemplate. Several tests depend on call order: the form must be saved
 * before the suggestions list its no answers, and the automatic check must be committed before
 * addCheck is accepted.
 */
package cn.belrilia.fwgj.controller;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * /m/check as the mobile app calls them: the checks of a company signed to the logged-in user's organisation,
 * starting from the automatic half-year check the supervisors' system created with the contract.
 */
class CheckJobsTest extends SignedCustomerTestBase {

    /** a signed company 甲公司 and its open automatic check, seen by a logged-in gj user of the org */
    private record Signed(GjUser user, String token, long cid, long customerId, long autoCheckId) {
    }

    /**
     * signedDaysAgo sets how far back the contract is signed. With 60 the checks stay in contract
     * year 1, cycle 1. With 200 the first-half check already has supply_status 1 and
     * warning_status 2, and the customer shows two automatic checks.
     */
    private Signed signed(int signedDaysAgo) throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = createCompany("甲公司", 1);
        long customerId = signCustomer(user.orgId(), cid, signedDaysAgo);
        // The token is taken once here and every helper posts with it, so all calls in a test act
        // as this same user.
        return new Signed(user, login(user), cid, customerId, autoCheckId(customerId));
    }

    /** the check form as the app sends it: the company's area with the answers, all yes but the given items */
    private JsonNode updateWithItems(Signed s, long checkId, Long itemId, Map<String, Object> info, int... noItems) throws Exception {
        // The info map is copied into a HashMap because Map.of results cannot be changed. putAll
        // then overrides any id, cid or areaId that the caller passed in info.
        Map<String, Object> checkInfo = new HashMap<>(info);
        checkInfo.putAll(Map.of("id", checkId, "cid", s.cid(), "areaId", AREA_XIHU));
        // The tests pass itemId only for an added check, reading it from getCheck first; for the
        // automatic check it is left out.
        Map<String, Object> items = new HashMap<>(Map.of("checkId", checkId, "cid", s.cid()));
        if (itemId != null) {
            items.put("id", itemId);
        }
        // Sets check1 to check22 to 1, then the second loop overwrites the listed items with 0.
        // For example, noItems 4, 6 leaves check4 and check6 at 0 and the other twenty at 1.
        for (int i = 1; i <= 22; i++) {
            items.put("check" + i, 1);
        }
        for (int no : noItems) {
            items.put("check" + no, 0);
        }
        return postAs(s.token(), "/m/check/updateCheck", Map.of("checkInfoParam", checkInfo, "checkItemParam", items));
    }

    /**
     * Returns the result array, in which this check's findings (isThisFind 1) come before the
     * company's open reforms (isThisFind 0).
     */
    private JsonNode suggestions(Signed s, long checkId) throws Exception {
        return getAs(s.token(), "/m/check/getReformListByPid", "checkId", String.valueOf(checkId), "cid", String.valueOf(s.cid()))
                .path("result");
    }

    /** commit with the reforms suggested by this check, each carrying the check and company as the app fills them */
    private JsonNode commitWithSuggestedReforms(Signed s, long checkId, Long unitManageSign) throws Exception {
        // Only entries with isThisFind 1 are sent back, so the company's existing open reforms
        // stay out of the commit.
        List<Map<String, Object>> reforms = new ArrayList<>();
        for (JsonNode suggested : suggestions(s, checkId)) {
            if (suggested.path("isThisFind").asInt() == 1) {
                reforms.add(Map.of("checkId", checkId, "cid", s.cid(), "reformName", suggested.path("reformName").asText(),
                        "reformGenerationSource", suggested.path("reformGenerationSource").asInt(), "isThisFind", 1));
            }
        }
        // A HashMap is used here so that unitManageSign can be added only when the caller passes
        // one.
        Map<String, Object> commit = new HashMap<>(Map.of("checkId", checkId, "cid", s.cid(), "areaId", AREA_XIHU, "reformList", reforms));
        if (unitManageSign != null) {
            commit.put("unitManageSign", unitManageSign);
        }
        return postAs(s.token(), "/m/check/commitReformAndCheck", commit);
    }

    private JsonNode commitForClock(Signed s, long checkId) throws Exception {
        return postAs(s.token(), "/m/check/commitForClock", Map.of("id", checkId, "cid", s.cid(), "areaId", AREA_XIHU));
    }

    private long addCheck(Signed s) throws Exception {
        return postAs(s.token(), "/m/check/addCheck", Map.of("customerId", s.customerId())).path("result").asLong();
    }

    /** a file as the upload registered it (its id given by the file service) */
    private long uploadedFile(String url) {
        // newId makes the hash unique, so the select by file_hash finds exactly this row;
        // queryForObject throws if it finds none or several.
        String hash = "h" + newId();
        jdbcTemplate.update("insert into sys_file (file_name, file_hash, oss_url) values ('f', ?, ?)", hash, url);
        return jdbcTemplate.queryForObject("select id from sys_file where file_hash = ?", Long.class, hash);
    }

    private Map<String, Object> customer(long customerId) {
        return jdbcTemplate.queryForMap("select first_check_status, second_check_status, need_check, first_check_num"
                + " from third_gj_org_customer where id = ?", customerId);
    }

    private Map<String, Object> check(long checkId) {
        return jdbcTemplate.queryForMap("select * from third_gj_check_info where id = ?", checkId);
    }

    @Test
    void clockingInReusesTheOpenAutoCheckAndStartsANewCheckOnceItIsDone() throws Exception {
        Signed s = signed(60);

        // While the automatic check is still open, createForClock returns its id rather than
        // creating a new check.
        assertThat(postAs(s.token(), "/m/check/createForClock", Map.of("customerId", s.customerId())).path("result").asLong())
                .isEqualTo(s.autoCheckId());
        commitForClock(s, s.autoCheckId());
        // Once commitForClock has closed the automatic check, the same call creates a new check
        // with is_auto_create 0 and check_status 1.
        long next = postAs(s.token(), "/m/check/createForClock", Map.of("customerId", s.customerId())).path("result").asLong();

        assertThat(next).isNotEqualTo(s.autoCheckId());
        assertThat(check(next)).containsEntry("customer_id", s.customerId()).containsEntry("is_auto_create", 0)
                .containsEntry("check_status", 1);

        // a cycle without an automatic check: the first clock-in starts a check and the next one reuses it
        Signed none = signed(60);
        // The rows are deleted directly, so this customer has no check at all before its first
        // clock-in.
        jdbcTemplate.update("delete from third_gj_check_info where customer_id = ?", none.customerId());
        long first = postAs(none.token(), "/m/check/createForClock", Map.of("customerId", none.customerId())).path("result").asLong();
        assertThat(check(first)).containsEntry("customer_id", none.customerId()).containsEntry("check_status", 1);
        assertThat(postAs(none.token(), "/m/check/createForClock", Map.of("customerId", none.customerId())).path("result").asLong()).isEqualTo(first);
    }

    @Test
    void aClockCommitClosesTheCheckAndTheCustomersHalfYearStatusAndMarksALateCheckSupplied() throws Exception {
        Signed s = signed(60);

        assertThat(commitForClock(s, s.autoCheckId()).path("result").asBoolean()).isTrue();

        // A clock commit sets check_status 2 and done_type 1 and fills check_people and area_id2.
        // supply_status stays 0 because the check is on time.
        assertThat(check(s.autoCheckId())).containsEntry("check_status", 2).containsEntry("done_type", 1)
                .containsEntry("check_people", "张三").containsEntry("area_id2", 330100000000L).containsEntry("supply_status", 0);
        // The commit also closes the customer's first half-year: first_check_status 2, need_check
        // 2 and first_check_num 1.
        assertThat(customer(s.customerId())).containsEntry("first_check_status", 2).containsEntry("need_check", 2)
                .containsEntry("first_check_num", 1);

        // Signed 200 days ago, the create_cycle 1 check already carries supply_status 1 and
        // warning_status 2 before any commit.
        Signed late = signed(200);
        long firstHalf = jdbcTemplate.queryForObject("select id from third_gj_check_info where customer_id = ? and create_cycle = 1",
                Long.class, late.customerId());
        assertThat(check(firstHalf)).containsEntry("supply_status", 1).containsEntry("warning_status", 2);

        commitForClock(late, firstHalf);

        // Committing the late check moves supply_status from 1 to 4 and clears warning_status to
        // 0. need_check stays 1 here, whereas the on-time commit above set it to 2.
        assertThat(check(firstHalf)).containsEntry("check_status", 2).containsEntry("supply_status", 4).containsEntry("warning_status", 0);
        assertThat(customer(late.customerId())).containsEntry("first_check_status", 2).containsEntry("need_check", 1);
    }

    @Test
    void aCheckIsAddedOnlyAfterTheAutoCheckIsDoneAndIsNumberedInItsCycle() throws Exception {
        Signed s = signed(60);
        // The name is read first because the refusal message quotes it in brackets.
        String autoName = (String) check(s.autoCheckId()).get("check_name");

        // addCheck is refused while the automatic check is still open, and succeeds only after the
        // commit that follows.
        JsonNode refused = postAs(s.token(), "/m/check/addCheck", Map.of("customerId", s.customerId()));

        assertThat(refused.path("message").asText()).isEqualTo("请完成[" + autoName + "]巡查工作！");
        commitForClock(s, s.autoCheckId());
        long added = addCheck(s);
        // The expected name is the sign date 60 days back in yyyy.MM.dd, then contract year 1,
        // cycle 1 and the number 2. It is number 2 because the automatic check counts as the first
        // check of the cycle.
        String signDate = LocalDate.now().minusDays(60).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertThat(check(added)).containsEntry("check_name", signDate + "合同-服务周期1-一检服务-第2次")
                .containsEntry("unit_name", "甲公司").containsEntry("org_id", s.user().orgId()).containsEntry("gj_user_id", s.user().userId())
                .containsEntry("create_contract_year", 1).containsEntry("create_cycle", 1).containsEntry("area_id3", AREA_XIHU)
                .containsEntry("check_status", 1);
        // addCheck also creates the check's item row, and that row carries the same user id as the
        // check.
        assertThat(jdbcTemplate.queryForObject("select gj_user_id from third_gj_check_item where check_id = ?", Long.class, added))
                .isEqualTo(s.user().userId());
    }

    @Test
    void savingTheFormStoresTheAnswersAndPutsTheHalfYearCheckUnderWay() throws Exception {
        Signed s = signed(60);

        // Answers every item yes except check4, with unitName taken from the info map.
        JsonNode saved = updateWithItems(s, s.autoCheckId(), null, Map.of("unitName", "甲公司"), 4);

        assertThat(saved.path("state").asInt()).isEqualTo(SUCCESS);
        // check1 and check22 stay 1 while check4 is 0, which shows the noItems overwrite reached
        // the stored row.
        assertThat(jdbcTemplate.queryForMap("select check1, check4, check22 from third_gj_check_item where check_id = ?", s.autoCheckId()))
                .containsEntry("check1", 1).containsEntry("check4", 0).containsEntry("check22", 1);
        // Saving the form fills check_people and area_id1 but leaves check_status at 1; only a
        // commit sets it to 2.
        assertThat(check(s.autoCheckId())).containsEntry("check_people", "张三").containsEntry("area_id1", 330000000000L)
                .containsEntry("check_status", 1);
        // first_check_status 1 with need_check 1 marks the half-year check as under way but not
        // yet done.
        assertThat(customer(s.customerId())).containsEntry("first_check_status", 1).containsEntry("need_check", 1);
    }

    @Test
    void theSuggestedReformsAreTheNoAnswersPlusTheCompanysOpenReforms() throws Exception {
        Signed s = signed(60);
        // One reform in status 1 and one in status 4 are inserted. Only the status 1 reform is
        // expected among the suggestions.
        jdbcTemplate.update("insert into reform_item_basic (cid, name, status, find_time) values (?, '旧隐患', 1, now())", s.cid());
        jdbcTemplate.update("insert into reform_item_basic (cid, name, status, find_time) values (?, '已完成隐患', 4, now())", s.cid());
        updateWithItems(s, s.autoCheckId(), null, Map.of(), 4, 6);

        JsonNode list = suggestions(s, s.autoCheckId());

        // Each finding's name joins the check name, the company name and the text of the item
        // answered no with hyphens. The two findings come in item order (4, then 6), ahead of the
        // existing reform.
        String prefix = check(s.autoCheckId()).get("check_name") + "-甲公司-";
        assertThat(list.findValuesAsText("reformName")).containsExactly(prefix + "职业病危害因素定期检测不符合要求",
                prefix + "职业健康体检不符合要求", "旧隐患");
        assertThat(list.get(0).path("isThisFind").asInt()).isEqualTo(1);
        assertThat(list.get(2).path("isThisFind").asInt()).isZero();
    }

    @Test
    void aWholeCheckEndsWithItsReformsRecordedButASecondCommitTheSameDayIsRefused() throws Exception {
        Signed s = signed(60);
        // Items 4 and 6 are answered no so that the commit carries exactly two findings.
        updateWithItems(s, s.autoCheckId(), null, Map.of(), 4, 6);

        assertThat(commitWithSuggestedReforms(s, s.autoCheckId(), null).path("state").asInt()).isEqualTo(SUCCESS);

        assertThat(check(s.autoCheckId())).containsEntry("check_status", 2).containsEntry("supply_status", 0)
                .containsEntry("gj_user_id", s.user().userId());
        // Both findings become reform rows linked through reform_item_source_id, each with
        // reform_item_source 9, status 1, the org and the committing user.
        assertThat(jdbcTemplate.queryForList("select cid, third_org_id, reform_item_source, create_by, finder_name, status"
                + " from reform_item_basic where reform_item_source_id = ?", s.autoCheckId())).hasSize(2)
                .allSatisfy(reform -> assertThat(reform).containsEntry("cid", s.cid()).containsEntry("third_org_id", s.user().orgId())
                        .containsEntry("reform_item_source", 9).containsEntry("create_by", s.user().userId())
                        .containsEntry("finder_name", "张三").containsEntry("status", 1));
        assertThat(customer(s.customerId())).containsEntry("first_check_status", 2).containsEntry("need_check", 2);
        JsonNode records = getAs(s.token(), "/m/check/listCheckRecord", "customerId", String.valueOf(s.customerId())).path("result");
        assertThat(records).hasSize(1);
        assertThat(records.get(0).path("checkStatus").asInt()).isEqualTo(2);
        // unReformRiskNum is 2, from the two reforms just recorded, both still in status 1.
        assertThat(records.get(0).path("reformStasticsVo").path("unReformRiskNum").asInt()).isEqualTo(2);

        // The second check is refused at commit rather than at add: addCheck and the form save
        // both succeed, but the commit is refused and the check stays in status 1.
        long added = addCheck(s);
        // The added check already has an item row from addCheck, so its id is read from getCheck
        // and sent with the form.
        long itemId = getAs(s.token(), "/m/check/getCheck", "id", String.valueOf(added)).path("result").path("checkItemVo").path("id").asLong();
        updateWithItems(s, added, itemId, Map.of(), 1);
        assertThat(commitWithSuggestedReforms(s, added, null).path("message").asText()).isEqualTo("今日已完成系统创建的服务检查，无法再次提交服务检查！");
        assertThat(check(added)).containsEntry("check_status", 1);
    }

    @Test
    void theRecordListHoldsTheCustomersChecksAndNeedsTheCustomer() throws Exception {
        Signed s = signed(200);
        // A second company is signed to the same org so that the list is shown to hold only the
        // requested customer's checks.
        signCustomer(s.user().orgId(), createCompany("乙公司", 1), 30);

        JsonNode records = getAs(s.token(), "/m/check/listCheckRecord", "customerId", String.valueOf(s.customerId())).path("result");

        // The customer signed 200 days ago has two checks, both automatic and both for 甲公司.
        assertThat(records).hasSize(2);
        assertThat(records.findValuesAsText("unitName")).containsOnly("甲公司");
        assertThat(records.findValuesAsText("isAutoCreate")).containsOnly("1");
        assertThat(records.get(0).path("reformStasticsVo").path("reformRiskNum").asInt()).isZero();
        // Asking by cid alone, without customerId, is refused with a message that the signing id
        // must not be empty.
        assertThat(getAs(s.token(), "/m/check/listCheckRecord", "cid", String.valueOf(s.cid())).path("message").asText())
                .isEqualTo("签约id,不能为空！");
    }

    @Test
    void aCheckIsShownWithItsFilesAnswersAndReforms() throws Exception {
        Signed s = signed(60);
        long photo = uploadedFile("http://oss/a.jpg");
        long sign = uploadedFile("http://oss/s.png");
        jdbcTemplate.update("insert into reform_item_basic (cid, name, status, find_time) values (?, '旧隐患', 1, now())", s.cid());
        // checkFile carries the sys_file id as a string, and the signature id goes with the commit
        // as unitManageSign.
        updateWithItems(s, s.autoCheckId(), null, Map.of("checkFile", String.valueOf(photo)), 4);
        commitWithSuggestedReforms(s, s.autoCheckId(), sign);

        JsonNode shown = getAs(s.token(), "/m/check/getCheck", "id", String.valueOf(s.autoCheckId())).path("result");

        assertThat(shown.path("checkInfoVo").path("checkStatus").asInt()).isEqualTo(2);
        // The file ids are resolved to their oss_url values from sys_file when the check is shown.
        assertThat(shown.path("checkInfoVo").path("checkFileUrl").findValuesAsText("ossUrl")).containsExactly("http://oss/a.jpg");
        assertThat(shown.path("checkInfoVo").path("unitManageSignUrl").asText()).isEqualTo("http://oss/s.png");
        assertThat(shown.path("checkItemVo").path("check4").asInt()).isZero();
        // reformRiskNum counts only the single finding from check4; the earlier reform is not
        // counted.
        assertThat(shown.path("reformStasticsVo").path("reformRiskNum").asInt()).isEqualTo(1);
        // The finding (isThisFind 1) is listed before the company's earlier open reform (0).
        assertThat(shown.path("reformListVo").findValuesAsText("isThisFind")).containsExactly("1", "0");
        assertThat(shown.path("reformListVo").get(1).path("reformName").asText()).isEqualTo("旧隐患");
    }

    @Test
    void anOpenCheckIsDeletedWithItsItemsButADoneOneIsKept() throws Exception {
        Signed s = signed(60);
        // The automatic check is committed first, because addCheck is refused while it is open.
        commitForClock(s, s.autoCheckId());
        long added = addCheck(s);

        assertThat(postAs(s.token(), "/m/check/delCheck", Map.of("id", added)).path("state").asInt()).isEqualTo(SUCCESS);

        // Deleting sets is_valid to 0 on both the check and its item row rather than removing
        // them.
        assertThat(check(added)).containsEntry("is_valid", 0);
        assertThat(jdbcTemplate.queryForObject("select is_valid from third_gj_check_item where check_id = ?", Integer.class, added)).isZero();
        // The committed automatic check cannot be deleted and keeps is_valid 1.
        assertThat(postAs(s.token(), "/m/check/delCheck", Map.of("id", s.autoCheckId())).path("message").asText())
                .isEqualTo("已完成的服务检查无法删除！");
        assertThat(check(s.autoCheckId())).containsEntry("is_valid", 1);
    }

    @Test
    void theReferenceDataComesFromTheCompanysRecordsInTheOtherSystems() throws Exception {
        Signed s = signed(60);
        long cid = s.cid();
        int year = LocalDate.now().getYear();
        // Two archive rows are inserted, one for this year and one for the previous year;
        // hseFileThree is read from the first and the two Last fields from the second.
        jdbcTemplate.update("insert into zj_archive_count (cid, archive_year, third_state_str, train_state_str) values (?, ?, '已完成', '未完成'),"
                + " (?, ?, '未完成', '已完成')", cid, year, cid, year - 1);
        jdbcTemplate.update("insert into wanda_declare (cid, declare_time) values (?, '2025-03-01 10:00:00')", cid);
        jdbcTemplate.update("insert into phc_physical_check (cid, check_type, check_date) values (?, 2, '2025-05-06')", cid);
        // Two certificates are inserted, one that expired in 2020 and one valid for another year;
        // the test expects trainManageValid 1 and trainMainValid 2.
        jdbcTemplate.update("insert into certificate_staff_detail (cid, certificate_type, staff_type, validate_date)"
                + " values (?, 1, 2, '2020-01-01'), (?, 2, 1, ?)", cid, cid, LocalDate.now().plusYears(1));
        jdbcTemplate.update("insert into check_plan_record (cid, check_date) values (?, '2025-04-01 09:00:00')", cid);
        // Two projects are inserted, which is the count expected back as threeNum.
        jdbcTemplate.update("insert into ts_project_simple (cid, name) values (?, '项目一'), (?, '项目二')", cid, cid);
        jdbcTemplate.update("insert into reform_item_basic (cid, name, reform_item_source) values (?, '预警', 2)", cid);

        JsonNode data = getAs(s.token(), "/m/check/getItemReferenceData", "cid", String.valueOf(cid)).path("result");

        assertThat(data.path("cid").asLong()).isEqualTo(cid);
        assertThat(data.path("hseFileThree").asText()).isEqualTo("已完成");
        assertThat(data.path("hseFileThreeLast").asText()).isEqualTo("未完成");
        assertThat(data.path("hseFileTrainLast").asText()).isEqualTo("已完成");
        assertThat(data.path("threeNum").asInt()).isEqualTo(2);
        assertThat(data.path("trainManageValid").asInt()).isEqualTo(1);
        assertThat(data.path("trainMainValid").asInt()).isEqualTo(2);
        assertThat(data.hasNonNull("declareDate")).isTrue();
        assertThat(data.hasNonNull("healthDate")).isTrue();
        assertThat(data.hasNonNull("checkDate")).isTrue();
        assertThat(data.hasNonNull("warnSetDate")).isTrue();
        // Nothing is inserted for lastDistributeDate, so it comes back null.
        assertThat(data.hasNonNull("lastDistributeDate")).isFalse();
    }
}
