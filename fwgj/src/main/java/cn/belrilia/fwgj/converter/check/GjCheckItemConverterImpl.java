/*
 * Copies a check-item record between request parameters, the ThirdGjCheckItem entity and
 * CheckItemVo; the record is a long list of numbered checks, dates, validity and count values, and
 * paired file fields. Each method returns null for a null argument. Otherwise it builds a fresh
 * target and passes every matched getter value straight into the corresponding setter, with no
 * conversion, validation or defaults. The add and update mappings differ only in that update also
 * carries id. The view mapping carries id but drops cid and checkId. The methods share no state
 * and can be called in any order.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.model.param.check.AddCheckItemParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckItemParam;
import cn.belrilia.fwgj.model.vo.check.CheckItemVo;

import org.springframework.stereotype.Component;

/**
 * Spring component backing GjCheckItemConverter injection; it has no fields, so a single instance
 * can be shared by all callers without coordination.
 */
@Component
public class GjCheckItemConverterImpl implements GjCheckItemConverter {

    @Override
    public ThirdGjCheckItem addParamToEntity(AddCheckItemParam addParam) {
        // Null input gives null output instead of an empty entity, so a caller that saves the
        // result must guard against null.
        if ( addParam == null ) {
            return null;
        }

        // A new entity is built on every call. The id is not copied, so the returned entity
        // carries no id from the parameter and keeps whatever a fresh ThirdGjCheckItem starts
        // with.
        ThirdGjCheckItem thirdGjCheckItem = new ThirdGjCheckItem();

        // cid and checkId are copied as given; nothing here checks them against other records.
        thirdGjCheckItem.setCid( addParam.getCid() );
        thirdGjCheckItem.setCheckId( addParam.getCheckId() );
        // The 22 numbered checks are set interleaved with date, validity and count fields. Each
        // target field is set exactly once, so reordering these lines changes nothing in what is
        // copied.
        thirdGjCheckItem.setCheck1( addParam.getCheck1() );
        thirdGjCheckItem.setCheck2( addParam.getCheck2() );
        thirdGjCheckItem.setCheck3( addParam.getCheck3() );
        thirdGjCheckItem.setCheck4( addParam.getCheck4() );
        // checkDate and evalDate are copied independently; no ordering between the two dates is
        // checked here.
        thirdGjCheckItem.setCheckDate( addParam.getCheckDate() );
        thirdGjCheckItem.setEvalDate( addParam.getEvalDate() );
        thirdGjCheckItem.setCheck5( addParam.getCheck5() );
        thirdGjCheckItem.setCheck6( addParam.getCheck6() );
        thirdGjCheckItem.setHealthDate( addParam.getHealthDate() );
        thirdGjCheckItem.setCheck7( addParam.getCheck7() );
        thirdGjCheckItem.setCheck8( addParam.getCheck8() );
        thirdGjCheckItem.setCheck9( addParam.getCheck9() );
        thirdGjCheckItem.setCheck10( addParam.getCheck10() );
        thirdGjCheckItem.setCheck11( addParam.getCheck11() );
        thirdGjCheckItem.setWarnSetDate( addParam.getWarnSetDate() );
        thirdGjCheckItem.setCheck12( addParam.getCheck12() );
        thirdGjCheckItem.setDeclareDate( addParam.getDeclareDate() );
        thirdGjCheckItem.setCheck13( addParam.getCheck13() );
        thirdGjCheckItem.setCheck14( addParam.getCheck14() );
        // The two training-validity values pass through unchanged; no range or date check is
        // applied.
        thirdGjCheckItem.setTrainMainValid( addParam.getTrainMainValid() );
        thirdGjCheckItem.setTrainManageValid( addParam.getTrainManageValid() );
        thirdGjCheckItem.setCheck15( addParam.getCheck15() );
        thirdGjCheckItem.setCheck16( addParam.getCheck16() );
        thirdGjCheckItem.setCheck17( addParam.getCheck17() );
        thirdGjCheckItem.setCheck18( addParam.getCheck18() );
        thirdGjCheckItem.setCheck19( addParam.getCheck19() );
        thirdGjCheckItem.setLastDistributeDate( addParam.getLastDistributeDate() );
        thirdGjCheckItem.setCheck20( addParam.getCheck20() );
        thirdGjCheckItem.setThreeNum( addParam.getThreeNum() );
        thirdGjCheckItem.setCheck21( addParam.getCheck21() );
        thirdGjCheckItem.setCheck22( addParam.getCheck22() );
        // Six HseFile fields each have a Last partner, twelve fields in all. Each is copied as an
        // independent value, and nothing here keeps a pair consistent.
        thirdGjCheckItem.setHseFileThree( addParam.getHseFileThree() );
        thirdGjCheckItem.setHseFileThreeLast( addParam.getHseFileThreeLast() );
        thirdGjCheckItem.setHseFileManage( addParam.getHseFileManage() );
        thirdGjCheckItem.setHseFileManageLast( addParam.getHseFileManageLast() );
        thirdGjCheckItem.setHseFileTrain( addParam.getHseFileTrain() );
        thirdGjCheckItem.setHseFileTrainLast( addParam.getHseFileTrainLast() );
        thirdGjCheckItem.setHseFileCheck( addParam.getHseFileCheck() );
        thirdGjCheckItem.setHseFileCheckLast( addParam.getHseFileCheckLast() );
        thirdGjCheckItem.setHseFileUnitHealth( addParam.getHseFileUnitHealth() );
        thirdGjCheckItem.setHseFileUnitHealthLast( addParam.getHseFileUnitHealthLast() );
        thirdGjCheckItem.setHseFileStaffHealth( addParam.getHseFileStaffHealth() );
        thirdGjCheckItem.setHseFileStaffHealthLast( addParam.getHseFileStaffHealthLast() );

        return thirdGjCheckItem;
    }

