/*
 * Scheduled jobs that refresh signed-customer state, each logging start and end around a single
 * call. Four handlers call IThirdGjOrgCustomerService: three pass null, and the
 * renewal-not-yet-effective update takes no argument. The range job instead parses an optional
 * customer ID and yyyyMMdd date from the job parameter and passes them to the provider service.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.provider.third.IThirdGjOrgCustomerProviderService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerService;

import com.xxl.job.core.context.XxlJobHelper;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Configuration
@AllArgsConstructor
public class GjCustomerTask {

    private final IThirdGjOrgCustomerService customerService;
    private final IThirdGjOrgCustomerProviderService customerProviderService;
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 定时任务-修改签约企业检查相关的状态
     */
    @XxlJob("GjCustomerTask-customerAboutCheckTasks")
    public void customerAboutCheckTasks() {
        logger.debug("定时任务-修改签约企业[检查相关]的状态-开始");
        customerService.searchAndUpdateCustomerAboutCheck(null);
        logger.debug("定时任务-修改签约企业[检查相关]的状态-结束");
    }

    /**
     * 定时任务-修改签约企业的签约状态
     */
    @XxlJob("GjCustomerTask-customerAboutStateTasks")
    public void customerAboutStateTasks() {
        logger.debug("定时任务-修改签约企业[签约状态]-开始");
        customerService.searchAndUpdateCustomerAboutState(null);
        logger.debug("定时任务-修改签约企业[签约状态]-结束");
    }

    /**
     * 定时任务-更新签约状态[续约未生效 --> 签约中]
     */
    @XxlJob("GjCustomerTask-customerAboutUpdateNotEffectTasks")
    public void customerAboutUpdateNotEffectTasks() {
        // This handler logs at info, while the other handlers here log at debug.
        logger.info("定时任务-更新签约状态[续约未生效 --> 签约中]-开始");
        customerService.searchAndUpdateCustomerAboutUpdateNotEffect();
        logger.info("定时任务-更新签约状态[续约未生效 --> 签约中]-结束");
    }

    /**
     * 定时任务-修改签约企业的周期相关状态
     */
    @XxlJob("GjCustomerTask-customerAboutCurTasks")
    public void customerAboutCurTasks() {
        logger.debug("定时任务-修改签约企业[周期相关状态]-开始");
        customerService.searchAndUpdateCustomerAboutCur(null);
        logger.debug("定时任务-修改签约企业[周期相关状态]-结束");
    }

    /**
     * 定时任务-修改签约企业是否在服务范围内状态
     * 任务参数：企业ID,日期(yyyyMMdd)，逗号分割，"/" 表示不指定
     */
    @XxlJob("GjCustomerTask-customerAboutRangeTasks")
    public void customerAboutRangeTasks() {
        String pattern = XxlJobHelper.getJobParam();
        Long cid = null;
        LocalDate localDate = null;
        // The parameter rules match the generation job in GjCheckInfoTask. "/" in either field
        // means not specified, so "/,/" acts like no parameter. Once the parameter is non-empty,
        // both fields must be present.
        if(null != pattern && !pattern.equals("")){
            List<String> strs = Arrays.asList(pattern.split(","));
            // Long.valueOf throws NumberFormatException for a non-numeric ID such as "abc".
            cid = strs.get(0).equals("/") ? null : Long.valueOf(strs.get(0));
            localDate = strs.get(1).equals("/") ? null : LocalDate.parse(strs.get(1), DateTimeFormatter.BASIC_ISO_DATE);
        }

        logger.debug("定时任务-修改签约企业[是否在服务范围内状态]-开始");
        // Either argument may be null, either because its field was "/" or because the parameter
        // was absent or empty.
        customerProviderService.searchAndUpdateCustomerAboutRange(cid, localDate);
        logger.debug("定时任务-修改签约企业[是否在服务范围内状态]-结束");
    }

}
