/*
 * Batch password reset run as an XXL-JOB handler. It parses mobile numbers and a new password from
 * the job parameter, looks up the matching users and stores the MD5 hex digest of the password for
 * each one.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.entity.sys.ThirdGjUser;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;

import com.xxl.job.core.context.XxlJobHelper;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.CollectionUtils;

@Slf4j
@Configuration
@AllArgsConstructor
public class GjUserTask {

    private final IThirdGjUserService thirdGjUserService;

    /**
     * 批量修改用户密码
     * 任务参数：手机号1,手机号2;新密码
     */
    @XxlJob("GjUserTask-modifyPassword")
    public void modifyPassword() {
        String param = XxlJobHelper.getJobParam();
        if(param == null) {
            log.warn("参数缺失，修改密码失败！");
            return;
        }

        // The parameter "a,b;secret" gives mobiles "a,b" and password "secret"; a parameter
        // without ";" makes paramArr[1] throw.
        String[] paramArr = param.split(";");
        String mobiles = paramArr[0];
        String password = paramArr[1];

        List<String> mobileList = Arrays.stream(mobiles.split(",")).collect(Collectors.toList());

        List<ThirdGjUser> list = thirdGjUserService.getUserByMobile(mobileList);

        if(!CollectionUtils.isEmpty(list)) {
            // Every user found gets the same digest, and mobiles that match no user are skipped.
            list.forEach(record -> thirdGjUserService.modifyPassword(record.getId(), DigestUtils.md5Hex(password.getBytes())));
        }

    }


}
