/*
 * Implements GjPatrolInfoConverter by building a PatrolInfoVo either from a ThirdGjCheckInfo
 * entity or from a CompanySuperviseModel. The two paths fill different parts of the view. The
 * entity path sets contacts, unit status, economy code, check file, unit-manage sign and stop
 * type. The company path sets patrolName and scaleName, which the entity path leaves unset. Both
 * methods return null for null input.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.model.vo.PatrolInfoVo;
import cn.belrilia.modules.datacentre.model.supervise.CompanySuperviseModel;

import org.springframework.stereotype.Component;

@Component
public class GjPatrolInfoConverterImpl implements GjPatrolInfoConverter {
    /**
     * Copies by name, so the view's address comes from the entity's address, whereas the company
     * path fills address from areaDetailName.
     */
    public PatrolInfoVo EntityToVo(ThirdGjCheckInfo thirdGjCheckInfo) {
        if (thirdGjCheckInfo == null) {
            return null;
        }

        PatrolInfoVo patrolInfoVo = new PatrolInfoVo();

        patrolInfoVo.setId(thirdGjCheckInfo.getId());
        patrolInfoVo.setCid(thirdGjCheckInfo.getCid());
        patrolInfoVo.setUnitName(thirdGjCheckInfo.getUnitName());
        patrolInfoVo.setUnitStatus(thirdGjCheckInfo.getUnitStatus());
        patrolInfoVo.setManager(thirdGjCheckInfo.getManager());
        patrolInfoVo.setTel(thirdGjCheckInfo.getTel());
        patrolInfoVo.setHseManager(thirdGjCheckInfo.getHseManager());
        patrolInfoVo.setHesTel(thirdGjCheckInfo.getHesTel());
        patrolInfoVo.setAddress(thirdGjCheckInfo.getAddress());
        patrolInfoVo.setWorkAddress(thirdGjCheckInfo.getWorkAddress());
        patrolInfoVo.setAreaId(thirdGjCheckInfo.getAreaId());
        patrolInfoVo.setIndustryCode(thirdGjCheckInfo.getIndustryCode());
        patrolInfoVo.setIndustryName(thirdGjCheckInfo.getIndustryName());
        patrolInfoVo.setScaleCode(thirdGjCheckInfo.getScaleCode());
        patrolInfoVo.setEconomyCode(thirdGjCheckInfo.getEconomyCode());
        patrolInfoVo.setEconomyName(thirdGjCheckInfo.getEconomyName());
        // SynGjConverter ignores checkFile and unitManageSign when it builds this entity from a
        // CheckInfoParam, so a record filled only through that mapping supplies the entity's
        // defaults here.
        patrolInfoVo.setCheckFile(thirdGjCheckInfo.getCheckFile());
        patrolInfoVo.setUnitManageSign(thirdGjCheckInfo.getUnitManageSign());
        patrolInfoVo.setStopType(thirdGjCheckInfo.getStopType());
        return patrolInfoVo;
    }

    /**
     * Renamed properties are set first and same-named ones after; each setter targets a distinct
     * property, so the order has no effect.
     */
    public PatrolInfoVo CompanySuperviseModel2PatrolInfoVo(CompanySuperviseModel companySuperviseModel) {
        if (companySuperviseModel == null) {
            return null;
        }

        PatrolInfoVo patrolInfoVo = new PatrolInfoVo();

        patrolInfoVo.setPatrolName(companySuperviseModel.getName());
        patrolInfoVo.setAddress(companySuperviseModel.getAreaDetailName());
        patrolInfoVo.setIndustryName(companySuperviseModel.getIndustryCategoryName());
        patrolInfoVo.setEconomyName(companySuperviseModel.getRegisterTypeName());
        // scaleCode takes the raw scale value, while scaleName below is copied from the company's
        // own scaleName, so the two come from separate source fields.
        patrolInfoVo.setScaleCode(companySuperviseModel.getScale());
        patrolInfoVo.setId(companySuperviseModel.getId());
        patrolInfoVo.setCid(companySuperviseModel.getCid());
        patrolInfoVo.setWorkAddress(companySuperviseModel.getWorkAddress());
        patrolInfoVo.setAreaId(companySuperviseModel.getAreaId());
        patrolInfoVo.setIndustryCode(companySuperviseModel.getIndustryCode());
        patrolInfoVo.setScaleName(companySuperviseModel.getScaleName());
        return patrolInfoVo;
    }
}
