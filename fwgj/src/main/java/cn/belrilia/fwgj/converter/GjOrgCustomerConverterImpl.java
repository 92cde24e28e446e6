/*
 * Implements GjOrgCustomerConverter by copying same-named properties between the add parameter,
 * the entity and the view object. The two directions copy different field sets. Building the
 * entity from the add parameter also carries userId and the numbered areaId1 to areaId4. Building
 * the view from the entity adds cancelReason, which the add mapping never sets. Both methods
 * return null for null input.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.third.GjOrgCustomerAddParam;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerVo;

import org.springframework.stereotype.Component;

@Component
public class GjOrgCustomerConverterImpl implements GjOrgCustomerConverter {
    /**
     * Copies only the single areaId into the view; userId and the four numbered area ids stay on
     * the entity.
     */
    public GjOrgCustomerVo ThirdGjOrgCustomer2GjOrgCustomerVo(ThirdGjOrgCustomer thirdGjOrgCustomer) {
        if (thirdGjOrgCustomer == null) {
            return null;
        }

        GjOrgCustomerVo gjOrgCustomerVo = new GjOrgCustomerVo();

        // The id is copied as well, so the view can refer back to the stored row.
        gjOrgCustomerVo.setId(thirdGjOrgCustomer.getId());
        gjOrgCustomerVo.setCid(thirdGjOrgCustomer.getCid());
        gjOrgCustomerVo.setOrgId(thirdGjOrgCustomer.getOrgId());
        gjOrgCustomerVo.setOrgMan(thirdGjOrgCustomer.getOrgMan());
        gjOrgCustomerVo.setOrgTel(thirdGjOrgCustomer.getOrgTel());
        gjOrgCustomerVo.setUnitName(thirdGjOrgCustomer.getUnitName());
        gjOrgCustomerVo.setUnitCreditCode(thirdGjOrgCustomer.getUnitCreditCode());
        gjOrgCustomerVo.setUnitMan(thirdGjOrgCustomer.getUnitMan());
        gjOrgCustomerVo.setUnitTel(thirdGjOrgCustomer.getUnitTel());
        gjOrgCustomerVo.setAreaId(thirdGjOrgCustomer.getAreaId());
        gjOrgCustomerVo.setUnitAddress(thirdGjOrgCustomer.getUnitAddress());
        gjOrgCustomerVo.setType(thirdGjOrgCustomer.getType());
        gjOrgCustomerVo.setState(thirdGjOrgCustomer.getState());
        gjOrgCustomerVo.setSignTime(thirdGjOrgCustomer.getSignTime());
        gjOrgCustomerVo.setExpireTime(thirdGjOrgCustomer.getExpireTime());
        // cancelReason is copied only in this direction; the add-parameter mapping below never
        // sets it.
        gjOrgCustomerVo.setCancelReason(thirdGjOrgCustomer.getCancelReason());
        gjOrgCustomerVo.setContractFileId(thirdGjOrgCustomer.getContractFileId());
        gjOrgCustomerVo.setBelongType(thirdGjOrgCustomer.getBelongType());

        return gjOrgCustomerVo;
    }

    /**
     * Builds a new entity from an add request; cancelReason is not assigned, so the entity keeps
     * its own default for it.
     */
    public ThirdGjOrgCustomer GjOrgCustomerAddParam2ThirdGjOrgCustomer(GjOrgCustomerAddParam gjOrgCustomerAddParam) {
        if (gjOrgCustomerAddParam == null) {
            return null;
        }

        ThirdGjOrgCustomer thirdGjOrgCustomer = new ThirdGjOrgCustomer();

        // The id is copied exactly as given, so a null id on the request stays null on the entity.
        thirdGjOrgCustomer.setId(gjOrgCustomerAddParam.getId());
        thirdGjOrgCustomer.setOrgId(gjOrgCustomerAddParam.getOrgId());
        thirdGjOrgCustomer.setUserId(gjOrgCustomerAddParam.getUserId());
        thirdGjOrgCustomer.setCid(gjOrgCustomerAddParam.getCid());
        thirdGjOrgCustomer.setOrgMan(gjOrgCustomerAddParam.getOrgMan());
        thirdGjOrgCustomer.setOrgTel(gjOrgCustomerAddParam.getOrgTel());
        thirdGjOrgCustomer.setUnitName(gjOrgCustomerAddParam.getUnitName());
        thirdGjOrgCustomer.setUnitCreditCode(gjOrgCustomerAddParam.getUnitCreditCode());
        thirdGjOrgCustomer.setUnitMan(gjOrgCustomerAddParam.getUnitMan());
        thirdGjOrgCustomer.setUnitTel(gjOrgCustomerAddParam.getUnitTel());
        thirdGjOrgCustomer.setBelongType(gjOrgCustomerAddParam.getBelongType());
        thirdGjOrgCustomer.setAreaId(gjOrgCustomerAddParam.getAreaId());
        // areaId1 to areaId4 are copied next to areaId; this method does not check that they agree
        // with one another.
        thirdGjOrgCustomer.setAreaId1(gjOrgCustomerAddParam.getAreaId1());
        thirdGjOrgCustomer.setAreaId2(gjOrgCustomerAddParam.getAreaId2());
        thirdGjOrgCustomer.setAreaId3(gjOrgCustomerAddParam.getAreaId3());
        thirdGjOrgCustomer.setAreaId4(gjOrgCustomerAddParam.getAreaId4());
        thirdGjOrgCustomer.setUnitAddress(gjOrgCustomerAddParam.getUnitAddress());
        thirdGjOrgCustomer.setType(gjOrgCustomerAddParam.getType());
        thirdGjOrgCustomer.setSignTime(gjOrgCustomerAddParam.getSignTime());
        thirdGjOrgCustomer.setExpireTime(gjOrgCustomerAddParam.getExpireTime());
        // The state is taken from the request as is, and no default is applied when it is absent.
        thirdGjOrgCustomer.setState(gjOrgCustomerAddParam.getState());
        thirdGjOrgCustomer.setContractFileId(gjOrgCustomerAddParam.getContractFileId());

        return thirdGjOrgCustomer;
    }
}
