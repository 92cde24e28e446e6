/*
 * Runs the company-facing check and contract providers over Dubbo against rows written in setup
 * and by the tests themselves. Setup builds one organisation, contract A signed seven months ago
 * with two contract files, contract B ending in 30 days, one check on A with files and a
 * signature, and three hazards of company A: one raised by that check, one raised by another check
 * with status 2, and one with status 4 that no expected list includes. The tests read lists,
 * summaries and statistics, then write renewal and cancellation requests and read their audit logs
 * back through the same provider.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgCustomerQueryParam;
import cn.belrilia.fwgj.model.param.company.CompanyCustomerSearchParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCompanyQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerHistoryListVo;
import cn.belrilia.fwgj.model.vo.company.CompanyCustomerStatisticVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCheckStatisticVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyAreaVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCompanyListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;
import cn.belrilia.fwgj.provider.company.IThirdGjCheckProviderToCompany;
import cn.belrilia.fwgj.provider.company.IThirdGjOrgCustomerProviderToCompany;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import org.springframework.jdbc.support.GeneratedKeyHolder;

import javax.smarthse.framework.exception.ServiceException;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The companies' system over Dubbo: an organisation signed with two companies, 甲 (a year's contract
 * of 7 months ago) and 乙 (ending in 30 days, so it may renew), and a check done at 甲 with its hazards.
 */
class CompanySideProviderTest extends FwgjTestBase {

    /**
     * Set once per test instance, so every date in a test is measured from the same day.
     */
    private final LocalDate today = LocalDate.now();
    private IThirdGjCheckProviderToCompany checks;
    private IThirdGjOrgCustomerProviderToCompany customers;
    private ContractRows rows;
    /**
     * org comes from ContractRows; its first element is the organisation id that every call here
     * passes.
     */
    private long[] org;
    private String orgName, nameA, nameB;
    /**
     * checkA is the check on contract A; hazardNow and hazardPast hold reform_item_source ids,
     * which the reform lists report as reform ids.
     */
    private long cidA, cidB, contractA, contractB, checkA, hazardNow, hazardPast;

    @BeforeEach
    void rows() {
        checks = dubboConsumer(IThirdGjCheckProviderToCompany.class);
        customers = dubboConsumer(IThirdGjOrgCustomerProviderToCompany.class);
        rows = new ContractRows(jdbcTemplate);
        orgName = "机构" + newId();
        // 88 is what later reads back as the organisation's score, both in its statistics and in
        // the company's view.
        org = rows.organisation(orgName, 88);
        nameA = "甲公司" + newId();
        nameB = "乙公司" + newId();
        cidA = rows.company(nameA);
        cidB = rows.company(nameB);
        // A's year ends in about five months, so it may not renew yet; B began a year less 30 days
        // ago and ends in 30, so it counts as near due and may renew.
        contractA = rows.contract(org, cidA, today.minusMonths(7), today.minusMonths(7).plusYears(1).minusDays(1), 2);
        contractB = rows.contract(org, cidB, today.minusYears(1).plusDays(30), today.plusDays(30), 2);
        // Files get their own auto-increment ids from sys_file instead of newId.
        long fileA = file("合同.pdf"), fileB = file("附件.pdf"), sign = file("签字.png");
        // Contract files are stored as comma-joined file ids, and the reads below return them in
        // that order, first file then second.
        jdbcTemplate.update("update third_gj_org_customer set contract_file_id = ? where id = ?", fileA + "," + fileB, contractA);

        checkA = rows.check(contractA, 2);
        // check_file takes the comma-joined list like the contract, and unit_manage_sign a single
        // id, which reads back as a URL ending in the file name.
        jdbcTemplate.update("update third_gj_check_info set check_file = ?, unit_manage_sign = ? where id = ?", fileA + "," + fileB, sign, checkA);
        // Only hazardNow is raised by checkA; hazardPast comes from another check yet still shows
        // in A's reform lists with isThisFind 0, and the status 4 hazard shows in none of them.
        hazardNow = hazard(checkA, "灭火器过期", 1);
        hazardPast = hazard(newId(), "通道堵塞", 2);
        hazard(newId(), "已验收的隐患", 4);
    }

