/*
 * Copies check-record data field by field between request parameters, the ThirdGjCheckInfo entity
 * and CheckInfoVo, passing each getter value straight into the matching setter with no type
 * conversion, validation or defaults. Each method builds a fresh target object, so any target
 * field it does not set keeps whatever a newly constructed object holds. The three methods share
 * no state and may be called in any order. A null argument yields null rather than an exception.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.model.param.check.AddCheckInfoParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.vo.check.CheckInfoVo;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so that GjCheckInfoConverter can be injected; the class has no
 * fields, so one instance can serve concurrent callers.
 */
@Component
public class GjCheckInfoConverterImpl implements GjCheckInfoConverter {

    @Override
    public ThirdGjCheckInfo addParamToEntity(AddCheckInfoParam addParam) {
        // A null parameter returns null rather than an empty entity, so a caller that saves the
        // result must check for null first.
        if ( addParam == null ) {
            return null;
        }

        // Sixteen fields are copied: the unit description fields plus cid and stopType. The id is
        // never set, and neither are checkPeople, checkTime, checkFile, unitManageSign or
        // checkStatus, so the new entity carries none of these from the parameter.
        ThirdGjCheckInfo thirdGjCheckInfo = new ThirdGjCheckInfo();

        thirdGjCheckInfo.setCid( addParam.getCid() );
        thirdGjCheckInfo.setUnitName( addParam.getUnitName() );
        thirdGjCheckInfo.setUnitStatus( addParam.getUnitStatus() );
        thirdGjCheckInfo.setManager( addParam.getManager() );
        thirdGjCheckInfo.setTel( addParam.getTel() );
        thirdGjCheckInfo.setHseManager( addParam.getHseManager() );
        thirdGjCheckInfo.setHesTel( addParam.getHesTel() );
        thirdGjCheckInfo.setAddress( addParam.getAddress() );
        thirdGjCheckInfo.setWorkAddress( addParam.getWorkAddress() );
        thirdGjCheckInfo.setAreaId( addParam.getAreaId() );
        thirdGjCheckInfo.setIndustryCode( addParam.getIndustryCode() );
        thirdGjCheckInfo.setIndustryName( addParam.getIndustryName() );
        thirdGjCheckInfo.setScaleCode( addParam.getScaleCode() );
        thirdGjCheckInfo.setEconomyCode( addParam.getEconomyCode() );
        thirdGjCheckInfo.setEconomyName( addParam.getEconomyName() );
        thirdGjCheckInfo.setStopType( addParam.getStopType() );

        return thirdGjCheckInfo;
    }

    @Override
    public ThirdGjCheckInfo updateParamToEntity(UpdateCheckInfoParam updateParam) {
        // As on the add path, a null parameter gives a null result.
        if ( updateParam == null ) {
            return null;
        }

        // Unlike the add path, this copies id and the five check outcome fields, 22 fields in all.
        // It does not copy checkName, orgId or doneType, which are left at a new object's values.
        // A value that is null in the parameter is passed as null to the setter rather than kept
        // from any stored row, since nothing here reads one.
        ThirdGjCheckInfo thirdGjCheckInfo = new ThirdGjCheckInfo();

        thirdGjCheckInfo.setId( updateParam.getId() );
        thirdGjCheckInfo.setCid( updateParam.getCid() );
        thirdGjCheckInfo.setUnitName( updateParam.getUnitName() );
        thirdGjCheckInfo.setUnitStatus( updateParam.getUnitStatus() );
        thirdGjCheckInfo.setManager( updateParam.getManager() );
        thirdGjCheckInfo.setTel( updateParam.getTel() );
        thirdGjCheckInfo.setHseManager( updateParam.getHseManager() );
        thirdGjCheckInfo.setHesTel( updateParam.getHesTel() );
        thirdGjCheckInfo.setAddress( updateParam.getAddress() );
        thirdGjCheckInfo.setWorkAddress( updateParam.getWorkAddress() );
        thirdGjCheckInfo.setAreaId( updateParam.getAreaId() );
        thirdGjCheckInfo.setIndustryCode( updateParam.getIndustryCode() );
        thirdGjCheckInfo.setIndustryName( updateParam.getIndustryName() );
        thirdGjCheckInfo.setScaleCode( updateParam.getScaleCode() );
        thirdGjCheckInfo.setEconomyCode( updateParam.getEconomyCode() );
        thirdGjCheckInfo.setEconomyName( updateParam.getEconomyName() );
        thirdGjCheckInfo.setCheckPeople( updateParam.getCheckPeople() );
        thirdGjCheckInfo.setCheckTime( updateParam.getCheckTime() );
        thirdGjCheckInfo.setCheckFile( updateParam.getCheckFile() );
        thirdGjCheckInfo.setUnitManageSign( updateParam.getUnitManageSign() );
        thirdGjCheckInfo.setCheckStatus( updateParam.getCheckStatus() );
        thirdGjCheckInfo.setStopType( updateParam.getStopType() );

        return thirdGjCheckInfo;
    }

    @Override
    public CheckInfoVo EntityToVo(ThirdGjCheckInfo entity) {
        // A null entity gives a null view, not an empty one.
        if ( entity == null ) {
            return null;
        }

        // The view carries 25 fields, including checkName, orgId and doneType, which neither
        // parameter mapping sets; in the view they reflect only what the entity passed in already
        // holds.
        CheckInfoVo checkInfoVo = new CheckInfoVo();

        checkInfoVo.setId( entity.getId() );
        checkInfoVo.setCheckName( entity.getCheckName() );
        checkInfoVo.setOrgId( entity.getOrgId() );
        checkInfoVo.setCid( entity.getCid() );
        checkInfoVo.setUnitName( entity.getUnitName() );
        checkInfoVo.setUnitStatus( entity.getUnitStatus() );
        checkInfoVo.setManager( entity.getManager() );
        checkInfoVo.setTel( entity.getTel() );
        checkInfoVo.setHseManager( entity.getHseManager() );
        checkInfoVo.setHesTel( entity.getHesTel() );
        checkInfoVo.setAddress( entity.getAddress() );
        checkInfoVo.setWorkAddress( entity.getWorkAddress() );
        checkInfoVo.setAreaId( entity.getAreaId() );
        checkInfoVo.setIndustryCode( entity.getIndustryCode() );
        checkInfoVo.setIndustryName( entity.getIndustryName() );
        checkInfoVo.setScaleCode( entity.getScaleCode() );
        checkInfoVo.setEconomyCode( entity.getEconomyCode() );
        checkInfoVo.setEconomyName( entity.getEconomyName() );
        checkInfoVo.setCheckPeople( entity.getCheckPeople() );
        checkInfoVo.setCheckTime( entity.getCheckTime() );
        checkInfoVo.setCheckFile( entity.getCheckFile() );
        checkInfoVo.setUnitManageSign( entity.getUnitManageSign() );
        checkInfoVo.setCheckStatus( entity.getCheckStatus() );
        checkInfoVo.setDoneType( entity.getDoneType() );
        checkInfoVo.setStopType( entity.getStopType() );

        return checkInfoVo;
    }
}
