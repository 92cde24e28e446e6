package cn.belrilia.fwgj.service.thirdGj;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.mybatisPlus.service.IService;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompParam;
import cn.belrilia.fwgj.model.vo.admin.GjOrgAddCompDetailVo;

import java.util.List;

/**
 * <p>第三方机构签约企业批次 服务类</p>
 *
 */
public interface IThirdGjOrgCustomerLotService extends IService<ThirdGjOrgCustomerLot> {

    /**
     * 获取机构提供服务的单位列表，与单位确认等机构提供
     *
     * @param gjOrgAddCompListPageParam 请求参数
     * @return grid
     */
    JqGridData<ThirdGjOrgCustomerLot> getGjOrgAddCompListPageData(GjOrgAddCompListPageParam gjOrgAddCompListPageParam);

    /**
     * 保存机构提供服务的单位草稿信息
     *
     * @param gjOrgAddCompParam 请求参数
     * @return id
     */
    Long saveDraft(GjOrgAddCompParam gjOrgAddCompParam);

    /**
     * 保存机构提供服务的单位数据
     *
     * @param lotId        批次id
     * @param loginUser    操作人名称
     * @return 集合
     */
    List<ThirdGjOrgCustomerLotDetail> saveList(Long lotId, String loginUser);

    /**
     * 获取消防企业签约单位详情信息
     *
     * @param lotId 批次id
     * @return vo
     */
    GjOrgAddCompDetailVo getGjOrgAddCompDetailVo(Long lotId);

    /**
     * 删除消防企业签约单位明细
     *
     * @param lotId       批次id
     * @param loginUserId 登录用户id（未使用）
     * @return true ：false
     */
    Boolean del(Long lotId, Long loginUserId);

}
