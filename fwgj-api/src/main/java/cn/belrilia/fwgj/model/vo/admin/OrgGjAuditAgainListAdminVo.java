/*
 * Carries one row of the handler re-review list: the handler's identity, contact and education
 * details, the linked re-review log ID, the submit time, the review and disabling reasons, and
 * agency and risk counts. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 办理人信息复审列表
 */
@Data
public class OrgGjAuditAgainListAdminVo implements Serializable {
    /**
     * The explicit version ID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -3686348616450647575L;

    //主键ID
    private Long id;
    //办理人信息复审日志ID
    private Long thirdGjUserLogId;
    //姓名
    private String fullname;
    //性别
    private String sex;
    //年龄
    private Integer age;
    //职位
    private String post;
    //学历
    private String edu;
    //提交时间
    private Date sumbitTime;
    //身份证号码
    private String idcard;
    //手机号
    private String mobile;
    //审核理由
    private String reason;
    //禁用原因
    private String forbiddenReason;
    //代理企业总数
    private Integer companyTotalNum;
    //当年代理企业数
    private Integer currentYearCompanyTotalNum;
    //当年参保风险数
    private Integer currentYearRiskNum;
}
