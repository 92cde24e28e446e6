/*
 * Declares two MyBatis operations on lot detail rows beyond BaseMapper. One is a removal keyed by
 * a lot id bound by name; the other is a selected-detail list filtered by an unannotated search
 * parameter object.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ThirdGjOrgCustomerLotDetailMapper extends BaseMapper<ThirdGjOrgCustomerLotDetail> {
    void removeByLotId(@Param("lotId") Long lotId);

    List<ThirdGjOrgCustomerLotDetail> getSelectedLotDetailList(SearchNoSignCompaniesListParam queryParam);
}
