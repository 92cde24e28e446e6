/*
 * Tests the check jobs of GjCheckInfoTask by writing contract and check rows with JobRows, running
 * one handler by its name through JobRows.run, and reading the rows back. The results are compared
 * as strings: state gives "check/warning/supply" of one check, and JobRows.autoChecks gives each
 * valid auto-created check of a contract as "year-cycle:check/warning/supply". Each test gets a
 * new JobRows and its own organization from the @BeforeEach method. Its contracts' sign and expiry
 * days are set relative to today, or to a fixed past day, so each lands in a known half.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.FwgjTestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalDate;

import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * The check jobs of GjCheckInfoTask, run as the executor runs them. Status codes: check 1 under way, 2 done,
 * 4 incomplete; warning 0 none, 1 warning, 2 overdue up to 30 days, 3 more; supply 0 not needed, 1 allowed, 2 not.
 */
class GjCheckInfoTaskTest extends FwgjTestBase {

    @Autowired
    private GjCheckInfoTask task;

    private JobRows rows;
    private long orgId;
    /**
     * JUnit makes a new instance for each test, so the rows and the expected results of one test
     * use the same today.
     */
    private final LocalDate today = LocalDate.now();

    @BeforeEach
    void rows() {
        rows = new JobRows(jdbcTemplate);
        // A new organization for each test, in AREA_XIHU from the base class, keeps other tests'
        // contracts out of these checks.
        orgId = createOrganization("机构" + newId(), AREA_XIHU);
    }

    @Test
    void genCheckInfoForCustomerTaskOpensTheCurrentHalfOfContractsInForceOnTheDay() throws Exception {
        // a past day, so that only these contracts are in force on it
        LocalDate day = LocalDate.of(1995, 3, 1);
        long cidA = newId();
        // Contract a is signed two months before the day and in year 1, half 1. Contract b is in
        // cancellation audit (state 4), eight months in, and so in half 2.
        long a = rows.customer(orgId, cidA, 2, day.minusMonths(2), day.plusMonths(10), 1, 1);
        long b = rows.customer(orgId, newId(), 4, day.minusMonths(8), day.plusMonths(4), 1, 2);
        long notYet = rows.customer(orgId, newId(), 2, day.plusDays(1), day.plusYears(1), 1, 1);

        // The parameter is "cid,yyyyMMdd". Naming cidA limits the run to that company's contracts,
        // so b, which belongs to another company, gets no check yet.
        JobRows.run(task, "GjCustomerTask-genCheckInfoForCustomerTask", cidA + "," + day.format(BASIC_ISO_DATE));
        assertThat(rows.autoChecks(a)).containsExactly("1-1:1/0/0");
        assertThat(rows.autoChecks(b)).isEmpty();

        // With "/" in the company place, b gets an open check for half 2. a still has its single
        // check, so running the job again adds no duplicate. notYet, signed the day after, gets
        // none.
        JobRows.run(task, "GjCustomerTask-genCheckInfoForCustomerTask", "/," + day.format(BASIC_ISO_DATE));
        assertThat(rows.autoChecks(a)).containsExactly("1-1:1/0/0");
        assertThat(rows.autoChecks(b)).containsExactly("1-2:1/0/0");
        assertThat(rows.autoChecks(notYet)).isEmpty();
    }

    @Test
    void checkInfoAboutStateTasksWarnsAndClosesOpenAutoChecksByTheMonthsSinceSigning() throws Exception {
        // warned is about twenty days before the end of its first half. overdue is ten days past
        // that end. lastYearsSecondHalf holds an open check for half 2 of year 1, which ended ten
        // days ago. early is two months into half 1.
        long warned = rows.check(rows.customer(orgId, newId(), 2, today.minusMonths(5).minusDays(10), today.plusMonths(7), 1, 1), true, 1, 1, 1, 0);
        long overdue = rows.check(rows.customer(orgId, newId(), 2, today.minusMonths(6).minusDays(10), today.plusMonths(6), 1, 1), true, 1, 1, 1, 0);
        long lastYearsSecondHalf = rows.check(rows.customer(orgId, newId(), 2, today.minusYears(1).minusDays(10), today.plusYears(1), 2, 1), true, 1, 2, 1, 0);
        long early = rows.check(rows.customer(orgId, newId(), 2, today.minusMonths(2), today.plusMonths(10), 1, 1), true, 1, 1, 1, 0);

        JobRows.run(task, "GjCheckInfoTask-checkInfoAboutStateTasks", "");

        // Near the end of the half the open check gets warning 1 and stays under way. Ten days
        // past the end, it is closed as incomplete (4) with warning 2, and a supply is allowed
        // (1).
        assertThat(state(warned)).isEqualTo("1/1/0");
        assertThat(state(overdue)).isEqualTo("4/2/1");
        assertThat(state(lastYearsSecondHalf)).isEqualTo("4/2/1");
        assertThat(state(early)).isEqualTo("1/0/0");
    }

    @Test
    void delUnusedCheckTasksDropsOpenManualChecksAndClosesOpenAutoChecksOfLapsedContracts() throws Exception {
        // Both lapsed contracts expired before today and are still in force (2) or in cancellation
        // audit (4). running expires eleven months from now.
        long lapsed = rows.customer(orgId, newId(), 2, today.minusYears(1).minusDays(1), today.minusDays(1), 1, 2);
        long lapsedInCancelAudit = rows.customer(orgId, newId(), 4, today.minusYears(1).minusDays(2), today.minusDays(2), 1, 2);
        long running = rows.customer(orgId, newId(), 2, today.minusMonths(1), today.plusMonths(11), 1, 1);
        long openManual = rows.check(lapsed, false, 1, 2, 1, 0);
        long doneManual = rows.check(lapsed, false, 1, 2, 2, 0);
        rows.check(lapsed, true, 1, 2, 1, 0);
        rows.check(lapsedInCancelAudit, true, 1, 2, 0, 1);
        long runningManual = rows.check(running, false, 1, 1, 1, 0);
        rows.check(running, true, 1, 1, 1, 0);

        // An empty parameter; each contract made above is expected to be handled.
        JobRows.run(task, "GjCheckInfoTask-delUnusedCheckTasks", "");

        // On the lapsed contract, the open manual check is dropped (is_valid 0) and the done one
        // is kept.
        assertThat(rows.get("third_gj_check_info", "is_valid", openManual)).isEqualTo(0);
        assertThat(rows.get("third_gj_check_info", "is_valid", doneManual)).isEqualTo(1);
        // The open auto checks of lapsed contracts are closed as incomplete (4) with supply 2.
        // Their warning is kept: 0 on lapsed, and 1 on lapsedInCancelAudit, whose check started in
        // status 0.
        assertThat(rows.autoChecks(lapsed)).containsExactly("1-2:4/0/2");
        assertThat(rows.autoChecks(lapsedInCancelAudit)).containsExactly("1-2:4/1/2");
        // Checks of a contract still in force are left untouched, whether manual or auto-created.
        assertThat(rows.get("third_gj_check_info", "is_valid", runningManual)).isEqualTo(1);
        assertThat(rows.autoChecks(running)).containsExactly("1-1:1/0/0");
    }

    /** "checkStatus/warningStatus/supplyStatus" of a check */
    private String state(long checkId) {
        // concat_ws joins the three status columns with '/', giving the same form as the status
        // part of JobRows.autoChecks.
        return jdbcTemplate.queryForObject("select concat_ws('/', check_status, warning_status, supply_status) from third_gj_check_info where id = ?",
                String.class, checkId);
    }
}
