/*
 * Maps a row of third_gj_org, which is one organisation's filing for one service area. It holds
 * the submitted files, the area with its level and its province, city and district ids, the review
 * state and its submit and audit times, and a score. isValid is the logical-delete flag, so a
 * filing deleted through MyBatis-Plus stays in the table with that flag cleared.
 */
package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 第三方组织信息表(机构在一个区域的备案) third_gj_org
 */
@Data
@TableName("third_gj_org")
public class ThirdGjOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the filing id that GjOrgListVo.id and GjFilingAuditVo.id carry, which is separate
     * from the organisation's own orgId.
     */
    @TableId(value = "id")
    private Long id;
    //机构id third_organization.id
    private Long orgId;
    //机构名称
    private String orgName;
    //统一社会信用代码
    private String orgCreditCode;
    //提交人
    private Long userId;
    //地址
    private String address;
    //申请文件
    private String applyFile;
    //承诺书
    private String commitmentFile;
    //营业执照
    private String busLicenseFile;
    //服务区域
    private Long areaId;
    //区域级别
    private Integer level;
    //省
    private Long areaId1;
    //市
    private Long areaId2;
    //区县
    private Long areaId3;
    //服务区域名称
    private String baName;
    //状态 ThirdGjOrgStateEnums
    private Integer state;
    //提交时间
    private Date subTime;
    //审核时间
    private Date auditTime;
    //评分
    private Integer score;
    private Date createDate;
    private Date updateDate;
    private Long createBy;
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    private Integer isValid;
}
