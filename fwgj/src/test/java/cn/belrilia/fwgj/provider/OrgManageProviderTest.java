/*
 * Tests the supervisors' organisation management provider through a Dubbo consumer. Before each
 * test, `JurisdictionRows` writes a province, city and two districts, two organisations with one
 * filing each, two companies and one customer row per filing. Each test drives a provider call and
 * then reads the resulting table rows back with `jdbcTemplate`. The tests cover listing,
 * statistics, sign and unsign audits, forbidding, scoring, and the organisation and lot imports.
 * Ids come from `newId`, so names and credit codes built from them stay unique across tests.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.ForbiddenGjOrgParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgCustomerLotDetailImportParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoreParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgScoringParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompAuditParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgSignCompLogParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgCustomerLotDetailImportResultVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgServiceStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgSignCompHistoryVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjOrgManage.IThirdGjOrgManageServiceProvider;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.apache.shiro.lang.codec.Hex;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The supervisors' organisation management over Dubbo: organisation A filed for the city and serves the
 * 市属 company X (district 1); organisation B filed for district 2 and asks to sign its 属地 company Y.
 */
class OrgManageProviderTest extends FwgjTestBase {

    private IThirdGjOrgManageServiceProvider provider;
    private JurisdictionRows rows;
    private JurisdictionRows.Areas areas;
    /**
     * Row ids written in `rows()`. Each test refers to its own rows only through these fields.
     */
    private long orgA, orgB, gjOrgA, gjOrgB, x, y, customerX, customerY;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjOrgManageServiceProvider.class);
        rows = new JurisdictionRows(jdbcTemplate);
        areas = rows.areas();
        orgA = rows.organisation("机构甲" + newId());
        orgB = rows.organisation("机构乙" + newId());
        // The last argument is the filing level, as the area-level arguments in the tests show: A
        // at city level 2, B at district level 3.
        gjOrgA = rows.filing(orgA, areas, areas.city(), 2);
        gjOrgB = rows.filing(orgB, areas, areas.district2(), 3);
        // The last argument is the company's belong type: 2 for X, and 0 for Y, which the lot
        // import reads back as `belong_type`.
        x = rows.company("企业甲", areas, areas.district1(), 2);
        y = rows.company("企业乙", areas, areas.district2(), 0);
        // The third argument is the customer row's state, as the state checks read back: X is
        // signed (2) and Y is an application still to be audited (1).
        customerX = rows.customer(gjOrgA, x, 2, 1);
        customerY = rows.customer(gjOrgB, y, 1, 1);
        // Gives organisation A one account, which the statistics below count as `orgUserNum` 1.
        rows.member(orgA);
    }

    @Test
    void organisationsOfTheCityWithTheirStatistics() {
        GjOrgInfoManageListParam listParam = new GjOrgInfoManageListParam();
        listParam.setAreaId(areas.city());
        listParam.setAreaLevel(2);
        // Both city filings are listed: A with one signed company, and B with one application
        // awaiting audit.
        assertThat(provider.getFwgjInfoListPageData(listParam).getRows())
                .extracting(GjOrgInfoVo::getId, GjOrgInfoVo::getOrgId, GjOrgInfoVo::getSignNum, GjOrgInfoVo::getApplySignNum)
                .containsExactlyInAnyOrder(tuple(gjOrgA, orgA, 1, 0), tuple(gjOrgB, orgB, 0, 1));

        GjOrgServiceStatisticsVo stats = provider.getGjOrgServiceStatisticsData(orgA, areas.city(), 2);
        assertThat(stats.getOrgName()).startsWith("机构甲");
        assertThat(stats.getServiceAreas()).isEqualTo("市本级" + areas.city());
        assertThat(List.of(stats.getOrgUserNum(), stats.getSignComNum(), stats.getServicedComNum(), stats.getNearDueNum())).containsExactly(1, 1, 1, 0);
        assertThat(stats.getCurrGjOrg().getId()).isEqualTo(gjOrgA);

        // A leading row with no filing or belong type, then A's city filing, each counting one
        // unit.
        assertThat(provider.getGjOrgServiceAreaStatisticsVoList(areas.city(), 2, orgA))
                .extracting(GjOrgServiceAreaStatisticsVo::getGjOrgId, GjOrgServiceAreaStatisticsVo::getBelongType, GjOrgServiceAreaStatisticsVo::getUnitNum)
                .containsExactly(tuple(null, null, 1), tuple(gjOrgA, 2, 1));
        assertThat(provider.getGjOrgList(areas.city(), 2, orgA)).extracting(ThirdGjOrg::getId).containsExactly(gjOrgA);
        assertThat(provider.getGjOrgById(gjOrgB).getOrgId()).isEqualTo(orgB);
        // The contact name the helper stores is "联系人" plus the organisation id modulo 1000; for
        // example, id 12345 gives "联系人345".
        assertThat(provider.getGjOrgInfoChooseVoList(null, areas.district2(), 3, "机构乙"))
                .extracting(GjOrgInfoChooseVo::getGjOrgId, GjOrgInfoChooseVo::getOrgMan).containsExactly(tuple(gjOrgB, "联系人" + orgB % 1000));

        // Pushes only B's `update_date` seven months back, so B is the only filing over six months
        // old.
        jdbcTemplate.update("update third_gj_org set update_date = now() - interval 7 month where id = ?", gjOrgB);
        assertThat(provider.getOverSixMonthsGjOrgList(areas.city(), 2)).extracting(ThirdGjOrg::getId).containsExactly(gjOrgB);

        GjOrgCompanyQueryParam companies = new GjOrgCompanyQueryParam();
        companies.setType(1);
        companies.setOrgId(orgA);
        // Type 1 with A's id lists A's customer row for X. Without an organisation id, the page
        // has no rows at all (null, not empty).
        assertThat(provider.getGjOrgCompanyList(companies).getRows()).extracting(GjOrgCompanyListVo::getCustomerId, GjOrgCompanyListVo::getCid)
                .containsExactly(tuple(customerX, x));
        companies.setOrgId(null);
        assertThat(provider.getGjOrgCompanyList(companies).getRows()).isNull();
    }

    @Test
    void passingASigningAndRefusingASecondOrganisationTheSameCompany() {
        GjOrgCustomerVo detail = provider.getOrgSignCompAuditDetail(customerY);
        assertThat(detail.getOrgName()).startsWith("机构乙");
        assertThat(detail.getOrgAddress()).isEqualTo("浙江省杭州市西湖区文三路1号");
        // B may audit in its own district but not in district 1 at level 3; a level-1 caller is
        // allowed there.
        assertThat(List.of(provider.hasOrgSignCompAuditPermit(orgB, areas.district2(), 3), provider.hasOrgSignCompAuditPermit(orgB, areas.district1(), 3),
                provider.hasOrgSignCompAuditPermit(orgB, areas.district1(), 1))).containsExactly(true, false, true);

        // Passing the signing sets state 2, shows the row, and auto-creates exactly one check for
        // the customer.
        provider.orgSignCompAudit(audit(customerY, 2));
        assertThat(jdbcTemplate.queryForMap("select state, is_show_data from third_gj_org_customer where id = ?", customerY))
                .isEqualTo(Map.of("state", 2, "is_show_data", 1));
        assertThat(rows.intOf("select count(*) from third_gj_check_info where customer_id = ? and is_auto_create = 1", customerY)).isEqualTo(1);
        GjOrgSignCompLogParam logParam = new GjOrgSignCompLogParam();
        logParam.setType(2);
        logParam.setOrgId(orgB);
        assertThat(provider.getGjOrgSignAllCompLog(logParam).getRows()).extracting(GjOrgSignCompHistoryVo::getGjOrgCustomerId, GjOrgSignCompHistoryVo::getState)
                .containsExactly(tuple(customerY, 2));
        // The single log entry for signing type 2 carries `optValue` 22 and the operator passed in
        // the audit.
        assertThat(provider.getGjOrgSignOneCompLog(2, orgB, y)).extracting(ThirdGjOrgAuditLog::getOptValue, ThirdGjOrgAuditLog::getOptPeople)
                .containsExactly(tuple(22, "监管员"));

        // A second application for Y, which B has already signed, is refused with an error, and
        // its state stays 1.
        long secondForY = rows.customer(gjOrgA, y, 1, 0);
        assertThatThrownBy(() -> provider.orgSignCompAudit(audit(secondForY, 2))).hasMessageContaining("该企业已被签约！");
        assertThat(rows.intOf("select state from third_gj_org_customer where id = ?", secondForY)).isEqualTo(1);
    }

    @Test
    void cancellingAContractAndForbiddingAFilingEndTheirContracts() {
        // A check on X whose status the admin cancel below sets to 4.
        long underWay = rows.check(customerX, 1, 1);
        // An admin cancel ends the contract with state 5 and `unsign_type` 4, and logs it under
        // type 3.
        provider.cancelSignByAdmin(customerX, "监管员");
        assertThat(jdbcTemplate.queryForMap("select state, unsign_type from third_gj_org_customer where id = ?", customerX))
                .isEqualTo(Map.of("state", 5, "unsign_type", 4));
        assertThat(rows.intOf("select check_status from third_gj_check_info where id = ?", underWay)).isEqualTo(4);
        assertThat(provider.getGjOrgSignOneCompLog(3, orgA, x)).extracting(ThirdGjOrgAuditLog::getOpt).containsExactly("解约成功");

        // the organisation's own request to end a contract, passed
        long endingY = rows.customer(gjOrgB, y, 4, 1);
        GjOrgSignCompAuditParam endIt = audit(endingY, 2);
        endIt.setSignType(3);
        provider.orgSignCompAudit(endIt);
        assertThat(jdbcTemplate.queryForMap("select state, unsign_type from third_gj_org_customer where id = ?", endingY))
                .isEqualTo(Map.of("state", 5, "unsign_type", 1));
        assertThat(provider.getGjOrgSignOneCompLog(3, orgB, y)).extracting(ThirdGjOrgAuditLog::getOptValue).containsExactly(32);

        // A signed contract of B's filing, which the forbid must end.
        long signedY = rows.customer(gjOrgB, y, 2, 1);
        // a district supervisor of another district may not forbid the filing
        provider.forbiddenGjOrg(forbid(areas.district1()));
        assertThat(rows.intOf("select state from third_gj_org where id = ?", gjOrgB)).isEqualTo(2);
        // From district 2 the forbid applies: the filing's state becomes 4 and the signed contract
        // ends with `unsign_type` 3.
        provider.forbiddenGjOrg(forbid(areas.district2()));
        assertThat(rows.intOf("select state from third_gj_org where id = ?", gjOrgB)).isEqualTo(4);
        assertThat(jdbcTemplate.queryForMap("select state, unsign_type from third_gj_org_customer where id = ?", signedY))
                .isEqualTo(Map.of("state", 5, "unsign_type", 3));
    }

    @Test
    void scoringAFilingByHandAndByImport() {
        GjOrgScoringParam scoring = new GjOrgScoringParam();
        scoring.setGjOrgId(gjOrgA);
        // Without a score the call returns false and writes nothing. With one it returns true and
        // stores the score.
        assertThat(provider.scoringForGjOrg(scoring)).isFalse();
        scoring.setScore(90);
        assertThat(provider.scoringForGjOrg(scoring)).isTrue();
        assertThat(rows.intOf("select score from third_gj_org where id = ?", gjOrgA)).isEqualTo(90);

        GjOrgScoreParam score = new GjOrgScoreParam();
        score.setId(String.valueOf(gjOrgA));
        score.setOrgName("机构甲");
        score.setScore("80");
        // The first element of the score sheet is reported as row 2. A missing credit code is a
        // row error, not an exception.
        assertThat(provider.importGjOrgScore(List.of(score))).containsExactly("第2行，社会统一信用代码为空！");
        score.setOrgCreditCode("CC" + orgA);
        // With A's credit code as the helper stores it ("CC" plus the id), the import returns null
        // and overwrites 90 with 80.
        assertThat(provider.importGjOrgScore(List.of(score))).isNull();
        assertThat(rows.intOf("select score from third_gj_org where id = ?", gjOrgA)).isEqualTo(80);
    }

    @Test
    void importingAnOrganisationRegistersItsAdminAndFilesIt() {
        GjOrgAddParam param = newOrg("机构丙" + newId(), "CCN" + newId());
        // Success is a null error list. A new organisation gets type "12", the area named in the
        // sheet, source 4, and an address built from province, city and district names plus the
        // street.
        assertThat(provider.importGjOrg(List.of(param))).isNull();
        Map<String, Object> org = jdbcTemplate.queryForMap("select id, org_types, area_id, address, org_source from third_organization where credit_code = ?",
                param.getOrgCreditCode());
        long orgId = (Long) org.get("id");
        assertThat(org).containsEntry("org_types", "12").containsEntry("area_id", areas.district1()).containsEntry("org_source", 4)
                .containsEntry("address", "省" + areas.province() + "市" + areas.city() + "区" + areas.district1() + "文二路2号");
        Map<String, Object> user = jdbcTemplate.queryForMap("select id, username, is_manger, resource, password, salt from sys_user where cid = ?", orgId);
        assertThat(user).containsEntry("username", param.getOrgName()).containsEntry("is_manger", true).containsEntry("resource", 4);
        // The admin's password must equal Shiro's SHA-1 hash, 1024 iterations, of the MD5 hex of
        // the fixed initial password, salted with the hex-decoded stored salt.
        assertThat(user.get("password")).isEqualTo(new SimpleHash("SHA-1", DigestUtils.md5Hex("Init#Test"),
                Hex.decode((String) user.get("salt")), 1024).toHex());
        // The filing belongs to the importing supervisor's area (city, level 2) and to the new
        // admin user, with state 2.
        assertThat(jdbcTemplate.queryForMap("select user_id, area_id, level, area_id2, state, ba_name from third_gj_org where org_id = ?", orgId))
                .isEqualTo(Map.of("user_id", user.get("id"), "area_id", areas.city(), "level", 2, "area_id2", areas.city(), "state", 2,
                        "ba_name", "省" + areas.province() + "市" + areas.city()));

        // the same organisation again, and a row without a name
        assertThat(provider.importGjOrg(List.of(param, newOrg("", "CCN" + newId()))))
                .containsExactly("第3行，机构“" + param.getOrgName() + "”在本辖区已有备案！", "第4行，机构名为空！");
        // A null name gives the same error as an empty one.
        assertThat(provider.importGjOrg(List.of(newOrg(null, "CCN" + newId())))).containsExactly("第3行，机构名为空！");

        // an organisation already known gets an admin user, its type and a district filing
        jdbcTemplate.update("update third_organization set org_types = '3' where id = ?", orgB);
        GjOrgAddParam known = newOrg(jdbcTemplate.queryForObject("select name from third_organization where id = ?", String.class, orgB), "CC" + orgB);
        known.setLoginAdminUserAreaId(areas.district1());
        known.setLoginAdminUserAreaLevel(3);
        provider.addGjOrg(known);
        assertThat(jdbcTemplate.queryForObject("select org_types from third_organization where id = ?", String.class, orgB)).isEqualTo("3,12");
        // Only one admin user is created for the known organisation.
        assertThat(rows.intOf("select count(*) from sys_user where cid = ?", orgB)).isEqualTo(1);
        assertThat(rows.intOf("select count(*) from third_gj_org where org_id = ? and area_id3 = ? and state = 2", orgB, areas.district1())).isEqualTo(1);
        // again, now that the admin user exists: the filing is his too
        provider.addGjOrg(known);
        assertThat(rows.intOf("select count(*) from third_gj_org where org_id = ? and area_id3 = ? and user_id = (select id from sys_user where cid = ? and is_manger = 1)",
                orgB, areas.district1(), orgB)).isEqualTo(2);
    }

    @Test
    void importingTheCompaniesOfALotChecksEveryRow() {
        String unknown = "无此企业" + newId();
        // The lot import checks every row before writing and collects all errors. Rows count from
        // 3, so X is row 4 and the unknown company row 5; state 1 marks the refusal.
        GjOrgCustomerLotDetailImportResultVo refused = provider.importGjOrgCustomerLotDetails(null,
                List.of(lotRow(rows.companyName(y), "USC" + y), lotRow(rows.companyName(x), "USC" + x), lotRow(unknown, "USC" + unknown)));
        assertThat(refused.getState()).isEqualTo(1);
        assertThat(refused.getErrMsgList()).containsExactly("第4行，“" + rows.companyName(x) + "” 已被签约！",
                "第5行，系统中不存在的企业名称（" + unknown + "）和社会统一信用代码（USC" + unknown + "）！");
        // An empty company name is reported first for its row.
        assertThat(provider.importGjOrgCustomerLotDetails(null, List.of(lotRow(null, "USC" + y))).getErrMsgList()).startsWith("第3行，企业名称为空！");

        // With Y alone the import succeeds: no errors, a lot id, and a valid detail row copying
        // Y's id, belong type, district and contact.
        GjOrgCustomerLotDetailImportResultVo result = provider.importGjOrgCustomerLotDetails(null, List.of(lotRow(rows.companyName(y), "USC" + y)));
        assertThat(result.getErrMsgList()).isNull();
        assertThat(jdbcTemplate.queryForMap("select cid, belong_type, area_id3, unit_man from third_gj_org_customer_lot_detail where lot_id = ? and is_valid = 1",
                result.getLotId())).isEqualTo(Map.of("cid", y, "belong_type", 0, "area_id3", areas.district2(), "unit_man", "负责人"));
    }

    /**
     * Type 1, sign type 2 for a signing audit; the ending test switches sign type to 3 on the
     * returned param.
     */
    private GjOrgSignCompAuditParam audit(long customerId, int state) {
        GjOrgSignCompAuditParam param = new GjOrgSignCompAuditParam();
        param.setGjOrgCustomerId(customerId);
        param.setType(1);
        param.setSignType(2);
        param.setState(state);
        param.setOptPeople("监管员");
        return param;
    }

    /**
     * Forbids B's filing as a level-3 supervisor of the given district; `forbiddenState` false is
     * what these tests pass to forbid.
     */
    private ForbiddenGjOrgParam forbid(long loginAreaId) {
        ForbiddenGjOrgParam param = new ForbiddenGjOrgParam();
        param.setGjOrgId(gjOrgB);
        param.setForbiddenState(false);
        param.setLoginAreaId(loginAreaId);
        param.setLoginAreaLevel(3);
        param.setOptUser("监管员");
        return param;
    }

    /** a row of the organisation sheet, imported by the city supervisor */
    private GjOrgAddParam newOrg(String name, String creditCode) {
        GjOrgAddParam param = new GjOrgAddParam();
        param.setOrgName(name);
        param.setOrgCreditCode(creditCode);
        param.setAreaName("区" + areas.district1());
        param.setAddress("文二路2号");
        param.setContactName("联系人");
        param.setContactPhone("13800000000");
        param.setLegalPerson("法人");
        param.setLegalPersonPhone("13900000000");
        param.setEmail(creditCode + "@example.com");
        param.setLoginAdminUserId(7L);
        param.setLoginAdminUsername("监管员");
        param.setLoginAdminUserAreaId(areas.city());
        param.setLoginAdminUserAreaLevel(2);
        return param;
    }

    /** a row of the lot sheet, imported by the supervisor of district 2 */
    private GjOrgCustomerLotDetailImportParam lotRow(String unitName, String creditCode) {
        GjOrgCustomerLotDetailImportParam param = new GjOrgCustomerLotDetailImportParam();
        param.setUnitName(unitName);
        param.setCreditCode(creditCode);
        param.setSignTime(new Date());
        param.setExpireTime(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        param.setCreateBy(7L);
        param.setAreaId(areas.district2());
        param.setAreaLevel(3);
        param.setLoginAreaLevel(3);
        return param;
    }
}
