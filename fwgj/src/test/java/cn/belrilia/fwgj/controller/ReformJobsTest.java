/*
 * Tests the mobile reform endpoints on reforms created the way a committed check creates them,
 * calling generateReform over Dubbo. checked() sets up a user, a company inserted straight into
 * the database and one finished check; check() can add further checks of the same company.
 * reforms() hands one add-param per hazard name to the service and reads back the new
 * reform_item_source ids, which the endpoints return as reformId. setStatus then moves a reform on
 * by updating its reform_item_basic row directly, standing in for the company's side, so each test
 * can shape the status mix its endpoint filters on before calling it with the user's token.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.modules.health.enums.reform.ReformSourceLiteEnum;
import cn.belrilia.modules.health.enums.reform.ReformStatusEnum;
import cn.belrilia.modules.health.service.work.reform.IReformItemBasicNewService;
import cn.belrilia.modules.health.vo.work.reform.ReformAddParam;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * /m/reform as the mobile app calls them, on reforms made the way a committed check makes them
 * (IReformItemBasicNewService.generateReform, one per hazard found by the check).
 */
class ReformJobsTest extends FwgjTestBase {

    /**
     * Success value of the reply's JSON state field.
     */
    private static final int SUCCESS = 200;

    /**
     * Null until reforms() first needs it, then reused for the rest of the test.
     */
    private IReformItemBasicNewService reformItemBasicNewService;

    /** a user's token, a company and a done check of it by the user's org */
    private record Checked(GjUser user, String token, long cid, String companyName, long checkId) {
    }

    /**
     * Each call makes its own user and company so counts and lists only see this test's rows.
     */
    private Checked checked() throws Exception {
        GjUser user = createGjUser("Secret#1");
        long cid = newId();
        String companyName = "企业" + cid;
        // The company is inserted directly with its name and area; its name differs from the
        // check's unit name so tests can tell which one an endpoint shows.
        jdbcTemplate.update("insert into company (id, name, area_id) values (?, ?, ?)", cid, companyName, AREA_XIHU);
        return new Checked(user, login(user), cid, companyName, check(user, cid));
    }

    private long check(GjUser user, long cid) {
        long checkId = newId();
        // The check row belongs to the user's org and user, has check_status 2 and is dated now;
        // its unit name is "单位" + cid.
        jdbcTemplate.update("insert into third_gj_check_info (id, org_id, gj_user_id, cid, unit_name, manager, tel, check_status, check_time)"
                + " values (?, ?, ?, ?, ?, '李四', '13800000000', 2, now())", checkId, user.orgId(), user.userId(), cid, "单位" + cid);
        return checkId;
    }

    /** the reforms a committed check raises, as ThirdGjManageImpl hands them over; their reform (source row) ids */
    private List<Long> reforms(Checked c, long checkId, String... names) {
        // One add-param per hazard name, each pointing back to the check through source FWGJ and
        // the check id.
        List<ReformAddParam> params = new ArrayList<>();
        for (String name : names) {
            ReformAddParam p = new ReformAddParam();
            p.setCid(c.cid());
            // The user's org is the third-party org the reform is raised for, which the org-wide
            // lists filter on.
            p.setThirdOrgId(c.user().orgId());
            p.setFinderName("张三");
            p.setFindTime(new Date());
            p.setName(name);
            p.setReformItemSource(ReformSourceLiteEnum.FWGJ.getValue());
            p.setReformItemSourceId(checkId);
            p.setGenerationSource((byte) 0);
            // The description simply repeats the name.
            p.setDescription(name);
            p.setCreateBy(c.user().userId());
            params.add(p);
        }
        if (reformItemBasicNewService == null) {
            reformItemBasicNewService = dubboConsumer(IReformItemBasicNewService.class);
        }
        // All hazards go in one call, as a committed check hands them over together.
        reformItemBasicNewService.generateReform(params);
        // Reads the source rows this call created for the check, ordered by id so the returned
        // indexes are stable; these ids, not the basic ids, are what the endpoints take and return
        // as reformId.
        return jdbcTemplate.queryForList("select id from reform_item_source where reform_item_source = 9 and reform_item_source_id = ?"
                + " order by id", Long.class, checkId);
    }

