/*
 * Scheduled jobs for service check records, each logging start and end around one delegated call.
 * The generation job can be narrowed to one customer and one date through the job parameter. The
 * state job passes null to its service. The cleanup job loads the customers whose state needs
 * changing from the mapper and hands their IDs to the supervise provider for their remaining
 * checks.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.dao.thirdGj.ThirdGjOrgCustomerMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.provider.supervise.thirdGjCheck.IThirdGjCheckProviderToSupervise;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjCheckInfoService;

import com.xxl.job.core.context.XxlJobHelper;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Configuration
@AllArgsConstructor
public class GjCheckInfoTask {

    private final IThirdGjCheckInfoService infoService;
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    private final IThirdGjCheckProviderToSupervise checkProviderToSupervise;
    private final ThirdGjOrgCustomerMapper customerMapper;

    /**
     * 定时任务-给进入签约时间内的企业产生服务
     * 任务参数：企业ID,日期(yyyyMMdd)，逗号分割，"/" 表示不指定
     */
    @XxlJob("GjCustomerTask-genCheckInfoForCustomerTask")
    public void genCheckInfoForCustomerTask() {
        String pattern = XxlJobHelper.getJobParam();
        Long id = null;
        LocalDate localDate = null;
        // An absent or empty parameter leaves both filters null. Otherwise both comma-separated
        // fields are required: "42,/" gives id 42 and no date, while a parameter with no comma
        // makes strs.get(1) throw.
        if(null != pattern && !pattern.equals("")){
            List<String> strs = Arrays.asList(pattern.split(","));
            id = strs.get(0).equals("/") ? null : Long.valueOf(strs.get(0));
            // BASIC_ISO_DATE expects yyyyMMdd, so any other layout throws DateTimeParseException.
            localDate = strs.get(1).equals("/") ? null : LocalDate.parse(strs.get(1), DateTimeFormatter.BASIC_ISO_DATE);
        }

        logger.debug("定时任务-给进入签约时间内的企业产生服务-开始");
        infoService.createCheckForTask(id, localDate);
        logger.debug("定时任务-给进入签约时间内的企业产生服务-结束");
    }

    /**
     * 定时任务-修改服务检查的状态
     */
    @XxlJob("GjCheckInfoTask-checkInfoAboutStateTasks")
    public void checkInfoAboutStateTasks() {
        logger.debug("定时任务-修改服务检查的状态-开始");
        infoService.searchAndUpdateCheckInfoAboutState(null);
        logger.debug("定时任务-修改服务检查的状态-结束");
    }

    /**
     * 定时任务-逻辑删除[已解约]签约企业的检查记录
     */
    @XxlJob("GjCheckInfoTask-delUnusedCheckTasks")
    public void delUnusedCheckTasks() {
        logger.debug("定时任务-逻辑删除[已解约]签约企业的检查记录-开始");

        // Only the IDs are passed on, and an empty query result still reaches handleRemainingCheck
        // as an empty list.
        List<Long> customerIdList = customerMapper.searchNeedChangeCustomerState()
                .stream()
                .map(ThirdGjOrgCustomer::getId)
                .collect(Collectors.toList());

        checkProviderToSupervise.handleRemainingCheck(customerIdList);
        logger.debug("定时任务-逻辑删除[已解约]签约企业的检查记录-结束");
    }

}
