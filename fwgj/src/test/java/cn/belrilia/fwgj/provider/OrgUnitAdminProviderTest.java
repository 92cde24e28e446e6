/*
 * Tests the provider for the companies of a jurisdiction through a Dubbo consumer, with rows
 * written by `JurisdictionRows` before each test. X has a signed row and a pending application
 * with organisation A; Y has a row with organisation B in state 4. The tests compare area
 * statistics, unit lists and their tab counts, a single unit's service data and a supervisor's
 * sign-off against these rows. The tests also change a company's `pickup_count` to show how the
 * count filter acts.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.admin.JurisdictionalUnitListParam;
import cn.belrilia.fwgj.model.param.admin.OnUnitServiceStatisticsParam;
import cn.belrilia.fwgj.model.param.admin.OneUnitServiceRecordListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsListParam;
import cn.belrilia.fwgj.model.param.admin.UnitServcieAreaStatisticsTotalParam;
import cn.belrilia.fwgj.model.param.admin.UnitServiceIdentificationParam;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.JurisdictionalUnitTabStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OnUnitServiceStatisticsAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OneUnitServiceRecordListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.UnitServiceAreaStatisticsAdminVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjUnitMange.IOrgUnitAdminManageServiceProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The companies of a city's jurisdiction over Dubbo: the 属地 company X of district 1 is signed with
 * organisation A (district filing); the 市属 company Y (located in district 2) with organisation B (city filing),
 * which asks to end it; A asks to sign X again.
 */
class OrgUnitAdminProviderTest extends FwgjTestBase {

    private IOrgUnitAdminManageServiceProvider provider;
    private JurisdictionRows rows;
    private JurisdictionRows.Areas areas;
    private long orgA, x, y, customerX, customerY, application;

    @BeforeEach
    void rows() {
        provider = dubboConsumer(IOrgUnitAdminManageServiceProvider.class);
        rows = new JurisdictionRows(jdbcTemplate);
        areas = rows.areas();
        orgA = rows.organisation("机构甲" + newId());
        // A is filed at district level 3 and B at city level 2.
        long gjOrgA = rows.filing(orgA, areas, areas.district1(), 3);
        long gjOrgB = rows.filing(rows.organisation("机构乙" + newId()), areas, areas.city(), 2);
        // The last argument is the belong type: 0 for X in district 1, 2 for Y in district 2.
        x = rows.company("企业甲", areas, areas.district1(), 0);
        y = rows.company("企业乙", areas, areas.district2(), 2);
        customerX = rows.customer(gjOrgA, x, 2, 1);
        // States: X signed (2), Y in state 4 (end of contract asked), and A's second row for X an
        // application (1).
        customerY = rows.customer(gjOrgB, y, 4, 1);
        application = rows.customer(gjOrgA, x, 1, 0);
        rows.member(orgA);
    }

    @Test
    void areaStatisticsOfTheCity() {
        UnitServcieAreaStatisticsListParam list = new UnitServcieAreaStatisticsListParam();
        list.setAreaId(areas.city());
        list.setAreaLevel((byte) 2);
        list.setIfIncludeLt3Unit((byte) 1);
        list.setBelongType(0);
        list.setIncludeBelongType(2);
        // The city row comes first and has null organisation and filing counts; each district then
        // follows with its own counts, and district 2 has zeros.
        assertThat(provider.getUnitServiceAreaStatisticsList(list))
                .extracting(UnitServiceAreaStatisticsAdminVo::getAreaId, UnitServiceAreaStatisticsAdminVo::getAreaName,
                        UnitServiceAreaStatisticsAdminVo::getContractedUnitNum, UnitServiceAreaStatisticsAdminVo::getUnservicedUnitNum,
                        UnitServiceAreaStatisticsAdminVo::getOrgNum, UnitServiceAreaStatisticsAdminVo::getGjNum)
                .containsExactly(tuple(areas.city(), "市本级", 1, 1, null, null),
                        tuple(areas.district1(), "区" + areas.district1(), 1, 1, 1, 1),
                        tuple(areas.district2(), "区" + areas.district2(), 0, 0, 0, 0));

        UnitServcieAreaStatisticsTotalParam total = new UnitServcieAreaStatisticsTotalParam();
        total.setAreaId(areas.city());
        total.setAreaLevel((byte) 2);
        total.setIfIncludeLt3Unit((byte) 0);
        UnitServiceAreaStatisticsAdminVo all = provider.getUnitServiceAreaStatisticsTotal(total);
        // With the count filter off (0), both signed companies count: 2 contracted, 2 ever
        // contracted, 2 organisations, 1 filing.
        assertThat(List.of(all.getContractedUnitNum(), all.getOnceContractedUnitNum(), all.getOrgNum(), all.getGjNum())).containsExactly(2, 2, 2, 1);
        // companies with fewer than 3 exposed people are left out unless asked for
        jdbcTemplate.update("update company set pickup_count = 2 where id = ?", x);
        assertThat(provider.getUnitServiceAreaStatisticsTotal(total).getContractedUnitNum()).isEqualTo(1);
    }

