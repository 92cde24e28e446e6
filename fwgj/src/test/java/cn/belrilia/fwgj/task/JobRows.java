package cn.belrilia.fwgj.task;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.xxl.job.core.context.XxlJobContext;
import com.xxl.job.core.handler.annotation.XxlJob;
import org.springframework.core.MethodIntrospector;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Runs an xxl-job handler as the executor does, and makes the contract and check rows the jobs read.
 */
record JobRows(JdbcTemplate jdbc) {

    /**
     * The executor's way: the @XxlJob method found by its handler name on the bean, invoked with the job parameter in
     * an XxlJobContext on the thread. What the executor would log as a failure is thrown here.
     */
    static void run(Object bean, String handler, String param) throws Exception {
        Method method = MethodIntrospector.selectMethods(bean.getClass(), (MethodIntrospector.MetadataLookup<XxlJob>)
                        m -> AnnotatedElementUtils.findMergedAnnotation(m, XxlJob.class))
                .entrySet().stream().filter(e -> e.getValue().value().equals(handler))
                .map(Map.Entry::getKey).findFirst().orElseThrow();
        File log = File.createTempFile("xxl-job", ".log");
        log.deleteOnExit();
        XxlJobContext.setXxlJobContext(new XxlJobContext(IdWorker.getId(), param, log.getPath(), 0, 1));
        try {
            method.invoke(bean);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        } finally {
            XxlJobContext.setXxlJobContext(null);
        }
    }

    /** a shown contract (type 1) of the org with a company, signed and expiring at midnight of the given days */
    long customer(long orgId, long cid, int state, LocalDate sign, LocalDate expire, int year, int cycle) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_org_customer (id, org_id, cid, unit_name, state, sign_time, expire_time, cur_contract_year, cur_cycle) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, orgId, cid, "单位" + cid, state, sign, expire, year, cycle);
        return id;
    }

    /** a check of the contract: auto-created or not, of a contract year and half, with its status and warning */
    long check(long customerId, boolean auto, int year, int cycle, int status, int warning) {
        long id = IdWorker.getId();
        jdbc.update("insert into third_gj_check_info (id, customer_id, cid, org_id, check_name, is_auto_create, create_contract_year, create_cycle, "
                        + "create_sign_time, check_status, warning_status) select ?, id, cid, org_id, 'check', ?, ?, ?, sign_time, ?, ? "
                        + "from third_gj_org_customer where id = ?",
                id, auto ? 1 : 0, year, cycle, status, warning, customerId);
        return id;
    }

    /** a column of one row */
    Object get(String table, String column, long id) {
        return jdbc.queryForObject("select " + column + " from " + table + " where id = ?", Object.class, id);
    }

    /** the contract's state columns: "state/isShowData/firstCheckStatus/secondCheckStatus/needCheck/warningStatus" */
    String customerState(long id) {
        return jdbc.queryForObject("select concat_ws('/', state, is_show_data, first_check_status, second_check_status, need_check, warning_status) "
                + "from third_gj_org_customer where id = ?", String.class, id);
    }

    /** the contract's valid auto-created checks, oldest half first: "year-cycle:checkStatus/warningStatus/supplyStatus" */
    List<String> autoChecks(long customerId) {
        return jdbc.queryForList("select concat(create_contract_year, '-', create_cycle, ':', check_status, '/', warning_status, '/', supply_status) "
                + "from third_gj_check_info where customer_id = ? and is_auto_create = 1 and is_valid = 1 "
                + "order by create_contract_year, create_cycle", String.class, customerId);
    }
}
