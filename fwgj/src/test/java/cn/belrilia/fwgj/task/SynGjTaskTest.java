/*
 * Tests SynTask-initReferenceData by queuing check items under Redis keys, running the handler
 * with a key pattern as its parameter, and reading the items back. Reference data is written for
 * one company only, so its item shows each field filled. A second queued company with no data
 * shows the counts set to 0, and an unqueued item shows nothing changed. The queue keys must be
 * gone after the run.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.syn.task.SynGjTask;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import java.time.LocalDate;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * SynTask-initReferenceData, run as the executor runs it: each queued key syn:referenceData:{cid} holds the id of a
 * synced check item, which gets the company's reference data (archives, last inspection, declaration, trainings).
 */
class SynGjTaskTest extends FwgjTestBase {

    @Autowired
    private SynGjTask task;

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Test
    void initReferenceDataFillsTheQueuedItemsWithTheirCompanysReferenceData() throws Exception {
        // two companies whose ids share a stem, so that one key pattern takes both
        long stem = newId() / 100, cid = stem * 10 + 1, bareCid = stem * 10 + 2, unqueuedCid = newId();
        int year = LocalDate.now().getYear();
        // This year's archive row fills hse_file_three and hse_file_train. Last year's row, below,
        // fills hse_file_three_last.
        jdbcTemplate.update("insert into zj_archive_count (cid, archive_year, third_state_str, train_state_str) values (?, ?, '已完成', '未完成')", cid, year);
        jdbcTemplate.update("insert into zj_archive_count (cid, archive_year, third_state_str) values (?, ?, '去年完成')", cid, year - 1);
        // One inspection and one declaration of cid. row() reads their times back as check_date
        // and declare_date, to the minute.
        jdbcTemplate.update("insert into check_plan_record (cid, check_date) values (?, '2026-03-04 10:00:00')", cid);
        jdbcTemplate.update("insert into wanda_declare (cid, declare_time) values (?, '2025-05-06 00:00:00')", cid);
        // Three items, of which only the first two are queued below.
        long item = newItem(cid), bareItem = newItem(bareCid), unqueuedItem = newItem(unqueuedCid);
        redisTemplate.opsForValue().set(RedisKey.synReferenceData(cid), item);
        redisTemplate.opsForValue().set(RedisKey.synReferenceData(bareCid), bareItem);

        // The parameter is a key pattern, not a single key.
        JobRows.run(task, "SynTask-initReferenceData", RedisKey.synReferenceData + stem + "?");

        Map<String, Object> filled = row(item);
        assertThat(filled).containsEntry("hse_file_three", "已完成").containsEntry("hse_file_train", "未完成")
                .containsEntry("hse_file_three_last", "去年完成").containsEntry("three_num", 0).containsEntry("train_main_valid", 0);
        assertThat(filled).containsEntry("check_date", "2026-03-04 10:00").containsEntry("declare_date", "2025-05-06 00:00");
        // Without any reference data the fields stay null, but the counts become 0, which shows
        // the item was still handled.
        assertThat(row(bareItem)).containsEntry("hse_file_three", null).containsEntry("three_num", 0).containsEntry("train_manage_valid", 0);
        // An item whose key was never queued keeps a null count.
        assertThat(row(unqueuedItem)).containsEntry("three_num", null);
        // Handled keys are removed from Redis.
        assertThat(redisTemplate.hasKey(RedisKey.synReferenceData(cid))).isFalse();
        assertThat(redisTemplate.hasKey(RedisKey.synReferenceData(bareCid))).isFalse();
    }

    private long newItem(long cid) {
        long id = newId();
        jdbcTemplate.update("insert into third_gj_check_item (id, cid) values (?, ?)", id, cid);
        return id;
    }

    private Map<String, Object> row(long id) {
        // date_format cuts the times to minutes and returns strings, so they compare directly with
        // the expected text.
        return jdbcTemplate.queryForMap("select hse_file_three, hse_file_three_last, hse_file_train, three_num, train_main_valid, train_manage_valid, "
                + "date_format(check_date, '%Y-%m-%d %H:%i') check_date, date_format(declare_date, '%Y-%m-%d %H:%i') declare_date "
                + "from third_gj_check_item where id = ?", id);
    }
}
