/*
 * Checks the audit-log reads of IThirdGjCommonProvider, both through a Dubbo consumer and through
 * the local Spring bean. log writes rows straight to third_gj_org_audit_log with a fixed operator.
 * Each test uses a new business id, and one extra row for a different business shows that the
 * business id filters the reads. The second test calls the local bean twice on one thread, so that
 * an empty paged query followed by an unpaged read shows whether the paging carries over to the
 * next call.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgAuditLogQueryParam;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The audit logs of one business (a filing, a contract, a check) as the other systems read them over Dubbo.
 */
class CommonAuditLogProviderTest extends FwgjTestBase {

    @Autowired
    private IThirdGjCommonProvider localProvider;

    @Test
    void logsOfABusinessNewestFirstByTypeAndPaged() {
        IThirdGjCommonProvider provider = dubboConsumer(IThirdGjCommonProvider.class);
        long contractId = newId();
        // Two type-2 logs and one type-3 log for the contract, written in this order; the
        // newest-first reads below expect them reversed.
        log(contractId, 2, 21, "发起签约", "续约");
        log(contractId, 2, 22, "签约成功", "通过");
        log(contractId, 3, 31, "发起解约", "不再合作");
        log(newId(), 2, 21, "发起签约", "另一份合同");

        assertThat(provider.getGjOrgAuditLogList(contractId, 2))
                .extracting(ThirdGjOrgAuditLog::getOptValue, ThirdGjOrgAuditLog::getOpt, ThirdGjOrgAuditLog::getOptDesc, ThirdGjOrgAuditLog::getOptPeople)
                .containsExactly(tuple(22, "签约成功", "通过", "监管员"), tuple(21, "发起签约", "续约", "监管员"));
        // A null type returns all three of the business's logs, newest first.
        assertThat(provider.getGjOrgAuditLogList(contractId, null)).extracting(ThirdGjOrgAuditLog::getOptValue).containsExactly(31, 22, 21);
        assertThat(provider.getGjOrgAuditLogList(contractId, 2).get(0).getCreateDateStr()).isNotBlank();

        GjOrgAuditLogQueryParam param = new GjOrgAuditLogQueryParam();
        param.setBusinessId(contractId);
        param.setType(2);
        // Page 2 of size 1 over the two type-2 logs gives two records and two pages, and that page
        // holds the older log, 21.
        param.setPage(2);
        param.setRows(1);
        JqGridData<ThirdGjOrgAuditLog> page = provider.getGjOrgAuditLogListData(param);
        assertThat(page.getRecords()).isEqualTo(2);
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getRows()).extracting(ThirdGjOrgAuditLog::getOptValue).containsExactly(21);
    }

    @Test
    void aPageAskedWithoutABusinessIsEmptyAndLeavesNoPagingBehindOnTheThread() {
        long contractId = newId();
        log(contractId, 2, 21, "发起签约", "续约");
        log(contractId, 3, 31, "发起解约", "不再合作");
        GjOrgAuditLogQueryParam param = new GjOrgAuditLogQueryParam();
        // No business id is set, so the paged read returns zero records even though type-2 logs
        // exist.
        param.setType(2);
        param.setRows(1);

        // the bean as the Dubbo server thread runs it: both calls on one thread
        assertThat(localProvider.getGjOrgAuditLogListData(param).getRecords()).isZero();
        // If the empty page had left its size of 1 on the thread, this unpaged read would return
        // one log instead of two.
        assertThat(localProvider.getGjOrgAuditLogList(contractId, null)).hasSize(2);
    }

    private void log(long businessId, int type, int optValue, String opt, String desc) {
        // The operator is fixed, and the list assertions expect that value in every row.
        jdbcTemplate.update("insert into third_gj_org_audit_log (id, type, business_id, opt_value, opt, opt_people, opt_desc) values (?, ?, ?, ?, ?, '监管员', ?)",
                newId(), type, businessId, optValue, opt, desc);
    }
}