    /** the company's side: the reform is rectified (awaiting acceptance) or otherwise moved on */
    private void setStatus(long reformId, ReformStatusEnum status) {
        // Status lives on reform_item_basic, so the source row's id is first mapped to its
        // basic_id.
        jdbcTemplate.update("update reform_item_basic set status = ? where id = (select basic_id from reform_item_source where id = ?)",
                status.getValue(), reformId);
    }

    private static List<Long> ids(JsonNode rows) {
        List<Long> ids = new ArrayList<>();
        // Keeps only reformId from each returned row, for set comparisons.
        rows.forEach(r -> ids.add(r.path("reformId").asLong()));
        return ids;
    }

    @Test
    void getReformListGivesTheReformsOfOneCheck() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品");
        // A reform on a second check of the same company must not appear in the first check's
        // list.
        reforms(c, check(c.user(), c.cid()), "其他检查的隐患");

        JsonNode list = perform(get("/m/reform/getReformList").header("token", c.token()).param("checkId", String.valueOf(c.checkId())));
        assertThat(ids(list.path("result"))).containsExactlyInAnyOrderElementsOf(mine);
        // Every row shows the company's name as unitName, and the initial status text and source
        // text for a check-raised reform.
        assertThat(list.path("result").findValuesAsText("unitName")).containsOnly(c.companyName());
        assertThat(list.path("result").findValuesAsText("statusStr")).containsOnly("待整改");
        assertThat(list.path("result").findValuesAsText("reformItemSourceStr")).containsOnly("第三方服务检查");

