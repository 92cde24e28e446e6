// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.datacentre.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询企业近期变更线索的参数
 */
@Data
public class CompanyProposedChangeClueLastParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cid;
    /** 线索来源 StopDataSourceEnums */
    private Integer stopDataSource;
    /** 变更类型 StopTypeEnums */
    private List<Integer> stopTypeList;
}
