/*
 * Declares the reform conversions: ReformVo becomes a list-row ReformListVo with isThisFind fixed
 * at 0, and AddReformParam becomes ReformAddParamXzxg with two renamed fields. Each conversion is
 * also offered for whole lists.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.model.param.check.AddReformParam;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.modules.health.vo.summary.ReformAddParamXzxg;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring")
public interface GjReformConverter {
    GjReformConverter INSTANCE = Mappers.getMapper(GjReformConverter.class);
    /**
     * isThisFind is always the constant 0, whatever the source holds.
     */
    @Mapping(target = "isThisFind", constant = "0")
    ReformListVo reformVoToReformListVo(ReformVo vo);

    List<ReformListVo> voToListVo(List<ReformVo> vo);

    @Mappings({
            // reformName feeds name and checkId feeds reformItemSourceId; the other fields match
            // by name.
            @Mapping(target = "name", source = "reformName"),
            @Mapping(target = "reformItemSourceId", source = "checkId")
    })
    ReformAddParamXzxg addParamToReformParam(AddReformParam param);

    List<ReformAddParamXzxg> addParamToReformParam(List<AddReformParam> paramList);
}
