/*
 * Implements CommonConverter by copying properties from getters to setters on freshly created view
 * objects; the source models are only read. Each list overload allocates a list sized to its input
 * and calls the matching single-record method on every element. Output order therefore follows
 * input order, and a null element becomes a null entry instead of being dropped. A null argument,
 * whether a record or a list, returns null, and an empty list returns a new empty list.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.model.vo.sys.AreaVo;
import cn.belrilia.fwgj.model.vo.sys.EconomyVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryDetailVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryVo;
import cn.belrilia.modules.datacentre.model.system.IndustryModel;
import cn.belrilia.modules.datacentre.model.system.SysParamModel;
import cn.belrilia.modules.platform.model.AreaModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 功 能：公共属性 Converters
 */
@Component
public class CommonConverterImpl implements CommonConverter {
    /**
     * Copies the id, the parent link, the level and the four id/name pairs for province, city,
     * area and street.
     */
    public AreaVo areaModel2AreaVo(AreaModel areaModel) {
        // The list overload relies on this guard, so a null element in the input list yields a
        // null entry at the same index.
        if (areaModel == null) {
            return null;
        }

        AreaVo areaVo = new AreaVo();

        areaVo.setId(areaModel.getId());
        areaVo.setParentId(areaModel.getParentId());
        areaVo.setName(areaModel.getName());
        areaVo.setLevel(areaModel.getLevel());
        areaVo.setProvinceId(areaModel.getProvinceId());
        areaVo.setProvinceName(areaModel.getProvinceName());
        areaVo.setCityId(areaModel.getCityId());
        areaVo.setCityName(areaModel.getCityName());
        areaVo.setAreaId(areaModel.getAreaId());
        areaVo.setAreaName(areaModel.getAreaName());
        areaVo.setStreetId(areaModel.getStreetId());
        areaVo.setStreetName(areaModel.getStreetName());

        return areaVo;
    }

    public List<AreaVo> areaModel2AreaVo(List<AreaModel> list) {
        if (list == null) {
            return null;
        }

        // Sizing the list to the input avoids regrowth; for example, three models give three views
        // at indexes 0 to 2.
        List<AreaVo> list1 = new ArrayList<>(list.size());
        for (AreaModel areaModel : list) {
            list1.add(areaModel2AreaVo(areaModel));
        }

        return list1;
    }

    /**
     * The detail view carries the whole industry hierarchy: id and pid, code and pcode, leaf flag,
     * four numbered code/name levels, harm level and industry type.
     */
    public IndustryDetailVo industryModel2IndustryDetailVo(IndustryModel industryModel) {
        if (industryModel == null) {
            return null;
        }

        IndustryDetailVo industryDetailVo = new IndustryDetailVo();

        industryDetailVo.setId(industryModel.getId());
        industryDetailVo.setPid(industryModel.getPid());
        industryDetailVo.setCode(industryModel.getCode());
        industryDetailVo.setPcode(industryModel.getPcode());
        industryDetailVo.setName(industryModel.getName());
        industryDetailVo.setLevel(industryModel.getLevel());
        industryDetailVo.setIsLeaf(industryModel.getIsLeaf());
        industryDetailVo.setIndustryCode1(industryModel.getIndustryCode1());
        industryDetailVo.setIndustryCode2(industryModel.getIndustryCode2());
        industryDetailVo.setIndustryCode3(industryModel.getIndustryCode3());
        industryDetailVo.setIndustryCode4(industryModel.getIndustryCode4());
        industryDetailVo.setIndustryName1(industryModel.getIndustryName1());
        industryDetailVo.setIndustryName2(industryModel.getIndustryName2());
        industryDetailVo.setIndustryName3(industryModel.getIndustryName3());
        industryDetailVo.setIndustryName4(industryModel.getIndustryName4());
        industryDetailVo.setHarmLevel(industryModel.getHarmLevel());
        industryDetailVo.setIndustryType(industryModel.getIndustryType());

        return industryDetailVo;
    }

    /**
     * Mirrors the area list overload: returns null for a null list and keeps each element's
     * position.
     */
    public List<IndustryDetailVo> industryModel2IndustryDetailVo(List<IndustryModel> list) {
        if (list == null) {
            return null;
        }

        List<IndustryDetailVo> list1 = new ArrayList<>(list.size());
        for (IndustryModel industryModel : list) {
            list1.add(industryModel2IndustryDetailVo(industryModel));
        }

        return list1;
    }

    /**
     * Keeps only id, code and name; unlike the detail mapping above, the hierarchy, level and harm
     * fields are not copied.
     */
    public IndustryVo industryModel2IndustryVo(IndustryModel industryModel) {
        if (industryModel == null) {
            return null;
        }

        IndustryVo industryVo = new IndustryVo();

        industryVo.setId(industryModel.getId());
        industryVo.setCode(industryModel.getCode());
        industryVo.setName(industryModel.getName());

        return industryVo;
    }

    /**
     * Mirrors the detail list overload but produces the slim IndustryVo for each element.
     */
    public List<IndustryVo> industryModel2IndustryVo(List<IndustryModel> list) {
        if (list == null) {
            return null;
        }

        List<IndustryVo> list1 = new ArrayList<>(list.size());
        for (IndustryModel industryModel : list) {
            list1.add(industryModel2IndustryVo(industryModel));
        }

        return list1;
    }

    /**
     * Applies the renames declared on the interface, so paramCode goes to code and paramValue goes
     * to name, while id keeps its name.
     */
    public EconomyVo sysParamModel2EconomyVo(SysParamModel sysParamModel) {
        if (sysParamModel == null) {
            return null;
        }

        EconomyVo economyVo = new EconomyVo();

        economyVo.setCode(sysParamModel.getParamCode());
        economyVo.setName(sysParamModel.getParamValue());
        economyVo.setId(sysParamModel.getId());

        return economyVo;
    }

    /**
     * Same element-by-element pattern as the other list overloads, delegating each entry to the
     * single-parameter mapping.
     */
    public List<EconomyVo> sysParamModel2EconomyVo(List<SysParamModel> list) {
        if (list == null) {
            return null;
        }

        List<EconomyVo> list1 = new ArrayList<>(list.size());
        for (SysParamModel sysParamModel : list) {
            list1.add(sysParamModel2EconomyVo(sysParamModel));
        }

        return list1;
    }
}
