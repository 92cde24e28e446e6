package cn.belrilia.fwgj.model.param;

import cn.belrilia.fwgj.model.param.check.AddReformParam;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AddReformListParam implements Serializable {

    private static final long serialVersionUID = -2891827908026560001L;

    /**
     * Only checkId is validated. The company, reform list and other fields may arrive null.
     */
    @NotNull
    private Long checkId;

    private Long cid;

    private List<AddReformParam> reformList;

    private Long unitManageSign;

    private Long areaId;

    private Integer year;
}
