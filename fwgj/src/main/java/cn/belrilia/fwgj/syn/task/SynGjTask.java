/*
 * Runs as an XXL-JOB handler that finishes the work recorded in Redis by
 * SynGjCheckServiceImpl.addCheckInfo. For each matching key, it takes the company id from the key
 * suffix and loads reference data for that company. It sets the cached item id on that data,
 * updates the item, and deletes the key.
 */
package cn.belrilia.fwgj.syn.task;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.framework.RedisKey;
import cn.belrilia.fwgj.syn.service.ISynGjCheckService;

import com.xxl.job.core.context.XxlJobHelper;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 数据同步定时任务
 */
@Configuration
@Slf4j
@AllArgsConstructor
public class SynGjTask {

    private final RedisTemplate<String, Object> redisTemplate;
    private final ISynGjCheckService synGjCheckService;

    /**
     * 初始化引用主表数据
     */
    @XxlJob("SynTask-initReferenceData")
    public void initReferenceData() {
        String key = XxlJobHelper.getJobParam();
        log.info("SynTask-initReferenceData begin key：{}", key);

        Set<String> keys;
        // A blank job parameter selects every key with the sync prefix; otherwise the parameter
        // itself is used as the key pattern.
        if(StringUtils.isBlank(key)){
            keys = redisTemplate.keys(RedisKey.synReferenceData + "*");
        }else {
            keys = redisTemplate.keys(key);
        }
        if(keys != null){
            keys.forEach(cacheKey -> {
                // The text after the prefix must parse as a long; a key whose suffix is, for
                // example, "42" gives cid 42, while a non-numeric suffix throws and ends the whole
                // forEach.
                Long cid = Long.parseLong(StringUtils.removeStart(cacheKey, RedisKey.synReferenceData));
                ThirdGjCheckItem reference = synGjCheckService.getItemReferenceData(cid);
                // The value is cast to Long; a missing value leaves a null id on the reference.
                Long itemId = (Long) redisTemplate.opsForValue().get(RedisKey.synReferenceData(cid));
                reference.setId(itemId);
                synGjCheckService.updateReferenceData(reference);
                // 删除已处理的缓存key
                redisTemplate.delete(RedisKey.synReferenceData(cid));
                log.info("SynTask-initReferenceData cid：{}, itemId:{}", cacheKey, itemId);
            });
        }

        log.info("SynTask-initReferenceData end");
    }
}
