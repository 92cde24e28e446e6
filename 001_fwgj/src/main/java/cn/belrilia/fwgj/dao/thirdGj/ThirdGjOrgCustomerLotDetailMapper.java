package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ThirdGjOrgCustomerLotDetailMapper extends BaseMapper<ThirdGjOrgCustomerLotDetail> {
    /**
     * The Java parameter is named id, but the statement only ever sees it as lotId.
     */
    void removeByLotId(@Param("lotId") Long id);

    List<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam queryParam);
}
