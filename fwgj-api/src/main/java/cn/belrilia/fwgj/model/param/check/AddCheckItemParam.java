/*
 * A mutable, serializable data holder with no logic of its own, carrying ids, numbered integer
 * values, dates and paired file strings.
 */
package cn.belrilia.fwgj.model.param.check;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares all of them.
 */
@Data
public class AddCheckItemParam implements Serializable {
    /**
     * Keeping this value fixed lets serialized instances deserialize across recompiles; changing
     * it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -58431152214673001L;

    private Long cid;

    private Long checkId;

    /**
     * The numbered values are Integer wrappers, so null (not supplied) stays distinct from 0.
     */
    private Integer check1;

    private Integer check2;

    private Integer check3;

    private Integer check4;

    /**
     * Date is mutable, and the generated accessors pass the same reference in and out.
     */
    private Date checkDate;

    private Date evalDate;

    private Integer check5;

    private Integer check6;

    private Date healthDate;

    private Integer check7;

    private Integer check8;

    private Integer check9;

    private Integer check10;

    private Integer check11;

    private Date warnSetDate;

    private Integer check12;

    private Date declareDate;

    private Integer check13;

    private Integer check14;

    private Integer trainMainValid;

    private Integer trainManageValid;

    private Integer check15;

    private Integer check16;

    private Integer check17;

    private Integer check18;

    private Integer check19;

    private Date lastDistributeDate;

    private Integer check20;

    private Integer threeNum;

    private Integer check21;

    private Integer check22;


    /**
     * Each string here has a matching *Last field; no format is enforced.
     */
    private String hseFileThree;

    private String hseFileThreeLast;

    private String hseFileManage;

    private String hseFileManageLast;

    private String hseFileTrain;

    private String hseFileTrainLast;

    private String hseFileCheck;

    private String hseFileCheckLast;

    private String hseFileUnitHealth;

    private String hseFileUnitHealthLast;

    private String hseFileStaffHealth;

    private String hseFileStaffHealthLast;
}
