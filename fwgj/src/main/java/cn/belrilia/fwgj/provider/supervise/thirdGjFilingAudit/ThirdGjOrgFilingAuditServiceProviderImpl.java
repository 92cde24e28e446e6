/*
 * Dubbo service facade for organisation filing audits. Each method forwards its arguments
 * unchanged to the organisation service or, for the user list, to the user service, and returns
 * the result as is. The class adds no logic of its own.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjFilingAudit;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.third.ThirdGjUserVo;
import cn.belrilia.fwgj.service.sys.IThirdGjUserService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgService;

import jakarta.annotation.Resource;

import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class ThirdGjOrgFilingAuditServiceProviderImpl implements IThirdGjOrgFilingAuditServiceProvider {
    @Resource
    private IThirdGjOrgService thirdGjOrgService;
    @Resource
    private IThirdGjUserService thirdGjUserService;

    /**
     * Statistics come back as a plain list, while the audit list below is wrapped in JqGridData
     * for paged grids.
     */
    @Override
    public List<GjFilingAuditStatisticsVo> fwgjFilingAuditStatisticsPageData(GjFilingAuditListParam param) {
        return thirdGjOrgService.fwgjFilingAuditStatisticsPageData(param);
    }

    @Override
    public JqGridData<GjFilingAuditVo> fwgjFilingAuditPageData(GjFilingAuditListParam param) {
        return thirdGjOrgService.fwgjFilingAuditPageData(param);
    }


    @Override
    public GjOrgFilingDetailVo getGjOrgFilingDetailVo(Long gjOrgId) {
        return thirdGjOrgService.getGjOrgFilingDetailVo(gjOrgId);
    }

    /**
     * orgId and state go unchanged to the user service's org user query.
     */
    @Override
    public List<ThirdGjUserVo> getGjUserList(Long orgId, Integer state) {
        return thirdGjUserService.getOrgGJInfoList(orgId, state);
    }

    /**
     * This class does no checks of its own before the audit call.
     */
    @Override
    public void fwgjFilingAudit(GjFilingAuditParam param) {
        thirdGjOrgService.fwgjFilingAudit(param);
    }
}
