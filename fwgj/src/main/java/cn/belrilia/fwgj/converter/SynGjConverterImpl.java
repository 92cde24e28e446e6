/*
 * Implements SynGjConverter by turning sync parameters into new ThirdGjCheckInfo and
 * ThirdGjCheckItem entities through copies of matching properties. The check-info path sets only
 * the org, company, check name, check people, check time, stop type and source fields. It copies
 * no id and, as the interface's ignore rules require, leaves out checkFile and unitManageSign. The
 * check-item path copies the twenty-two numbered check values one to one. Null input gives null.
 */
package cn.belrilia.fwgj.converter;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.syn.param.CheckInfoParam;
import cn.belrilia.fwgj.syn.param.CheckItemParam;

import org.springframework.stereotype.Component;

@Component
public class SynGjConverterImpl implements SynGjConverter {
    /**
     * No id is assigned here, so the returned entity carries no identifier from the parameter.
     */
    public ThirdGjCheckInfo CheckInfoParam2ThirdGjCheckInfo(CheckInfoParam param) {
        if (param == null) {
            return null;
        }

        ThirdGjCheckInfo thirdGjCheckInfo = new ThirdGjCheckInfo();

        thirdGjCheckInfo.setOrgId(param.getOrgId());
        thirdGjCheckInfo.setCid(param.getCid());
        thirdGjCheckInfo.setCheckName(param.getCheckName());
        thirdGjCheckInfo.setCheckPeople(param.getCheckPeople());
        thirdGjCheckInfo.setCheckTime(param.getCheckTime());
        thirdGjCheckInfo.setStopType(param.getStopType());
        // source and sourceId are copied as a pair with no check between them.
        thirdGjCheckInfo.setSource(param.getSource());
        thirdGjCheckInfo.setSourceId(param.getSourceId());
        return thirdGjCheckInfo;
    }

    /**
     * Each checkN value goes to the field with the same number, for example check7 to check7; no
     * other item fields, including any id or link to the check record, are set.
     */
    public ThirdGjCheckItem CheckItemParam2ThirdGjCheckItem(CheckItemParam checkItemParam) {
        if (checkItemParam == null) {
            return null;
        }

        ThirdGjCheckItem thirdGjCheckItem = new ThirdGjCheckItem();

        thirdGjCheckItem.setCheck1(checkItemParam.getCheck1());
        thirdGjCheckItem.setCheck2(checkItemParam.getCheck2());
        thirdGjCheckItem.setCheck3(checkItemParam.getCheck3());
        thirdGjCheckItem.setCheck4(checkItemParam.getCheck4());
        thirdGjCheckItem.setCheck5(checkItemParam.getCheck5());
        thirdGjCheckItem.setCheck6(checkItemParam.getCheck6());
        thirdGjCheckItem.setCheck7(checkItemParam.getCheck7());
        thirdGjCheckItem.setCheck8(checkItemParam.getCheck8());
        thirdGjCheckItem.setCheck9(checkItemParam.getCheck9());
        thirdGjCheckItem.setCheck10(checkItemParam.getCheck10());
        thirdGjCheckItem.setCheck11(checkItemParam.getCheck11());
        thirdGjCheckItem.setCheck12(checkItemParam.getCheck12());
        thirdGjCheckItem.setCheck13(checkItemParam.getCheck13());
        thirdGjCheckItem.setCheck14(checkItemParam.getCheck14());
        thirdGjCheckItem.setCheck15(checkItemParam.getCheck15());
        thirdGjCheckItem.setCheck16(checkItemParam.getCheck16());
        thirdGjCheckItem.setCheck17(checkItemParam.getCheck17());
        thirdGjCheckItem.setCheck18(checkItemParam.getCheck18());
        thirdGjCheckItem.setCheck19(checkItemParam.getCheck19());
        thirdGjCheckItem.setCheck20(checkItemParam.getCheck20());
        thirdGjCheckItem.setCheck21(checkItemParam.getCheck21());
        thirdGjCheckItem.setCheck22(checkItemParam.getCheck22());
        return thirdGjCheckItem;
    }
}
