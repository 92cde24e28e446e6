package cn.belrilia.fwgj.entity.thirdGj;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 管家检查信息表 third_gj_check_info
 */
@Data
@TableName("third_gj_check_info")
public class ThirdGjCheckInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id")
    private Long id;
    //检查名称
    private String checkName;
    //机构id
    private Long orgId;
    //签约记录id third_gj_org_customer.id
    private Long customerId;
    //管家用户id
    private Long gjUserId;
    //企业id
    private Long cid;
    //企业名称
    private String unitName;
    //企业状态
    private Integer unitStatus;
    //负责人
    private String manager;
    //负责人电话
    private String tel;
    //职业卫生管理人员
    private String hseManager;
    //职业卫生管理人员电话
    private String hesTel;
    //注册地址
    private String address;
    //作业地址
    private String workAddress;
    //所属区域
    private Long areaId;
    //省
    private Long areaId1;
    //市
    private Long areaId2;
    //区县
    private Long areaId3;
    //街道
    private Long areaId4;
    //行业
    private String industryCode;
    private String industryName;
    //规模
    private String scaleCode;
    //经济类型
    private String economyCode;
    private String economyName;
    //检查人
    private String checkPeople;
    //检查时间
    private Date checkTime;
    //检查附件(文件id,逗号分隔)
    private String checkFile;
    //单位负责人签字(文件id)
    private Long unitManageSign;
    //检查状态 CheckStatusEnums
    private Integer checkStatus;
    //完成方式 2监管认定完成
    private Integer doneType;
    //停产类型
    private Integer stopType;
    //是否系统自动创建 GjCustomerAutoCreateEnum
    private Integer isAutoCreate;
    //创建时的合同年度
    private Integer createContractYear;
    //创建时的服务周期
    private Integer createCycle;
    //创建时的签约时间
    private Date createSignTime;
    //当前合同年度
    private Integer curContractYear;
    //当前服务周期
    private Integer curCycle;
    //预警状态 GjCheckInfoWarningStatusEnum
    private Integer warningStatus;
    //补录状态 GjCheckInfoSupplyStatusEnum
    private Integer supplyStatus;
    //补录审核状态 GjCheckInfoSupplyAuditStateEnum
    private Integer supplyAuditState;
    //同步来源
    private String source;
    private String sourceId;
    private Date createDate;
    private Date updateDate;
    private Long createBy;
    private Long updateBy;
    //是否有效0无效1有效
    @TableLogic
    private Integer isValid;
}
