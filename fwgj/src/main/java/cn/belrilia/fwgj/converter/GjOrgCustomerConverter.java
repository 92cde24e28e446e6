/*
 * Declares two conversions for org-customer records: from the stored entity to a view object, and
 * from an add-request parameter to a new entity.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface GjOrgCustomerConverter {

    // ThirdGjOrgCustomer 实体转 GjOrgCustomerVo Vo
    GjOrgCustomerVo ThirdGjOrgCustomer2GjOrgCustomerVo(ThirdGjOrgCustomer param);

    // GjOrgCustomerAddParam 参数 转 ThirdGjOrgCustomer 实体
    ThirdGjOrgCustomer GjOrgCustomerAddParam2ThirdGjOrgCustomer(GjOrgCustomerAddParam param);

}
