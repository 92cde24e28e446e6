/*
 * Holds one check record for output: its names, year, check person and time, a nested
 * rectification statistics object and integer status codes, with Lombok-built accessors except the
 * stop type getter.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CheckRecordVo implements Serializable {

    private static final long serialVersionUID = 227279401819413419L;

    private Long id;

    private String checkName;

    private Integer year;

    private String unitName;

    private String orgName;

    private ReformStasticsVo reformStasticsVo;

    private String checkPeople;

    private Date checkTime;

    private Integer checkStatus;

    private Integer doneType;

    private Integer stopType;

    private Integer warningStatus;

    private Integer supplyStatus;

    private Integer isAutoCreate;

    /**
     * Lombok skips its own getter because this one is hand-written: 31, 32 and 33 are read as 3,
     * while null or any other code, such as 5, is returned as stored; the field and setter keep
     * the raw value.
     */
    public Integer getStopType(){
        if(stopType != null) {
            if (stopType == 31 || stopType == 32 || stopType == 33) {
                // 31、32、33 统一归为 3
                return 3;
            }
        }
        return stopType;
    }
}
