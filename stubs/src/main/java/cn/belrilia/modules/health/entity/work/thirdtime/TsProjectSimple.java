// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.entity.work.thirdtime;

import java.io.Serializable;

import lombok.Data;

/**
 * 建设项目"三同时"（简表）
 */
@Data
public class TsProjectSimple implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long cid;
    private String name;
}
