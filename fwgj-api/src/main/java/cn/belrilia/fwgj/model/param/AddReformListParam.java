/*
 * Serializable request object carrying a list of AddReformParam entries with a check id, further
 * ids and a year.
 */
package cn.belrilia.fwgj.model.param;

import cn.belrilia.fwgj.model.param.check.AddReformParam;

import jakarta.validation.constraints.NotNull;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AddReformListParam implements Serializable {
    @Serial
    private static final long serialVersionUID = -2891827908026560001L;

    /**
     * Bean Validation rejects the object when checkId is null; every other field, the list
     * included, may be null.
     */
    @NotNull
    private Long checkId;

    private Long cid;

    private List<AddReformParam> reformList;

    private Long unitManageSign;

    private Long areaId;

    private Integer year;
}
