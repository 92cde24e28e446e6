/*
 * Carries supplementary detail for a company: the latest check and its reform statistics,
 * per-check counts, the checker, check time and status, stop types and coordinates. Lombok's @Data
 * generates the accessors, but the two hand-written stop-type getters replace the generated ones.
 * Those getters report the raw codes 31, 32 and 33 as 3, while the setters still store the raw
 * value.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 补充信息：整改、检查次数等情况
 */
@Data
public class CompanyDetailVo implements Serializable {
    private static final long serialVersionUID = -1450687965968693357L;

    private Long lastCheckId;

    private String lastCheckName;

    private Integer thisReformNum;

    private ReformStasticsVo  lastReformData;

    /**
     * Has no access modifier, but Lombok still generates its getter and setter.
     */
    List<CheckNumVo> checkNumData;

    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String checkPeople;

    private Date checkTime;

    private Integer checkStatus;

    private Integer stopType;

    private Integer isAutoCreate;

    private Integer gjStopType;

    private String lng;

    private String lat;

    /**
     * 31、32、33 统一返回 3，未设置时返回 0
     */
    public Integer getGjStopType(){
        // An unset value reads as 0 here, unlike getStopType, which returns null.
        if(gjStopType == null){
            return 0;
        }
        // For example, a stored 32 is returned as 3, while a stored 2 or 34 is returned unchanged.
        if(gjStopType == 31 || gjStopType == 32 || gjStopType == 33){
            return 3;
        }
        return gjStopType;
    }

    /**
     * 31、32、33 统一返回 3
     */
    public  Integer getStopType() {
        if(stopType != null && (stopType == 31 || stopType == 32 || stopType == 33 )){
            return 3;
        }
        return stopType;
    }
}