    @Test
    void aCompanyReadsItsChecksTheSummaryOfOneAndItsHazards() {
        // One check on A with status 2, whose reform statistics count 1 reformed and 1 unreformed
        // hazard.
        JqGridData<CheckRecordVo> list = checks.listCheckInfoForCompany(cidA, contractA, null, null);
        assertThat(list.getRows()).extracting(CheckRecordVo::getId, CheckRecordVo::getOrgName, CheckRecordVo::getCheckStatus)
                .containsExactly(tuple(checkA, orgName, 2));
        assertThat(list.getRows().get(0).getReformStasticsVo().getReformRiskNum()).isEqualTo(1);
        assertThat(list.getRows().get(0).getReformStasticsVo().getUnReformRiskNum()).isEqualTo(1);
        // Filtering from tomorrow leaves no check, and without a company the call returns null
        // rather than an empty page.
        assertThat(checks.listCheckInfoForCompany(cidA, null, java.sql.Date.valueOf(today.plusDays(1)), null).getRows()).isEmpty();
        assertThat(checks.listCheckInfoForCompany(null, null, null, null)).isNull();

        GjCheckQueryParam param = new GjCheckQueryParam();
        param.setCid(cidA);
        assertThat(checks.getGjCheckListData(param).getRows()).extracting(GjCheckListVo::getId, GjCheckListVo::getUnitName)
                .containsExactly(tuple(checkA, nameA));

        // The summary joins the check's files, the signature URL, its items, the reform counts and
        // the reform list.
        CheckVo summary = checks.getCheckSummaryInfoForCompany(checkA);
        assertThat(summary.getCheckInfoVo().getOrgName()).isEqualTo(orgName);
        assertThat(summary.getCheckInfoVo().getCheckFileUrl()).extracting(SysFileModel::getFileName).containsExactly("合同.pdf", "附件.pdf");
        assertThat(summary.getCheckInfoVo().getUnitManageSignUrl()).endsWith("签字.png");
        assertThat(summary.getCheckItemVo()).isNotNull();
        assertThat(summary.getReformStasticsVo().getReformRiskNum()).isEqualTo(1);
        // The hazard raised by this check comes first with isThisFind 1, then the one from
        // elsewhere with 0; getCheckReformList gives the same order.
        assertThat(summary.getReformListVo()).extracting(ReformListVo::getReformId, ReformListVo::getReformName, ReformListVo::getIsThisFind)
                .containsExactly(tuple(hazardNow, "灭火器过期", 1), tuple(hazardPast, "通道堵塞", 0));
        assertThat(checks.getCheckReformList(checkA)).extracting(ReformListVo::getReformId, ReformListVo::getIsThisFind)
                .containsExactly(tuple(hazardNow, 1), tuple(hazardPast, 0));
    }

    @Test
    void statisticsOfTheOrganisationItsAreasAndCompanies() {
        // Both contracts count as signed and only B as near due; no users are counted for the
        // organisation.
        GjOrgCheckStatisticVo stats = customers.getGjOrjCheckStatistic(org[0]);
        assertThat(stats.getOrgName()).isEqualTo(orgName);
        assertThat(stats.getServiceAreaName()).isEqualTo("西湖区");
        assertThat(stats.getScoreList()).extracting(GjOrgScoreVo::getAreaId, GjOrgScoreVo::getScore).containsExactly(tuple(ContractRows.XIHU, 88));
        assertThat(stats.getSignedCompanyNum()).isEqualTo(2);
        assertThat(stats.getNearDueNum()).isEqualTo(1);
        assertThat(stats.getGjUserNum()).isZero();

        // Both companies fall in one area, so there is a single row with a count of 2.
        assertThat(customers.getGjOrjCompanyAreaList(org[0])).extracting(GjOrgCompanyAreaVo::getAreaId, GjOrgCompanyAreaVo::getAreaName,
                GjOrgCompanyAreaVo::getCompanyNum).containsExactly(tuple(ContractRows.XIHU, "西湖区", 2));

        GjOrgCompanyQueryParam param = new GjOrgCompanyQueryParam();
        param.setOrgId(org[0]);
        // hasNearDue 1 keeps only B's contract, the one ending in 30 days.
        param.setHasNearDue(1);
        assertThat(customers.getGjOrgCompanyList(param).getRows()).extracting(GjOrgCompanyListVo::getCustomerId, GjOrgCompanyListVo::getUnitName)
                .containsExactly(tuple(contractB, nameB));
    }

