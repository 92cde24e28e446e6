package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;

import java.util.List;

/**
 * <p>第三方机构签约企业批次明细内容 服务类</p>
 *
 */
public interface IThirdGjOrgCustomerLotDetailService extends IService<ThirdGjOrgCustomerLotDetail> {

    /**
     * 根据 lotId 删除明细内容
     *
     * @param lotId 批次id
     */
    void removeByLotId(Long lotId);

    /**
     * 根据 lotId 获取明细内容
     *
     * @param lotId 批次id
     * @return 批次明细内容
     */
    List<ThirdGjOrgCustomerLotDetail> getListByLotId(Long lotId);

    /**
     * 管理员获取查询批次明细内容
     *
     * @param param 查询参数
     * @return 批次明细内容
     */
    JqGridData<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam param);
}
