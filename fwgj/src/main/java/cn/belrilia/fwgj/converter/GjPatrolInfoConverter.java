/*
 * Declares conversions that fill the patrol view object from two sources. A stored check record is
 * copied by matching names. A supervised-company model has its differently named fields renamed
 * through explicit mappings.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.model.vo.PatrolInfoVo;
import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface GjPatrolInfoConverter {

    PatrolInfoVo EntityToVo(ThirdGjCheckInfo param);

    /**
     * Maps company name to patrolName, area detail name to address, the category and register-type
     * names to the industry and economy names, and scale to scaleCode.
     */
    @Mappings({
            @Mapping(target = "patrolName", source = "name"),
            @Mapping(target = "address", source = "areaDetailName"),
            @Mapping(target = "industryName", source = "industryCategoryName"),
            @Mapping(target = "economyName", source = "registerTypeName"),
            @Mapping(target = "scaleCode", source = "scale")
    })
    PatrolInfoVo CompanySuperviseModel2PatrolInfoVo(CompanySuperviseModel companySuperviseModel);
}
