/*
 * Exercises the filing and staff provider through a Dubbo consumer, over rows that OrgWebRows
 * builds fresh before each test. Setup gives organisation A a state 2 filing in the district,
 * staff member 1 with membership state 2, and a signed company checked once by that member with
 * one open hazard. Organisation B gets only staff member 2 with membership state 0. Tests cover
 * filing lists and submission, reading, adding, importing, updating and forbidding staff, password
 * reset, and which organisations a company may choose. Results are checked both from the returned
 * objects and from the tables through jdbcTemplate. newStaff gives each added person a fresh
 * mobile and id card.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.param.third.GjOrgSummitParam;
import cn.belrilia.fwgj.model.param.third.GjUserAddParam;
import cn.belrilia.fwgj.model.param.third.GjUserQueryParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgUserVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.provider.third.IThirdGjOrgProviderService;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The organisations' web side of filings and staff over Dubbo. Organisation A has a passed district
 * filing, staff member 1 (approved, with a done check and an open hazard) and signed company 1; organisation B
 * has no filing and staff member 2 in draft.
 */
class ThirdOrgProviderTest extends FwgjTestBase {

    private IThirdGjOrgProviderService provider;
    private OrgWebRows.Area area;
    /**
     * log1 and log2 are membership ids, which several staff calls take instead of the staff id.
     */
    private long orgA, orgB, filingA, staff1, staff2, log1, log2, cid1;
    private String nameA;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjOrgProviderService.class);
        OrgWebRows rows = new OrgWebRows(jdbcTemplate);
        area = rows.area();
        nameA = "机构甲" + newId();
        orgA = rows.organisation(nameA);
        orgB = rows.organisation("机构乙" + newId());
        // The filing is state 2, passed as the class description has it.
        filingA = rows.filing(orgA, area, 2);
        staff1 = rows.staff("张三");
        staff2 = rows.staff("李四");
        log1 = rows.membership(staff1, orgA, 2, 2);
        // Staff member 2 joins B in state 0, so A's lists show only staff member 1.
        log2 = rows.membership(staff2, orgB, 0, 2);
        cid1 = rows.company("企业一" + newId(), area);
        long customer = rows.customer(orgA, filingA, cid1, area, 2);
        long check = rows.check(orgA, customer, cid1, staff1, 0, 0, 0);
        rows.reform(check, cid1, orgA, staff1, 1);
    }

    @Test
    void filingsOfAnOrganisation() {
        GjOrgParamParam query = new GjOrgParamParam();
        query.setOrgId(orgA);
        // Filtering by the city still finds the filing made for its district.
        query.setAreaId(area.city());
        JqGridData<GjOrgListVo> page = provider.getGjOrgListData(query);
        assertThat(page.getRows()).extracting(GjOrgListVo::getId, GjOrgListVo::getOrgName, GjOrgListVo::getLevel, GjOrgListVo::getState)
                .containsExactly(tuple(filingA, nameA, 3, 2));

        // The filing's area resolves to the district row.
        assertThat(provider.getGjOrg(filingA).getArea().getId()).isEqualTo(area.district());
        assertThat(provider.getLastGjOrg(orgA).getId()).isEqualTo(filingA);
        assertThat(provider.isExistsGjOrg(orgA)).isTrue();
        // B has no filing.
        assertThat(provider.isExistsGjOrg(orgB)).isFalse();
    }

    @Test
    void filingAnAreaThenResubmittingAReturnedFiling() {
        GjOrgSummitParam param = new GjOrgSummitParam();
        param.setOrgId(orgB);
        param.setAreaId(area.district());
        param.setApplyFile("1");
        // The call returns the organisation id, not the filing id, so the new row is looked up by
        // org_id.
        assertThat(provider.addSubmitGjOrg(param)).isEqualTo(orgB);
        Map<String, Object> filing = jdbcTemplate.queryForMap("select id, state, level, ba_name, area_id2, address from third_gj_org where org_id = ? and is_valid = 1", orgB);
        long filingB = (Long) filing.get("id");
        // The provider sets level 3 and the city id, names the filing from the city and district
        // names, and copies the organisation's address.
        assertThat(filing).containsEntry("state", 1).containsEntry("level", 3).containsEntry("area_id2", area.city())
                .containsEntry("ba_name", "市" + area.city() + "区" + area.district()).containsEntry("address", "地址" + orgB);
        // Submission writes one type 1 log with value 11.
        assertThat(jdbcTemplate.queryForList("select opt_value from third_gj_org_audit_log where business_id = ? and type = 1", Integer.class, filingB))
                .containsExactly(11);
        // A second filing for the same district is refused.
        assertThatThrownBy(() -> provider.addSubmitGjOrg(param)).hasMessageContaining("该行政区划的备案已存在！");

        param.setGjOrgId(filingB);
        param.setAreaId(area.city());
        // Changing the area is refused in state 1; once forced to state 3, the resubmission
        // becomes a city filing at level 2 named after the city plus a fixed suffix.
        assertThatThrownBy(() -> provider.updateSubmitGjOrg(param)).hasMessageContaining("当前状态不能提交审核！");
        jdbcTemplate.update("update third_gj_org set state = 3 where id = ?", filingB);
        provider.updateSubmitGjOrg(param);
        assertThat(jdbcTemplate.queryForMap("select state, level, ba_name from third_gj_org where id = ?", filingB))
                .isEqualTo(Map.of("state", 1, "level", 2, "ba_name", "市" + area.city() + "市本级"));
        param.setOrgId(orgA);
        // The filing belongs to B, so under organisation A it is not found.
        assertThatThrownBy(() -> provider.updateSubmitGjOrg(param)).hasMessageContaining("备案记录不存在！");
    }

    @Test
    void staffListsAndOneStaffMember() {
        // Only staff member 1, with its membership id, belongs to A.
        assertThat(provider.getGjUserList(orgA)).extracting(ThirdGjUserVo::getId, ThirdGjUserVo::getGjUserLogId).containsExactly(tuple(staff1, log1));

        GjUserQueryParam query = new GjUserQueryParam();
        query.setOrgId(orgA);
        JqGridData<ThirdGjUserVo> page = provider.getGjUserListData(query);
        // Staff member 1 counts one check and one unreformed hazard.
        assertThat(page.getRows()).extracting(vo -> vo.getGjUserStatisticsVo().getGjCheckInfoNum(), vo -> vo.getGjUserStatisticsVo().getUnRiskNum())
                .containsExactly(tuple(1, 1));
        // Without an organisation id the rows are null.
        assertThat(provider.getGjUserListData(new GjUserQueryParam()).getRows()).isNull();

        // getGjUser takes a membership id; the password does not come back.
        GjOrgUserVo user = provider.getGjUser(log1);
        assertThat(user.getGjUser().getFullname()).isEqualTo("张三");
        assertThat(user.getGjUser().getPassword()).isNull();
        assertThat(user.getThirdGjOrgNames()).isEqualTo(nameA);
        // The open hazard created by staff member 1 counts as a current risk.
        assertThat(user.getGjUserStatistics().getCurrRiskNum()).isEqualTo(1);
        assertThat(provider.getGjUserLog(log1).getOrgId()).isEqualTo(orgA);
        assertThat(provider.getGjUserById(staff1).getFullname()).isEqualTo("张三");

        assertThat(provider.checkGjUserLog(log1, orgA)).isTrue();
        // The list check fails when any membership belongs to another organisation.
        assertThat(provider.checkGjUserLog(List.of(log1, log2), orgA)).isFalse();
        assertThat(provider.checkGjUser(staff1, orgA)).isTrue();
        assertThat(provider.checkGjUser(staff2, orgA)).isFalse();
    }

    @Test
    void addingAndImportingStaffWithTheDefaultPassword() {
        GjUserAddParam param = newStaff(orgA);
        // Adding creates a user whose membership has state 1 and forbidden state 2.
        provider.addGjUser(param);
        Map<String, Object> user = jdbcTemplate.queryForMap("select u.id, u.password, u.salt, u.fullname, l.state, l.forbidden_state from third_gj_user u "
                + "join third_gj_user_log l on l.gj_user_id = u.id where u.mobile = ? and l.org_id = ?", param.getMobile(), orgA);
        assertThat(user).containsEntry("fullname", "王五").containsEntry("state", 1).containsEntry("forbidden_state", 2);
        // Stored password: SHA-1 over the default password's MD5 hex with the stored salt, 1024
        // iterations, recomputed here the same way.
        assertThat(user.get("password")).isEqualTo(new SimpleHash("SHA-1", DigestUtils.md5Hex("<DEFAULT_PASSWORD>"), user.get("salt"), 1024).toHex());
        // Adding the same mobile again is refused.
        assertThatThrownBy(() -> provider.addGjUser(param)).hasMessageContaining("手机号已存在！");
        param.setMobile("12345");
        // A five-digit mobile fails the format check.
        assertThatThrownBy(() -> provider.addGjUser(param)).hasMessageContaining("手机号格式错误为空！");

        // the same person joining organisation B keeps the one account
        GjUserAddParam join = newStaff(orgB);
        // join reuses the first user's id card, so importing it should attach the existing
        // account.
        join.setIdcard(jdbcTemplate.queryForObject("select idcard from third_gj_user where id = ?", String.class, user.get("id")));
        GjUserAddParam blank = newStaff(orgB);
        blank.setIdcard("");
        // The second entry's blank id card is reported as a message for row 3 instead of an
        // exception.
        assertThat(provider.importGjUser(List.of(join, blank))).containsExactly("第3行，身份证为空！");
        GjUserAddParam twin = newStaff(orgB);
        twin.setMobile(blank.getMobile());
        blank.setIdcard(twin.getIdcard() + "1");
        // Two entries sharing a mobile throw, and the count that follows shows the first entry was
        // not kept either.
        assertThatThrownBy(() -> provider.importGjUser(List.of(blank, twin))).hasMessageContaining("手机号已存在！");
        assertThat(jdbcTemplate.queryForObject("select count(*) from third_gj_user where mobile = ?", Integer.class, blank.getMobile())).isZero();
        // Importing join alone returns null and gives the existing user a B membership.
        assertThat(provider.importGjUser(List.of(join))).isNull();
        assertThat(jdbcTemplate.queryForList("select org_id from third_gj_user_log where gj_user_id = ?", Long.class, user.get("id")))
                .containsExactlyInAnyOrder(orgA, orgB);
    }

    @Test
    void updatingSubmittingForbiddingAndCountingStaff() {
        ThirdGjUser update = provider.getGjUserById(staff2);
        // Digits 7 to 14 of this id card read 19850203, and the update stores that as the
        // birthday.
        update.setIdcard("33010619850203" + newId());
        update.setPost("主管");
        update.setGjUserLogId(log2);
        provider.updateGjUser(update);
        assertThat(jdbcTemplate.queryForMap("select post, birthday from third_gj_user where id = ?", staff2))
                .isEqualTo(Map.of("post", "主管", "birthday", java.sql.Date.valueOf("1985-02-03")));
        // Submitting moves the membership from 0 to 1; a second submit is refused.
        provider.submitGjUser(update);
        assertThat(jdbcTemplate.queryForObject("select state from third_gj_user_log where id = ?", Integer.class, log2)).isEqualTo(1);
        assertThatThrownBy(() -> provider.submitGjUser(update)).hasMessageContaining("当前状态的账号不可操作！");

        // Forbidden state 0 on log1 writes a type 4 log with value 44.
        provider.updateForbiddenState(List.of(log1), 0);
        assertThat(jdbcTemplate.queryForObject("select forbidden_state from third_gj_user_log where id = ?", Integer.class, log1)).isZero();
        assertThat(jdbcTemplate.queryForList("select opt_value from third_gj_org_audit_log where business_id = ? and type = 4", Integer.class, log1))
                .containsExactly(44);
        // An unknown membership id is rejected.
        assertThatThrownBy(() -> provider.updateForbiddenState(newId(), 0)).hasMessageContaining("账号不存在！");
        provider.updateState(log2, 3);
        // Membership state 3 counts in B's num3, and log1's forbidden state 0 counts in A's num0.
        assertThat(provider.getGjUserStateStatistics(orgB).getNum3()).isEqualTo(1);
        assertThat(provider.getGjUserForbiddenStateStatistics(orgA).getNum0()).isEqualTo(1);
        // Setting forbidden state back to 2 adds value 42 beside 44.
        provider.updateForbiddenState(log1, 2);
        assertThat(jdbcTemplate.queryForList("select opt_value from third_gj_org_audit_log where business_id = ? and type = 4", Integer.class, log1))
                .containsExactlyInAnyOrder(44, 42);

        // Password and default flag are changed first so the reset has something to undo.
        jdbcTemplate.update("update third_gj_user set password = 'x', is_default_pwd = 0 where id = ?", staff1);
        provider.resetPassword(staff1);
        Map<String, Object> reset = jdbcTemplate.queryForMap("select password, salt, is_default_pwd from third_gj_user where id = ?", staff1);
        assertThat(reset.get("password")).isEqualTo(new SimpleHash("SHA-1", DigestUtils.md5Hex("<DEFAULT_PASSWORD>"), reset.get("salt"), 1024).toHex());
        // is_default_pwd reads back as Boolean true.
        assertThat(reset.get("is_default_pwd")).isEqualTo(true);
    }

    @Test
    void organisationsForACompanyAndForSigning() {
        GjOrjSearchParam search = new GjOrjSearchParam();
        search.setAreaId(area.district());
        search.setCid(cid1);
        // Company 1 sits in the filed district with belong type 0, so A's filing is offered.
        assertThat(provider.listOrjByCompanyAreaId(search).getRows()).extracting(CompanyGjOrjListVo::getGjOrgId, CompanyGjOrjListVo::getOrgName)
                .containsExactly(tuple(filingA, nameA));
        jdbcTemplate.update("update company set belong_type = 2 where id = ?", cid1);
        // Belong type 2 leaves the list empty.
        assertThat(provider.listOrjByCompanyAreaId(search).getRows()).isEmpty();
        search.setCid(newId());
        // An unknown company id yields null.
        assertThat(provider.listOrjByCompanyAreaId(search)).isNull();

        // Name, address and credit code for signing come from the organisation row.
        assertThat(provider.getOrjInfoForSign(orgA)).extracting("orgName", "orgAddress", "orgCreditCode")
                .containsExactly(nameA, "地址" + orgA, "CC" + orgA);
        // A first row with null filing and belong type, then the filing's row; each counts the one
        // company.
        assertThat(provider.getGjOrjCompanyAreaList(orgA)).extracting(GjOrgServiceAreaStatisticsVo::getGjOrgId, GjOrgServiceAreaStatisticsVo::getBelongType,
                        GjOrgServiceAreaStatisticsVo::getUnitNum)
                .containsExactly(tuple(null, null, 1), tuple(filingA, 0, 1));
        // B has no filing and gets null.
        assertThat(provider.getGjOrjCompanyAreaList(orgB)).isNull();
    }

    private GjUserAddParam newStaff(long orgId) {
        long n = newId();
        GjUserAddParam param = new GjUserAddParam();
        param.setOrgId(orgId);
        param.setFullname("王五");
        param.setSex("男");
        param.setPost("安全员");
        // 13 plus the fresh id's last nine digits, zero-padded, gives an eleven-digit mobile.
        param.setMobile("13" + String.format("%09d", n % 1_000_000_000L));
        // The birth date 19900101 followed by the fresh id makes each id card unique.
        param.setIdcard("33010619900101" + n);
        return param;
    }
}
