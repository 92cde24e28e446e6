// Stand-in for the API jar of one of the maker's in-house services: only the members this project calls.
package cn.belrilia.services.wanda.api.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 职业病危害项目申报
 */
@Data
public class WandaDeclare implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申报时间 */
    private Date declareTime;
}
