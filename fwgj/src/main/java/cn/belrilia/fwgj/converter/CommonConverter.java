/*
 * Declares the conversions from platform area, industry and system-parameter models to view
 * objects. Each single-record method is paired with a list overload that applies it to every
 * element. The spring component model makes the implementation injectable, and INSTANCE gives a
 * handle for code outside Spring.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.model.vo.sys.AreaVo;
import cn.belrilia.fwgj.model.vo.sys.EconomyVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryDetailVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryVo;
import cn.belrilia.modules.datacentre.model.system.IndustryModel;
import cn.belrilia.modules.datacentre.model.system.SysParamModel;
import cn.belrilia.modules.platform.model.AreaModel;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * 功 能：公共属性 Converters
 */
@Mapper(componentModel = "spring")
public interface CommonConverter {

    /**
     * Mappers.getMapper builds its own instance, separate from any Spring-managed bean.
     */
    CommonConverter INSTANCE = Mappers.getMapper(CommonConverter.class);

    AreaVo areaModel2AreaVo(AreaModel record);

    List<AreaVo> areaModel2AreaVo(List<AreaModel> record);

    IndustryDetailVo industryModel2IndustryDetailVo(IndustryModel record);

    List<IndustryDetailVo> industryModel2IndustryDetailVo(List<IndustryModel> record);

    IndustryVo industryModel2IndustryVo(IndustryModel record);

    List<IndustryVo> industryModel2IndustryVo(List<IndustryModel> record);

    /**
     * Only this mapping renames properties: paramCode becomes code and paramValue becomes name,
     * while same-named properties such as id copy by name.
     */
    @Mappings({
            @Mapping(source = "paramCode", target = "code"),
            @Mapping(source = "paramValue", target = "name")
    })
    EconomyVo sysParamModel2EconomyVo(SysParamModel record);

    List<EconomyVo> sysParamModel2EconomyVo(List<SysParamModel> record);
}
