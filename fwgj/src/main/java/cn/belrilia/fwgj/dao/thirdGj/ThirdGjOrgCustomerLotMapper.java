/*
 * Adds to BaseMapper's generic CRUD on ThirdGjOrgCustomerLot one list query, whose filters come
 * from GjOrgAddCompListPageParam properties.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;

import java.util.List;

public interface ThirdGjOrgCustomerLotMapper extends BaseMapper<ThirdGjOrgCustomerLot> {

    List<ThirdGjOrgCustomerLot> getGjOrgAddCompListData(GjOrgAddCompListPageParam queryParam);

}
