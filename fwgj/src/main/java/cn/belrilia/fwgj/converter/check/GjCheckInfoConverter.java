/*
 * Declares the conversions between check-record request parameters, the ThirdGjCheckInfo entity
 * and the CheckInfoVo view object; Spring injects the implementation as a bean.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.model.param.check.AddCheckInfoParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.vo.check.CheckInfoVo;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring")
public interface GjCheckInfoConverter {
    /**
     * Instance obtained by reflective lookup for use outside Spring; it is a separate object from
     * the injected bean.
     */
    GjCheckInfoConverter INSTANCE = Mappers.getMapper(GjCheckInfoConverter.class);

    //添加入库
    ThirdGjCheckInfo addParamToEntity(AddCheckInfoParam addParam);

    //更新
    ThirdGjCheckInfo updateParamToEntity(UpdateCheckInfoParam updateParam);

    //返回vo
    CheckInfoVo EntityToVo(ThirdGjCheckInfo entity);
}
