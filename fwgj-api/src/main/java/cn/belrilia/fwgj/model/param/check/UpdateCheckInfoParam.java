/*
 * Holds the editable details of one check record, keyed by id and enterprise cid: the inspected
 * unit's contacts and addresses, its industry and economy classification, who checked and when,
 * and the rectification or stoppage outcome coded in stopType. It is a plain Serializable data
 * carrier with no logic of its own.
 */
package cn.belrilia.fwgj.model.param.check;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class UpdateCheckInfoParam implements Serializable {

    /**
     * The explicit serialVersionUID lets serialized copies deserialize after recompiling; change
     * it only when a field change breaks compatibility.
     */
    private static final long serialVersionUID = -7068383493375846711L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 企业ID
     */
    private Long cid;

    /**
     * 被检查单位名称
     */
    private String unitName;

    /**
     * 单位状态
     */
    private Integer unitStatus;

    /**
     * 企业负责人姓名
     */
    private String manager;

    /**
     * 负责人联系电话
     */
    private String tel;

    /**
     * 安全管理人员姓名
     */
    private String hseManager;

    /**
     * 安全管理人员联系电话
     */
    private String hesTel;

    /**
     * 单位注册地址
     */
    private String address;

    /**
     * 生产经营地址
     */
    private String workAddress;

    /**
     * 所属地区id
     */
    private Long areaId;

    /**
     * 行业代码
     */
    private String industryCode;

    /**
     * 行业类别
     */
    private String industryName;

    /**
     * 企业规模
     */
    private String scaleCode;

    /**
     * 经济类型
     */
    private String economyCode;

    /**
     * 经济类型名称
     */
    private String economyName;

    /**
     * 年限
     */
    private Integer year;

    /**
     * 检查人员
     */
    private String checkPeople;

    /**
     * 检查时间
     */
    private Date checkTime;

    /**
     * 检查知名文件路径
     */
    private String checkFile;

    /**
     * 企业绑定的用户id
     */
    private Long unitManageSign;

    /**
     * 小微、危化品 ，服务包检查状态
     */
    private Integer checkStatus;

    /**
     * 整改停产类型,1:限期整改,2:停产停业整改,3:立即行政处罚,4:无
     */
    private Integer stopType;

}