    @Test
    void aCompanyReadsItsContractAndWhetherItMayRenew() {
        assertThat(customers.getCurCustomerIdByCid(cidA)).isEqualTo(contractA);

        // Statistics for A's contract: one check, one unreformed and one unaccepted hazard. The
        // expiry lies five months less a day ahead, about 150 days, and the 140 to 160 range
        // allows for month lengths.
        CompanyCustomerStatisticVo stats = customers.getCompanyCustomerStatistic(contractA, cidA);
        assertThat(stats.getOrgName()).isEqualTo(orgName);
        assertThat(stats.getOrgAddress()).isEqualTo("浙江省杭州市西湖区文一路8号");
        assertThat(stats.getScore()).isEqualTo(88);
        assertThat(stats.getCheckedTotalNum()).isEqualTo(1);
        assertThat(stats.getUnReformRiskNum()).isEqualTo(1);
        assertThat(stats.getUnAcceptRiskNum()).isEqualTo(1);
        assertThat(stats.getCanCancelCustomerNum()).isEqualTo(1);
        assertThat(stats.getCheckContinueGjOrgCustomer()).isFalse();
        assertThat(stats.getExpirationDays()).isBetween(140, 160);
        // Without a contract id only the hazard counts are filled, and the organisation fields
        // stay null.
        CompanyCustomerStatisticVo risksOnly = customers.getCompanyCustomerStatistic(null, cidA);
        assertThat(risksOnly.getUnReformRiskNum()).isEqualTo(1);
        assertThat(risksOnly.getOrgName()).isNull();

        GjOrgCustomerVo contract = customers.getGjOrgCustomer(contractA, cidA);
        assertThat(contract.getOrgName()).isEqualTo(orgName);
        assertThat(contract.getContractFileList()).extracting(SysFileModel::getFileName).containsExactly("合同.pdf", "附件.pdf");
        // Asking for A's contract with company B gives null, and checkPermission gives false for
        // the same mismatch.
        assertThat(customers.getGjOrgCustomer(contractA, cidB)).isNull();
        assertThat(customers.getLastGjOrgCustomer(org[0], cidB).getId()).isEqualTo(contractB);
        assertThat(customers.checkPermission(contractA, cidA)).isTrue();
        assertThat(customers.checkPermission(contractA, cidB)).isFalse();
        // Renewal is allowed only for B, whose contract ends within 30 days.
        assertThat(customers.checkContinueGjOrgCustomer(cidA, org[0])).isFalse();
        assertThat(customers.checkContinueGjOrgCustomer(cidB, org[0])).isTrue();
    }

    @Test
    void renewalAndCancelRequestsWithTheirLogsAndARenewalTooEarlyIsRefused() {
        // B's renewal is stored as a new row with type 2, source 3 and state 1, with its data
        // hidden, and it logs operation 21 under the company's name.
        Long renewal = customers.addGjOrgCustomer(renewal(cidB, nameB));
        assertThat(jdbcTemplate.queryForMap("select cid, type, source, state, is_show_data from third_gj_org_customer where id = ?", renewal))
                .isEqualTo(Map.of("cid", cidB, "type", 2, "source", 3, "state", 1, "is_show_data", 0));
        assertThat(customers.getGjOrgAuditLogList(renewal, 2)).extracting(ThirdGjOrgAuditLog::getOptValue, ThirdGjOrgAuditLog::getOptPeople,
                ThirdGjOrgAuditLog::getOptDesc).containsExactly(tuple(21, nameB, "续约"));

        // A is refused because about five months of its contract remain, and no row is added: A
        // still has only its one contract.
        assertThatThrownBy(() -> customers.addGjOrgCustomer(renewal(cidA, nameA)))
                .isInstanceOf(ServiceException.class).hasMessage("您还不能和“" + nameA + "”续约！");
        assertThat(jdbcTemplate.queryForObject("select count(*) from third_gj_org_customer where cid = ?", Integer.class, cidA)).isEqualTo(1);

        // There is no cancel message before the request; after cancelGjOrgCustomer the contract is
        // in state 4 with its reason, and the message is built from the organisation name.
        assertThat(customers.getCustomerUnsignMsg(contractA)).isNull();
        customers.cancelGjOrgCustomer(contractA, "不再合作", nameA);
        assertThat(jdbcTemplate.queryForMap("select state, cancel_reason from third_gj_org_customer where id = ?", contractA))
                .isEqualTo(Map.of("state", 4, "cancel_reason", "不再合作"));
        assertThat(customers.getCustomerUnsignMsg(contractA)).isEqualTo(orgName + "提出解约请求，监管正在审核中");
        assertThat(customers.getGjOrgAuditLogList(contractA, 3)).extracting(ThirdGjOrgAuditLog::getOpt, ThirdGjOrgAuditLog::getOptDesc)
                .containsExactly(tuple("发起解约", "不再合作"));
    }

