/*
 * Calls the dictionary endpoints under /api without a token and the /sys/dsi endpoints with one,
 * through perform, and checks the result JSON. Tests that need their own data insert rows with
 * newId ids under a parent outside the seeded tree, or mark them with a unique word, so the seeded
 * lists other tests assert are unchanged. The dsi tests first create a company with a mobile
 * number, then read it back in clear and look for the click that was recorded.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The dictionaries under /api (no login needed) and the masked-field views under /sys/dsi, as the app calls them.
 */
class DictionaryJobsTest extends FwgjTestBase {

    /**
     * Used as city_id for the areas inserted below.
     */
    private static final long HANGZHOU = 330100000000L;

    private List<Long> ids(JsonNode rows) {
        List<Long> ids = new ArrayList<>();
        rows.forEach(r -> ids.add(r.path("id").asLong()));
        return ids;
    }

    @Test
    void getAreaListGivesTheChildrenOfAnAreaAndTheTopLevelByDefault() throws Exception {
        // a district of its own, kept out of the seeded tree so that other lists stay as they are
        long district = newId();
        long street1 = newId();
        long street2 = newId();
        // The district's parent_id is a fresh id with no row, so it hangs outside the seeded tree.
        jdbcTemplate.update("insert into sys_area (id, parent_id, name, level, province_id, province_name, city_id, city_name, area_id, area_name)"
                + " values (?, ?, '新区', 3, 330000000000, '浙江省', ?, '杭州市', ?, '新区')", district, newId(), HANGZHOU, district);
        for (long street : new long[]{street1, street2}) {
            jdbcTemplate.update("insert into sys_area (id, parent_id, name, level, province_id, province_name, city_id, city_name, area_id,"
                    + " area_name, street_id, street_name) values (?, ?, ?, 4, 330000000000, '浙江省', ?, '杭州市', ?, '新区', ?, ?)",
                    street, district, "街道" + street, HANGZHOU, district, street, "街道" + street);
        }

        // containsExactly checks that the two streets come back in this order.
        JsonNode children = perform(get("/api/area/getAreaList").param("pid", String.valueOf(district))).path("result");
        assertThat(ids(children)).containsExactly(street1, street2);
        // Each street row carries its district's name in areaName and its own name in streetName.
        assertThat(children.path(0).path("areaName").asText()).isEqualTo("新区");
        assertThat(children.path(1).path("streetName").asText()).isEqualTo("街道" + street2);

        // pid left out: the top level of the seeded tree
        assertThat(ids(perform(get("/api/area/getAreaList")).path("result"))).contains(330000000000L);
    }

    @Test
    void getIndustryListGivesTheChildrenOfAnIndustryWithTheirLevels() throws Exception {
        long parent = newId();
        // The code is the parent id modulo 100000 prefixed with T; the children append 1 and 2 to
        // it. For example, parent 1234567 gives T34567, T345671 and T345672.
        String code = "T" + parent % 100000;
        // a section of its own under a parent outside the seeded tree
        jdbcTemplate.update("insert into sys_industry (id, pid, code, name, level, is_leaf) values (?, ?, ?, ?, 1, 0)", parent, newId(), code, "门类" + parent);
        long child1 = newId();
        long child2 = newId();
        jdbcTemplate.update("insert into sys_industry (id, pid, code, pcode, name, level, is_leaf, harm_level) values (?, ?, ?, ?, '大类一', 2, 1, 2),"
                + " (?, ?, ?, ?, '大类二', 2, 1, 1)", child1, parent, code + "1", code, child2, parent, code + "2", code);

        JsonNode children = perform(get("/api/industry/getIndustryList").param("pid", String.valueOf(parent))).path("result");
        assertThat(ids(children)).containsExactly(child1, child2);
        // A child row carries its parent's code and name as the level 1 fields and its own code as
        // industryCode2.
        assertThat(children.path(0).path("industryCode1").asText()).isEqualTo(code);
        assertThat(children.path(0).path("industryName1").asText()).isEqualTo("门类" + parent);
        assertThat(children.path(0).path("industryCode2").asText()).isEqualTo(code + "1");
        assertThat(children.path(0).path("harmLevel").asInt()).isEqualTo(2);

        // pid left out: the seeded top level (制造业)
        assertThat(ids(perform(get("/api/industry/getIndustryList")).path("result"))).contains(2479L);
    }

