package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgAuditLog;
import cn.belrilia.fwgj.model.param.GjOrgAuditLogQueryParam;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgAuditLogService;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * 服务工具公共服务 provider <br />
 *
 */
@DubboService
@Slf4j
@AllArgsConstructor
public class ThirdGjCommonProvider implements IThirdGjCommonProvider {

    private final IThirdGjOrgAuditLogService thirdGjOrgAuditLogService;

    @Override
    public List<ThirdGjOrgAuditLog> getGjOrgAuditLogList(Long businessId, Integer type) {
        return thirdGjOrgAuditLogService.getGjOrgAuditLogList(businessId, type);
    }

    @Override
    public JqGridData<ThirdGjOrgAuditLog> getGjOrgAuditLogListData(GjOrgAuditLogQueryParam param) {
        // Paging applies to the first query run after this call on the same thread. The cast to
        // Page below relies on the service returning that query's result list directly. Without a
        // business id no query runs, so the page is cleared here rather than left to the thread.
        PageHelper.startPage(param.getPage(), param.getRows());
        List<ThirdGjOrgAuditLog> list = this.getGjOrgAuditLogList(param.getBusinessId(),param.getType());
        PageHelper.clearPage();
        return new JqGridData((Page) list, param);
    }

}
