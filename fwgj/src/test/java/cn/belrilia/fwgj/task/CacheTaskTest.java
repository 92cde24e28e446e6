/*
 * Seeds three Redis string keys, two under a per-run prefix and one that only contains it, runs
 * the two eviction handlers in turn through JobRows.run, and checks after each which keys remain.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.FwgjTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * CacheTask-cacheEvict (parameter: a key) and CacheTask-cacheEvictByPrefix (parameter: a prefix), run as the
 * executor runs them.
 */
class CacheTaskTest extends FwgjTestBase {

    @Autowired
    private CacheTask task;

    @Test
    void cacheEvictDropsTheKeyAndCacheEvictByPrefixTheKeysUnderThePrefix() throws Exception {
        // The newId part keeps this run's keys apart from keys written by other runs or tests, so
        // the prefix eviction sees only these.
        String prefix = "homeData=15m::" + newId();
        String one = prefix + ":1", two = prefix + ":2", elsewhere = "x" + prefix;
        for (String key : new String[]{one, two, elsewhere}) {
            stringRedisTemplate.opsForValue().set(key, "v");
        }

        JobRows.run(task, "CacheTask-cacheEvict", one);
        assertThat(stringRedisTemplate.hasKey(one)).isFalse();
        assertThat(stringRedisTemplate.hasKey(two)).isTrue();

        // The single-key eviction above removed this key, so it is written again to show that the
        // prefix eviction removes it too.
        stringRedisTemplate.opsForValue().set(one, "v");
        JobRows.run(task, "CacheTask-cacheEvictByPrefix", prefix + ":");
        assertThat(stringRedisTemplate.hasKey(one)).isFalse();
        assertThat(stringRedisTemplate.hasKey(two)).isFalse();
        // The key contains the prefix but does not begin with it, so it must survive; the test
        // then deletes it itself, since no eviction did.
        assertThat(stringRedisTemplate.hasKey(elsewhere)).isTrue();
        stringRedisTemplate.delete(elsewhere);
    }
}
