/*
 * Routes each SysLog by its type. Types 27 and 29 are converted into a SysOperLog and written
 * through the operation-log provider. Every other record, including one with no type, is handed
 * unchanged to the remote health-module log service. Both collaborators are Dubbo references, so
 * each call here is a remote invocation.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.belrilia.fwgj.service.sys.ISysLogService;
import cn.belrilia.modules.datacentre.provider.log.ISysOperLogProviderService;
import cn.belrilia.modules.health.entity.sys.SysLog;
import cn.belrilia.modules.sys.entity.SysOperLog;
import cn.belrilia.modules.sys.enumd.BusinessStatusEnum;
import cn.belrilia.modules.sys.enumd.BusinessTypeEnum;
import cn.belrilia.modules.sys.enumd.OperatorDataSourceEnum;

import java.util.Date;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Service
public class SysLogServiceImpl implements ISysLogService {
    /**
     * Fully qualified because its simple name ISysLogService clashes with the interface this class
     * implements.
     */
    @DubboReference
    private cn.belrilia.modules.health.supervise.service.sys.ISysLogService sysLogService;
    @DubboReference
    private ISysOperLogProviderService sysOperLogProviderService;

    @Override
    public void addLog(SysLog record) {
        // 类型 27、29 为修改密码日志，写入操作日志
        if(null != record.getType() &&
                (record.getType().byteValue() == 27 ||
                        record.getType().byteValue() == 29)){
            sysOperLogProviderService.insertOperlog(toOperLog(record));
        }else{ // 其他
            // Also reached when getType() is null, because the null check guards only the first
            // branch.
            sysLogService.addLog(record);
        }
    }

    /**
     * Builds the operation-log entry from the record's title, cid, user names and request details.
     * Business type, status, validity and both data-source fields are fixed values, the request
     * parameter is the username, and the creation time is the moment of conversion.
     */
    private SysOperLog toOperLog(SysLog record) {
        SysOperLog sysLog = new SysOperLog();
        // 标题
        sysLog.setTitle(record.getTitle());
        // 业务类型 固定
        sysLog.setBusinessType(BusinessTypeEnum.CHANGEPASSWORD.getValue());
        // 所属机构
        sysLog.setCid(record.getCid());
        // 登录名
        sysLog.setUserName(record.getUsername());
        // 姓名
        sysLog.setOperName(record.getFullname());
        // 方法名称 修改密码1 修改密码2
        sysLog.setMethod("cn.belrilia.fwgj.controller.app.UserController.modifyPassword || cn.belrilia.fwgj.controller.app.UserController.modifyPasswordByOldPwd");
        // 请求方式
        sysLog.setRequestMethod(record.getRequestMethod());
        // 操作地址
        sysLog.setOperUrl(record.getRequestUri());
        // 操作IP
        sysLog.setOperIp(record.getRemoteIp());
        // 请求参数
        sysLog.setOperParam(record.getUsername());
        // 操作状态 固定 成功
        sysLog.setStatus(BusinessStatusEnum.SUCCESS.getValue());
        // 创建人
        sysLog.setCreateBy(record.getCreateBy());
        // 创建时间
        sysLog.setCreateDate(new Date());
        // 有效标志 is_valid
        sysLog.setIsValid(true);
        // 数据来源
        sysLog.setDataOf(OperatorDataSourceEnum.FWGJ.getValue());
        sysLog.setDataSource(OperatorDataSourceEnum.FWGJ.getValue());
        return sysLog;
    }
}
