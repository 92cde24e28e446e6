package cn.belrilia.fwgj.provider.supervise.thirdGjOrgAddCompanyList;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompParam;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.model.vo.admin.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgAddCompDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgNoSignCompAreaStatisticsVo;

import java.util.List;

/**
 * Batch lists of companies added under a ThirdGjOrgCustomerLot. saveDraft returns a Long and
 * saveList takes a lotId. Its second argument is the login user's name as one String, not a list
 * of ids; it is recorded as the operator. del takes the creating user id along with the
 * lot id. removeComById removes a single detail row by its own id.
 */
public interface IThirdGjOrgAddCompanyListServiceProvider {
    /**
     * 获取批量添加名单list
     * @param param
     * @return
     */
    JqGridData<ThirdGjOrgCustomerLot> getGjOrgAddCompListPageData(GjOrgAddCompListPageParam param);

    /**
     * 获取未签约企业列表
     * @param searchParam
     * @return
     */
    JqGridData<CompanyInfoVo> getNoSignCompaniesList(SearchNoSignCompaniesListParam searchParam);

    /**
     * 获取批量添加详情
     * @param id
     * @return
     */
    GjOrgAddCompDetailVo getGjOrgAddCompDetailVo(Long id);

    /**
     * 未签约企业 - 列表 - 区域统计
     * @param areaId
     * @return
     */
    List<GjOrgNoSignCompAreaStatisticsVo> getGjOrgNoSignCompAreaStatisticsVo(Long areaId, Integer areaLevel, Integer loginAdminAreaLevel);

    /**
     * 添加名单超级管理暂存
     * @param addCompParam
     * @return
     */
    Long saveDraft(GjOrgAddCompParam addCompParam);

    /**
     * 保存批量添加名单
     * @param lotId
     * @param loginUser
     * @return
     */
    List<ThirdGjOrgCustomerLotDetail> saveList(Long lotId, String loginUser);

    /**
     * 选中企业list 列表数据
     * @param param
     * @return
     */
    JqGridData<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam param);

    /**
     * 获取批量添加详情
     * @param id
     * @return
     */
    ThirdGjOrgCustomerLot getGjOrgCustomerLotData(Long id);


    /**
     * 批量添加名单详情 - 移除该条数据
     * @param id
     * @return
     */
    boolean removeComById(Long id);

   /**
     * 删除批量添加名单
     * @param lotId
     * @param createUserId
     */
    public Boolean del(Long lotId, Long createUserId);
}