    @Test
    void industrySearchGivesTheLeafIndustriesWhoseNameMatches() throws Exception {
        long parent = newId();
        // The unique word appears at the start of one leaf's name and at the end of the other's.
        // The parent also contains the word but has is_leaf 0, and it is not expected in the
        // result.
        String word = "词" + parent;
        jdbcTemplate.update("insert into sys_industry (id, pid, code, name, level, is_leaf) values (?, ?, 'S', ?, 1, 0)", parent, newId(), "门类" + word);
        long leaf1 = newId();
        long leaf2 = newId();
        jdbcTemplate.update("insert into sys_industry (id, pid, code, name, level, is_leaf) values (?, ?, 'S1', ?, 2, 1), (?, ?, 'S2', ?, 2, 1)",
                leaf1, parent, "甲" + word, leaf2, parent, word + "乙");

        JsonNode found = perform(get("/api/industry/search").param("keyword", word)).path("result");
        assertThat(ids(found)).containsExactlyInAnyOrder(leaf1, leaf2);
        assertThat(found.findValuesAsText("name")).containsExactlyInAnyOrder("甲" + word, word + "乙");
    }

    @Test
    void getScaleListGivesTheCompanySizes() throws Exception {
        JsonNode sizes = perform(get("/api/scale/getScaleList")).path("result");
        // The four sizes are expected in this fixed order.
        assertThat(sizes.findValuesAsText("name")).containsExactly("大型", "中型", "小型", "微型");
    }

    @Test
    void getEconomyListGivesTheRegistrationTypesButNotTheirGroups() throws Exception {
        // the seeded registration types: group 100 内资企业 with child 110 国有企业
        JsonNode types = perform(get("/api/economy/getEconomyList")).path("result");
        // Only the child type 110 is listed; the groups 100 and 300 are left out.
        assertThat(ids(types)).contains(110L).doesNotContain(100L, 300L);
        // Looks the row up by its index in the id list, because the list order is not asserted.
        JsonNode state = types.path(ids(types).indexOf(110L));
        assertThat(state.path("code").asText()).isEqualTo("110");
        assertThat(state.path("name").asText()).isEqualTo("国有企业");
    }

    /** a company whose leader's mobile the app shows masked */
    private long company(String mobile) {
        long cid = newId();
        jdbcTemplate.update("insert into company (id, name, main_leader_tel) values (?, ?, ?)", cid, "企业" + cid, mobile);
        return cid;
    }

    @Test
    void showGivesTheClearValueOfAMaskedField() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String token = login(user);
        long cid = company("13912345678");

        // code names the masked field as entity.field, and id is the row to read.
        JsonNode shown = perform(post("/sys/dsi/show").header("token", token).param("code", "company.mainLeaderTel").param("id", String.valueOf(cid)));
        assertThat(shown.path("result").asText()).isEqualTo("13912345678");
        // Each show call is expected to write one click record for the row and user.
        assertThat(jdbcTemplate.queryForObject("select count(*) from desensitization_show_click_record where data_id = ? and user_id = ?",
                Integer.class, cid, user.userId())).isEqualTo(1);

        // Leaving out code is refused before any value is read.
        JsonNode noCode = perform(post("/sys/dsi/show").header("token", token).param("id", String.valueOf(cid)));
        assertThat(noCode.path("message").asText()).isEqualTo("code不能为空");
    }

    @Test
    void listPagesTheClicksOnMaskedFields() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String token = login(user);
        long cid = company("13712345678");
        perform(post("/sys/dsi/show").header("token", token).param("code", "company.mainLeaderTel").param("id", String.valueOf(cid)));

        // Other tests also record clicks, so the page is taken large, only a positive count is
        // asserted, and this user's row is found by username.
        JsonNode page = perform(post("/sys/dsi/list").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":50}")).path("result");
        assertThat(page.path("records").asInt()).isPositive();
        JsonNode mine = null;
        for (JsonNode row : page.path("rows")) {
            if (user.username().equals(row.path("username").asText())) {
                mine = row;
            }
        }
        assertThat(mine).isNotNull();
        assertThat(mine.path("code").asText()).isEqualTo("company.mainLeaderTel");
        assertThat(mine.path("userId").asLong()).isEqualTo(user.userId());
    }
}
