/*
 * Serializable data holder, with Lombok-generated accessors, for a state code, a lot id and a list
 * of error messages.
 */
package cn.belrilia.fwgj.model.vo.admin;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GjOrgCustomerLotDetailImportResultVo implements Serializable {

    private static final long serialVersionUID = -3686348616450647575L;

    /**
     * Starts at 0 unless a caller sets it.
     */
    private Integer state = 0;

    private Long lotId;

    private List<String> errMsgList;
}
