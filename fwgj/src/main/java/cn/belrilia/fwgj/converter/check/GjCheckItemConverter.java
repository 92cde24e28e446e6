/*
 * Declares the conversions between check-item request parameters, the ThirdGjCheckItem entity and
 * the CheckItemVo view object, injected through Spring.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.model.param.check.AddCheckItemParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckItemParam;
import cn.belrilia.fwgj.model.vo.check.CheckItemVo;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring")
public interface GjCheckItemConverter {
    /**
     * Reflectively obtained instance for use outside Spring; it is separate from the injected
     * bean.
     */
    GjCheckItemConverter INSTANCE = Mappers.getMapper(GjCheckItemConverter.class);

    //添加入库
    ThirdGjCheckItem addParamToEntity(AddCheckItemParam addParam);

    //更新入库
    ThirdGjCheckItem updateParamToEntity(UpdateCheckItemParam updateParam);


    //返回vo
    CheckItemVo EntityToVo(ThirdGjCheckItem entity);
}
