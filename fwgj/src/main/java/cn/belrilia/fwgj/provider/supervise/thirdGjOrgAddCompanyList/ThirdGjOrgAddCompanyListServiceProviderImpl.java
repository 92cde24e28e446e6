/*
 * Exposes, as a Dubbo service, the admin operations on customer lots and their detail rows. Paging
 * and reading lots, saving a draft, saving a lot's list, listing and removing detail rows, and
 * deleting a lot are each handed to the lot service or the lot-detail service. Two company queries
 * go straight to CompanyMapper: a paged list of unsigned companies and per-area statistics on
 * them. The class keeps no state of its own beyond the three injected beans. saveList and
 * getSelectedLotDetailList answer null, without calling through, when no lot id is given.
 */
package cn.belrilia.fwgj.provider.supervise.thirdGjOrgAddCompanyList;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.dao.CompanyMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompParam;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.model.vo.admin.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgAddCompDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgNoSignCompAreaStatisticsVo;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotDetailService;
import cn.belrilia.fwgj.service.thirdGj.IThirdGjOrgCustomerLotService;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import jakarta.annotation.Resource;

import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class ThirdGjOrgAddCompanyListServiceProviderImpl implements IThirdGjOrgAddCompanyListServiceProvider {

    @Resource
    private IThirdGjOrgCustomerLotService gjOrgCustomerLotService;
    @Resource
    private IThirdGjOrgCustomerLotDetailService gjOrgCustomerLotDetailService;
    @Resource
    private CompanyMapper companyMapper;

    @Override
    public JqGridData<ThirdGjOrgCustomerLot> getGjOrgAddCompListPageData(GjOrgAddCompListPageParam param) {
        return gjOrgCustomerLotService.getGjOrgAddCompListPageData(param);
    }

    @Override
    public JqGridData<CompanyInfoVo> getNoSignCompaniesList(SearchNoSignCompaniesListParam param) {
        // PageHelper puts the page in a thread-local that applies only to the next mapper query,
        // so it must come directly before the query. The result is then a Page, which is why the
        // cast works. For example, page 2 with 10 rows returns rows 11 to 20 plus the total count.
        PageHelper.startPage(param.getPage(), param.getRows());
        return new JqGridData<>((Page<CompanyInfoVo>) companyMapper.getNoSignCompaniesList(param),param);
    }

    @Override
    public GjOrgAddCompDetailVo getGjOrgAddCompDetailVo(Long lotId) {
        return gjOrgCustomerLotService.getGjOrgAddCompDetailVo(lotId);
    }

    @Override
    public List<GjOrgNoSignCompAreaStatisticsVo> getGjOrgNoSignCompAreaStatisticsVo(Long loginUserAreaId, Integer areaLevel, Integer loginAdminAreaLevel) {
        return companyMapper.getNoSignCompaniesListStatisticsData(loginUserAreaId, areaLevel, loginAdminAreaLevel);
    }

    @Override
    public Long saveDraft(GjOrgAddCompParam param) {
        return gjOrgCustomerLotService.saveDraft(param);
    }

    @Override
    public List<ThirdGjOrgCustomerLotDetail> saveList(Long lotId, String loginUser) {
        // A missing lot id yields null rather than an empty list, so callers must handle null.
        if(lotId == null){
            return null;
        }
        return gjOrgCustomerLotService.saveList(lotId, loginUser);
    }

    @Override
    public JqGridData<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam param) {
        // As with saveList, a missing lot id gives a null grid, not an empty one.
        if(param.getLotId() == null){
            return null;
        }
        return gjOrgCustomerLotDetailService.getSelectedLotDetailList(param);
    }

    @Override
    public ThirdGjOrgCustomerLot getGjOrgCustomerLotData(Long id) {
        return gjOrgCustomerLotService.getById(id);
    }

    @Override
    public boolean removeComById(Long id) {
        // The id here is that of a single detail row, not of a lot. The result is the service's
        // report of whether a row was removed.
        return gjOrgCustomerLotDetailService.removeById(id);
    }

    @Override
    public Boolean del(Long id,Long loginUserId) {
        return gjOrgCustomerLotService.del(id,loginUserId);
    }
}