    @Test
    void unitListsOfTheJurisdictionAndTheirTabs() {
        JurisdictionalUnitListParam param = new JurisdictionalUnitListParam();
        param.setAreaId(areas.city());
        param.setAreaLevel((byte) 2);
        List<JurisdictionalUnitListAdminVo> signed = provider.getJurisdictionalUnitList(param).getRows();
        assertThat(signed).extracting(JurisdictionalUnitListAdminVo::getCustomerId, JurisdictionalUnitListAdminVo::getCid)
                .containsExactlyInAnyOrder(tuple(customerX, x), tuple(customerY, y));
        // The expected end of X's contract: one month ago plus two years, less a day. The
        // remaining time is the day count from today to that date.
        LocalDate expire = LocalDate.now().minusMonths(1).plusYears(2).minusDays(1);
        assertThat(signed.stream().filter(v -> v.getCid() == x).findFirst().orElseThrow().getRemainingSigningTime())
                .isEqualTo((int) ChronoUnit.DAYS.between(LocalDate.now(), expire));
        assertThat(provider.getHasOnceSignedUnitList(param).getRows()).extracting(JurisdictionalUnitListAdminVo::getCustomerId)
                .containsExactlyInAnyOrder(customerX, customerY);
        // Only the state-1 row is an application, and only the state-4 row is a termination
        // request.
        assertThat(provider.getSigningApplicationUnitList(param).getRows()).extracting(JurisdictionalUnitListAdminVo::getCustomerId).containsExactly(application);
        assertThat(provider.getTerminationApplicationUnitList(param).getRows()).extracting(JurisdictionalUnitListAdminVo::getCustomerId).containsExactly(customerY);

        // the tab counts leave out the small company among the signed only
        jdbcTemplate.update("update company set pickup_count = 2 where id = ?", x);
        // With X small and the filter off, the signed tab drops to 1, while the application for X
        // is still counted.
        param.setIfIncludeLt3Unit(0);
        JurisdictionalUnitTabStatisticsAdminVo tabs = provider.getJurisdictionalUnitTabStatistics(param);
        assertThat(List.of(tabs.getSigned(), tabs.getApplication(), tabs.getTermination())).containsExactly(1, 1, 1);
    }

    @Test
    void oneUnitWithItsServiceRecordsAndASupervisorSignOff() {
        // One check with status 2 and one with status 1; only one is counted as a service below.
        long done = rows.check(customerX, 2, 0);
        long underWay = rows.check(customerX, 1, 1);
        OnUnitServiceStatisticsParam one = new OnUnitServiceStatisticsParam();
        one.setCid(x);
        one.setCustomerId(customerX);
        OnUnitServiceStatisticsAdminVo stats = provider.getOneUnitServiceStatistics(one);
        assertThat(stats.getOrgName()).startsWith("机构甲");
        assertThat(stats.getServiceNum()).isEqualTo(1);
        // The address joins province, city and district names with spaces.
        assertThat(stats.getAreaAddress()).isEqualTo("省" + areas.province() + " 市" + areas.city() + " 区" + areas.district1());
        assertThat(stats.getRemainingSigningTime()).isPositive();
        assertThat(provider.getCheckInfoYears(x)).containsExactly((long) LocalDate.now().getYear());

        UnitServiceIdentificationParam identify = new UnitServiceIdentificationParam();
        // A sign-off without a check id and operator is refused with an error.
        assertThatThrownBy(() -> provider.identify(identify)).hasMessageContaining("参数不能为空");
        identify.setCheckInfoId(underWay);
        identify.setOperator(7L);
        identify.setOperatorName("监管员");
        provider.identify(identify);
        // The sign-off is logged as "监管认定" under the operator's name.
        assertThat(provider.getIdentificationRecord(identify).getRows()).extracting(ThirdGjOrgAuditLog::getOpt, ThirdGjOrgAuditLog::getOptPeople)
                .containsExactly(tuple("监管认定", "监管员"));

        OneUnitServiceRecordListParam records = new OneUnitServiceRecordListParam();
        records.setCid(x);
        records.setYear(LocalDate.now().getYear());
        // After the sign-off, the underway check reads status 2 with identification type 1; the
        // other check keeps status 2 and no identification.
        assertThat(provider.getServiceRecordList(records))
                .extracting(OneUnitServiceRecordListAdminVo::getCheckInfoId, OneUnitServiceRecordListAdminVo::getCheckStatus,
                        OneUnitServiceRecordListAdminVo::getIdentificationType, OneUnitServiceRecordListAdminVo::getServiceOrg)
                .containsExactlyInAnyOrder(tuple(done, 2, null, stats.getOrgName()), tuple(underWay, 2, 1, stats.getOrgName()));
    }
}
