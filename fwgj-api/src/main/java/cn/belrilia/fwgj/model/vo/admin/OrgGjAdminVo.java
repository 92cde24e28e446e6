package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;

/**
 * 参保处理办理人
 */
@Data
public class OrgGjAdminVo implements Serializable {
    /**
     * Fixed so serialized instances stay readable after fields are added or removed; changing it
     * makes older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3686348616450647575L;

    //主键ID
    private Long id;
    //姓名
    private String fullname;
    //性别
    private String sex;
    //年龄
    private Integer age;
    //职位
    private String post;
    //身份证号码
    private String idcard;
    //学历
    private String edu;
    //手机号
    private String mobile;
    //所属产权单位
    private String orgNames;
    //代理企业总数
    private Integer companyTotalNum;
    //当年代理企业数
    private Integer currentYearCompanyTotalNum;
    //当年参保风险数
    private Integer currentYearRiskNum;
    //未解决风险数
    private Integer unresolvedRiskNum;
    //账号状态
    private Integer accountStatus;
}