        // Without checkId the endpoint answers with a message instead of a list.
        assertThat(perform(get("/m/reform/getReformList").header("token", c.token())).path("message").asText()).isEqualTo("巡查id不能为空");
    }

    @Test
    void getReformList2GivesOnlyTheCheckReformsAwaitingAcceptance() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品");
        // Only the second reform is moved to DYS; the first stays at its initial status.
        setStatus(mine.get(1), ReformStatusEnum.DYS);

        JsonNode list = perform(get("/m/reform/getReformList2").header("token", c.token()).param("checkId", String.valueOf(c.checkId())));
        // getReformList2 returns just the DYS reform of the check.
        assertThat(ids(list.path("result"))).containsExactly(mine.get(1));
    }

    @Test
    void getReformListByCidGivesTheCompanyReformsOfAllChecks() throws Exception {
        Checked c = checked();
        List<Long> first = reforms(c, c.checkId(), "消防通道堵塞");
        // Reforms spread over two checks of the same company.
        List<Long> second = reforms(c, check(c.user(), c.cid()), "未配备防护用品", "警示标识缺失");

        JsonNode list = perform(get("/m/reform/getReformListByCid").header("token", c.token()).param("cid", String.valueOf(c.cid())));
        // Listing by company gathers all three, regardless of which check raised them.
        assertThat(ids(list.path("result"))).containsExactlyInAnyOrder(first.get(0), second.get(0), second.get(1));
    }

    @Test
    void getReformListByCid2GivesOnlyTheCompanyReformsAwaitingAcceptance() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品");
        // Here the first reform is the DYS one, so the result does not depend on position.
        setStatus(mine.get(0), ReformStatusEnum.DYS);

        JsonNode list = perform(get("/m/reform/getReformListByCid2").header("token", c.token()).param("cid", String.valueOf(c.cid())));
        assertThat(ids(list.path("result"))).containsExactly(mine.get(0));
    }

    @Test
    void getPastReformListGivesTheOrgsOpenReformsOfOtherChecks() throws Exception {
        Checked c = checked();
        List<Long> earlier = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品", "警示标识缺失");
        // Three reforms on an earlier check: one left as raised, one set to WC, one set to DYS.
        setStatus(earlier.get(1), ReformStatusEnum.WC);
        setStatus(earlier.get(2), ReformStatusEnum.DYS);
        long current = check(c.user(), c.cid());
        // The current check also raises a reform, which the past list must leave out.
        reforms(c, current, "本次发现的隐患");

        JsonNode list = perform(get("/m/reform/getPastReformList").header("token", c.token()).param("checkId", String.valueOf(current)));
        // The result holds the earlier check's reforms except the WC one: the raised one and the
        // DYS one.
        assertThat(ids(list.path("result"))).containsExactlyInAnyOrder(earlier.get(0), earlier.get(2));
    }

    @Test
    void getReformListDataPagesTheOrgsReformsAndFiltersByStatus() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品", "警示标识缺失");
        setStatus(mine.get(2), ReformStatusEnum.DYS);

        // Page 2 with 2 rows per page over this org's 3 reforms.
        JsonNode page = perform(get("/m/reform/getReformListData").header("token", c.token()).param("page", "2").param("rows", "2")).path("result");
        // records is the row count (3) and total the page count (3 over pages of 2 is 2), so the
        // second page holds the 1 leftover row.
        assertThat(page.path("records").asInt()).isEqualTo(3);
        assertThat(page.path("total").asInt()).isEqualTo(2);
        assertThat(page.path("rows").size()).isEqualTo(1);

        // Filtering by status 2 returns exactly the reform set to DYS.
        JsonNode dys = perform(get("/m/reform/getReformListData").header("token", c.token()).param("status", "2")).path("result");
        assertThat(ids(dys.path("rows"))).containsExactly(mine.get(2));
    }

    @Test
    void getReformShowsTheReformWithItsCheck() throws Exception {
        Checked c = checked();
        // A single reform, so its source list has one entry.
        long reformId = reforms(c, c.checkId(), "消防通道堵塞").get(0);

        JsonNode reform = perform(get("/m/reform/getReform").header("token", c.token()).param("reformId", String.valueOf(reformId))).path("result");
        assertThat(reform.path("reformId").asLong()).isEqualTo(reformId);
        assertThat(reform.path("reformName").asText()).isEqualTo("消防通道堵塞");
        // findTimeStr is the find date in yyyy-MM-dd form, which matches LocalDate.toString for
        // today.
        assertThat(reform.path("findTimeStr").asText()).isEqualTo(LocalDate.now().toString());
        // batchNum numbers the reform's source rows; one source row gives "1".
        assertThat(reform.path("reformItemSourceList").findValuesAsText("batchNum")).containsExactly("1");
        // For a check-raised reform the comany node is the check: its id is the check id and its
        // unitName the check's unit name.
        assertThat(reform.path("comany").path("id").asLong()).isEqualTo(c.checkId());
        assertThat(reform.path("comany").path("unitName").asText()).isEqualTo("单位" + c.cid());
        assertThat(reform.path("reformRecordList").size()).isZero();

        // raised twice by another module (source 1): numbered per source, the company comes from the data centre
        jdbcTemplate.update("insert into reform_item_basic (cid, name, find_time, reform_item_source) values (?, '监管下发隐患', now(), 1)", c.cid());
        // The latest basic row of this test's company is the one just inserted.
        long basicId = jdbcTemplate.queryForObject("select max(id) from reform_item_basic where cid = ?", Long.class, c.cid());
        // Two source rows for the same basic row, so the reform has been raised twice.
        jdbcTemplate.update("insert into reform_item_source (basic_id, reform_item_source, cid) values (?, 1, ?), (?, 1, ?)", basicId, c.cid(), basicId, c.cid());
        // The higher id is the second raising; asking for it still lists both sources.
        long second = jdbcTemplate.queryForObject("select max(id) from reform_item_source where basic_id = ?", Long.class, basicId);
        JsonNode other = perform(get("/m/reform/getReform").header("token", c.token()).param("reformId", String.valueOf(second))).path("result");
        assertThat(other.path("reformItemSourceList").findValuesAsText("batchNum")).containsExactly("1", "2");
        assertThat(other.path("comany").path("patrolName").asText()).isEqualTo(c.companyName());

        // Without reformId the endpoint answers with a message.
        assertThat(perform(get("/m/reform/getReform").header("token", c.token())).path("message").asText()).isEqualTo("风险id不能为空");
    }

    @Test
    void saveReformRecordAcceptsOrReturnsAndGetReformShowsIt() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品");
        // Both reforms are moved to DYS first, so each can be accepted or returned.
        mine.forEach(id -> setStatus(id, ReformStatusEnum.DYS));

        // Acceptance with a director name, a description and the WC status.
        JsonNode accepted = perform(post("/m/reform/saveReformRecord").header("token", c.token()).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(Map.of("reformId", mine.get(0), "acceptanceDirectorName", "王五",
                        "status", ReformStatusEnum.WC.getValue(), "situationDescription", "已清理"))));
        assertThat(accepted.path("state").asInt()).isEqualTo(SUCCESS);
        // The second reform is returned with TH, without a description; the reply is not checked
        // here but its record is read back below.
        perform(post("/m/reform/saveReformRecord").header("token", c.token()).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(Map.of("reformId", mine.get(1), "acceptanceDirectorName", "王五",
                        "status", ReformStatusEnum.TH.getValue()))));

        JsonNode done = perform(get("/m/reform/getReform").header("token", c.token()).param("reformId", String.valueOf(mine.get(0)))).path("result");
        // The record call also sets the reform's status to the one sent.
        assertThat(done.path("status").asInt()).isEqualTo(ReformStatusEnum.WC.getValue().intValue());
        JsonNode record = done.path("reformRecordList").path(0);
        assertThat(record.path("acceptanceDirectorName").asText()).isEqualTo("王五");
        assertThat(record.path("situationDescription").asText()).isEqualTo("已清理");
        // Acceptance result 1 goes with WC, and 0 with TH below.
        assertThat(record.path("acceptanceResult").asInt()).isEqualTo(1);
        assertThat(record.path("statusStr").asText()).isEqualTo("验收通过");

        JsonNode returned = perform(get("/m/reform/getReform").header("token", c.token()).param("reformId", String.valueOf(mine.get(1)))).path("result");
        assertThat(returned.path("status").asInt()).isEqualTo(ReformStatusEnum.TH.getValue().intValue());
        assertThat(returned.path("reformRecordList").path(0).path("acceptanceResult").asInt()).isZero();

        // Same reform, but no acceptanceDirectorName: the call is refused.
        JsonNode noDirector = perform(post("/m/reform/saveReformRecord").header("token", c.token()).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(Map.of("reformId", mine.get(1), "status", ReformStatusEnum.WC.getValue()))));
        assertThat(noDirector.path("state").asInt()).isNotEqualTo(SUCCESS);
        // The reform still has exactly one record, the TH one, so the refused call wrote nothing.
        assertThat(jdbcTemplate.queryForObject("select count(*) from reform_record where reform_item_id = (select basic_id from"
                + " reform_item_source where id = ?)", Integer.class, mine.get(1))).isEqualTo(1);
    }

    @Test
    void getReformStatisticsCountsTheCompanyReformsByStatus() throws Exception {
        Checked c = checked();
        List<Long> mine = reforms(c, c.checkId(), "消防通道堵塞", "未配备防护用品", "警示标识缺失");
        // Three reforms: one left as raised, one DYS and one WC.
        setStatus(mine.get(1), ReformStatusEnum.DYS);
        setStatus(mine.get(2), ReformStatusEnum.WC);

        JsonNode stats = perform(get("/m/reform/getReformStatistics").header("token", c.token()).param("cid", String.valueOf(c.cid()))).path("result");
        // All three count as reforms of the company.
        assertThat(stats.path("reformRiskNum").asInt()).isEqualTo(3);
        assertThat(stats.path("unReformRiskNum").asInt()).isEqualTo(1);
        assertThat(stats.path("unacceptRiskNum").asInt()).isEqualTo(1);
        assertThat(stats.path("acceptRiskNum").asInt()).isEqualTo(1);
        // The one left as raised is the only unreformed one, the DYS one the only one awaiting
        // acceptance, the WC one the only accepted one; reformed counts DYS and WC together, 1 + 1
        // = 2.
        assertThat(stats.path("hadReformedRiskNum").asInt()).isEqualTo(2);
    }
}