    @Override
    public ThirdGjCheckItem updateParamToEntity(UpdateCheckItemParam updateParam) {
        // Same null rule as the add path: null in, null out.
        if ( updateParam == null ) {
            return null;
        }

        // Same mapping as the add path plus the id. Because a new entity is built, any field the
        // update parameter leaves null is passed as null to the setter rather than kept from a
        // stored row.
        ThirdGjCheckItem thirdGjCheckItem = new ThirdGjCheckItem();

        // Copying id is the only difference from addParamToEntity; a null id in the parameter
        // comes through as null.
        thirdGjCheckItem.setId( updateParam.getId() );
        thirdGjCheckItem.setCid( updateParam.getCid() );
        thirdGjCheckItem.setCheckId( updateParam.getCheckId() );
        thirdGjCheckItem.setCheck1( updateParam.getCheck1() );
        thirdGjCheckItem.setCheck2( updateParam.getCheck2() );
        thirdGjCheckItem.setCheck3( updateParam.getCheck3() );
        thirdGjCheckItem.setCheck4( updateParam.getCheck4() );
        thirdGjCheckItem.setCheckDate( updateParam.getCheckDate() );
        thirdGjCheckItem.setEvalDate( updateParam.getEvalDate() );
        thirdGjCheckItem.setCheck5( updateParam.getCheck5() );
        thirdGjCheckItem.setCheck6( updateParam.getCheck6() );
        thirdGjCheckItem.setHealthDate( updateParam.getHealthDate() );
        thirdGjCheckItem.setCheck7( updateParam.getCheck7() );
        thirdGjCheckItem.setCheck8( updateParam.getCheck8() );
        thirdGjCheckItem.setCheck9( updateParam.getCheck9() );
        thirdGjCheckItem.setCheck10( updateParam.getCheck10() );
        thirdGjCheckItem.setCheck11( updateParam.getCheck11() );
        thirdGjCheckItem.setWarnSetDate( updateParam.getWarnSetDate() );
        thirdGjCheckItem.setCheck12( updateParam.getCheck12() );
        thirdGjCheckItem.setDeclareDate( updateParam.getDeclareDate() );
        thirdGjCheckItem.setCheck13( updateParam.getCheck13() );
        thirdGjCheckItem.setCheck14( updateParam.getCheck14() );
        thirdGjCheckItem.setTrainMainValid( updateParam.getTrainMainValid() );
        thirdGjCheckItem.setTrainManageValid( updateParam.getTrainManageValid() );
        thirdGjCheckItem.setCheck15( updateParam.getCheck15() );
        thirdGjCheckItem.setCheck16( updateParam.getCheck16() );
        thirdGjCheckItem.setCheck17( updateParam.getCheck17() );
        thirdGjCheckItem.setCheck18( updateParam.getCheck18() );
        thirdGjCheckItem.setCheck19( updateParam.getCheck19() );
        thirdGjCheckItem.setLastDistributeDate( updateParam.getLastDistributeDate() );
        thirdGjCheckItem.setCheck20( updateParam.getCheck20() );
        thirdGjCheckItem.setThreeNum( updateParam.getThreeNum() );
        thirdGjCheckItem.setCheck21( updateParam.getCheck21() );
        thirdGjCheckItem.setCheck22( updateParam.getCheck22() );
        thirdGjCheckItem.setHseFileThree( updateParam.getHseFileThree() );
        thirdGjCheckItem.setHseFileThreeLast( updateParam.getHseFileThreeLast() );
        thirdGjCheckItem.setHseFileManage( updateParam.getHseFileManage() );
        thirdGjCheckItem.setHseFileManageLast( updateParam.getHseFileManageLast() );
        thirdGjCheckItem.setHseFileTrain( updateParam.getHseFileTrain() );
        thirdGjCheckItem.setHseFileTrainLast( updateParam.getHseFileTrainLast() );
        thirdGjCheckItem.setHseFileCheck( updateParam.getHseFileCheck() );
        thirdGjCheckItem.setHseFileCheckLast( updateParam.getHseFileCheckLast() );
        thirdGjCheckItem.setHseFileUnitHealth( updateParam.getHseFileUnitHealth() );
        thirdGjCheckItem.setHseFileUnitHealthLast( updateParam.getHseFileUnitHealthLast() );
        thirdGjCheckItem.setHseFileStaffHealth( updateParam.getHseFileStaffHealth() );
        thirdGjCheckItem.setHseFileStaffHealthLast( updateParam.getHseFileStaffHealthLast() );

        return thirdGjCheckItem;
    }

