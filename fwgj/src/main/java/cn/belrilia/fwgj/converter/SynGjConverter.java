/*
 * Declares the conversions from synchronisation parameters to the check entities: one for the
 * check-record header and one for a check-item row. INSTANCE provides the same mappings outside
 * Spring injection.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.syn.param.CheckInfoParam;
import cn.belrilia.fwgj.syn.param.CheckItemParam;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * 功 能：自动映射工具类
 */
@Mapper(componentModel = "spring")
public interface SynGjConverter {

    SynGjConverter INSTANCE = Mappers.getMapper(SynGjConverter.class);

    @Mappings({
            // Both entries are ignored, so this method leaves checkFile and unitManageSign unset
            // on the returned entity, and checkFileList is not read.
            @Mapping(target = "checkFile", source = "checkFileList", ignore = true), //忽略checkFile
            @Mapping(target = "unitManageSign", source = "unitManageSign", ignore = true) //忽略unitManageSign
    })
    ThirdGjCheckInfo CheckInfoParam2ThirdGjCheckInfo(CheckInfoParam checkInfoParam);

    ThirdGjCheckItem CheckItemParam2ThirdGjCheckItem(CheckItemParam checkItem);

}