    @Test
    void contractHistoryAndSigningRecordsOfACompany() {
        // Adds a future renewal row for B, passing 0 as the last argument and setting type 2; the
        // history lists it before B's current contract, as a renewal against a first signing.
        long renewal = rows.contract(org, cidB, today.plusDays(31), today.plusYears(1).plusDays(30), 0);
        jdbcTemplate.update("update third_gj_org_customer set type = 2 where id = ?", renewal);

        GjOrgCustomerQueryParam units = new GjOrgCustomerQueryParam();
        units.setCid(cidB);
        assertThat(customers.getGjOrgCustomerListData(units).getRows()).extracting(CompanyCustomerHistoryListVo::getCustomerId,
                CompanyCustomerHistoryListVo::getOrgName, CompanyCustomerHistoryListVo::getTypeName).containsExactly(
                tuple(renewal, orgName, "续签"), tuple(contractB, orgName, "首签"));
        // A begin time of 31 days from now keeps only the renewal.
        units.setBeginTime(java.sql.Date.valueOf(today.plusDays(31)));
        assertThat(customers.getSigningRecordsForOneUnit(units).getRows()).extracting(CompanyCustomerHistoryListVo::getCustomerId)
                .containsExactly(renewal);

        CompanyCustomerSearchParam history = new CompanyCustomerSearchParam();
        history.setCid(cidB);
        // State 2 keeps only B's signed contract; a keyword matching no organisation gives zero
        // records.
        history.setState(2);
        assertThat(customers.listCustomerHistoryForCompany(history).getRows()).extracting(CompanyCustomerHistoryListVo::getCustomerId,
                CompanyCustomerHistoryListVo::getStateName).containsExactly(tuple(contractB, "已签约"));
        history.setState(null);
        history.setKeyword("没有这个机构");
        assertThat(customers.listCustomerHistoryForCompany(history).getRecords()).isZero();
    }

    /**
     * A renewal that starts 31 days from now, the day after B's contract ends, and runs for a
     * year.
     */
    private GjOrgCustomerAddParam renewal(long cid, String unitName) {
        GjOrgCustomerAddParam param = new GjOrgCustomerAddParam();
        param.setOrgId(org[0]);
        param.setCid(cid);
        param.setUnitName(unitName);
        param.setSignTime(Date.from(today.plusDays(31).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        param.setExpireTime(Date.from(today.plusYears(1).plusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return param;
    }

    /** a file registered as the file service does it (its own auto-increment id) */
    private long file(String name) {
        // Asks the driver for the generated id column by name and returns that key as the file id.
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbcTemplate.update(c -> {
            PreparedStatement insert = c.prepareStatement("insert into sys_file (file_name, oss_url) values (?, ?)", new String[] {"id"});
            insert.setString(1, name);
            insert.setString(2, "http://oss.local/" + name);
            return insert;
        }, key);
        return key.getKey().longValue();
    }

    /** a hazard of company 甲 raised by the given check (source row id returned), in the given status */
    private long hazard(long raisedByCheck, String name, int status) {
        // Writes a basic row and a source row linked by basic_id, both carrying the same source
        // value and the raising check's id; the source row id is what the reform lists report.
        long basic = newId(), source = newId();
        jdbcTemplate.update("insert into reform_item_basic (id, cid, name, find_time, reform_item_source, reform_item_source_id, third_org_id, status)"
                + " values (?, ?, ?, now(), 9, ?, ?, ?)", basic, cidA, name, raisedByCheck, org[0], status);
        jdbcTemplate.update("insert into reform_item_source (id, basic_id, reform_item_source, reform_item_source_id, cid) values (?, ?, 9, ?, ?)",
                source, basic, raisedByCheck, cidA);
        return source;
    }
}