    @Override
    public CheckItemVo EntityToVo(ThirdGjCheckItem entity) {
        // A null entity returns null, not an empty view.
        if ( entity == null ) {
            return null;
        }

        // The view takes id but neither cid nor checkId, so a client given only this view sees
        // neither value.
        CheckItemVo checkItemVo = new CheckItemVo();

        // id is copied here but the add mapping drops it. A view built straight from
        // addParamToEntity's result would therefore show whatever id a new entity holds.
        checkItemVo.setId( entity.getId() );
        checkItemVo.setCheck1( entity.getCheck1() );
        checkItemVo.setCheck2( entity.getCheck2() );
        checkItemVo.setCheck3( entity.getCheck3() );
        checkItemVo.setCheck4( entity.getCheck4() );
        checkItemVo.setCheckDate( entity.getCheckDate() );
        checkItemVo.setEvalDate( entity.getEvalDate() );
        checkItemVo.setCheck5( entity.getCheck5() );
        checkItemVo.setCheck6( entity.getCheck6() );
        checkItemVo.setHealthDate( entity.getHealthDate() );
        checkItemVo.setCheck7( entity.getCheck7() );
        checkItemVo.setCheck8( entity.getCheck8() );
        checkItemVo.setCheck9( entity.getCheck9() );
        checkItemVo.setCheck10( entity.getCheck10() );
        checkItemVo.setCheck11( entity.getCheck11() );
        checkItemVo.setWarnSetDate( entity.getWarnSetDate() );
        checkItemVo.setCheck12( entity.getCheck12() );
        checkItemVo.setDeclareDate( entity.getDeclareDate() );
        checkItemVo.setCheck13( entity.getCheck13() );
        checkItemVo.setCheck14( entity.getCheck14() );
        checkItemVo.setTrainMainValid( entity.getTrainMainValid() );
        checkItemVo.setTrainManageValid( entity.getTrainManageValid() );
        checkItemVo.setCheck15( entity.getCheck15() );
        checkItemVo.setCheck16( entity.getCheck16() );
        checkItemVo.setCheck17( entity.getCheck17() );
        checkItemVo.setCheck18( entity.getCheck18() );
        checkItemVo.setCheck19( entity.getCheck19() );
        checkItemVo.setLastDistributeDate( entity.getLastDistributeDate() );
        checkItemVo.setCheck20( entity.getCheck20() );
        checkItemVo.setThreeNum( entity.getThreeNum() );
        checkItemVo.setCheck21( entity.getCheck21() );
        checkItemVo.setCheck22( entity.getCheck22() );
        // All twelve HseFile fields reach the view, so it exposes every file pair the entity
        // stores.
        checkItemVo.setHseFileThree( entity.getHseFileThree() );
        checkItemVo.setHseFileThreeLast( entity.getHseFileThreeLast() );
        checkItemVo.setHseFileManage( entity.getHseFileManage() );
        checkItemVo.setHseFileManageLast( entity.getHseFileManageLast() );
        checkItemVo.setHseFileTrain( entity.getHseFileTrain() );
        checkItemVo.setHseFileTrainLast( entity.getHseFileTrainLast() );
        checkItemVo.setHseFileCheck( entity.getHseFileCheck() );
        checkItemVo.setHseFileCheckLast( entity.getHseFileCheckLast() );
        checkItemVo.setHseFileUnitHealth( entity.getHseFileUnitHealth() );
        checkItemVo.setHseFileUnitHealthLast( entity.getHseFileUnitHealthLast() );
        checkItemVo.setHseFileStaffHealth( entity.getHseFileStaffHealth() );
        checkItemVo.setHseFileStaffHealthLast( entity.getHseFileStaffHealthLast() );

        return checkItemVo;
    }
}
