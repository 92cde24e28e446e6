package cn.belrilia.fwgj.model.vo;

import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class CompanyDetailVo implements Serializable {
    private static final long serialVersionUID = -1450687965968693357L;
    /**
     * 最后一次检查id
     */
    private Long lastCheckId;

    private String lastCheckName;
    /**
     * 本次整改中数量
     */
    private Integer thisReformNum;

    private ReformStasticsVo lastReformData;

    List<CheckNumVo> checkNumData;

    private String checkPeople;

    private Date checkTime;

    private Integer checkStatus;
    /**
     * 停工状态
     */
    private Integer stopType;
    /**
     * 是否自动生成的监管通知书
     */
    private Integer isAutoCreate;

    private Integer gjStopType;

    private String lng;

    private String lat;

    /**
     * 为空时返回 0，31/32/33 统一返回 3
     */
    public Integer getGjStopType() {
        // Lombok keeps this hand-written getter, so callers see 0 instead of null; the stored
        // field itself stays null.
        if (gjStopType == null) {
            return 0;
        }
        if (gjStopType == 31 || gjStopType == 32 || gjStopType == 33) {
            return 3;
        }
        return gjStopType;
    }


    /**
     * 31/32/33 统一返回 3
     */
    public Integer getStopType() {
        // Null passes through here, unlike gjStopType. Lombok's equals and toString read these
        // getters, so 31 and 33 compare equal.
        if (stopType != null && (stopType == 31 || stopType == 32 || stopType == 33)) {
            return 3;
        }
        return stopType;
    }
}
