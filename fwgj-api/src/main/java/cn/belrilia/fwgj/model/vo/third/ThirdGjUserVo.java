/*
 * Value object for a user record whose account, name, mobile and ID-card fields carry annotations
 * that mark them for masking and for encryption with the ACCURATE processing method. Lombok's
 * @Data generates accessors for the stored fields, but age and subTimeStr have hand-written
 * getters that derive their values from birthday and subTime on each call instead of returning the
 * stored fields.
 */
package cn.belrilia.fwgj.model.vo.third;

import cn.hutool.core.date.DateUtil;
import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 管家端用户表
 * </p>
 */
@Data
public class ThirdGjUserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 账号
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String username;

    /**
     * 员工姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String fullname;

    /**
     * 手机号
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mobile;

    /**
     * 身份证号
     */
    @Desensitization(type = DesensitizationType.ID_CARD)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String idcard;

    /**
     * 性别
     */
    private String sex;

    /**
     * 出生日期
     */
    private Date birthday;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 工作年限
     */
    private Integer workYear;

    /**
     * 职位
     */
    private String post;

    /**
     * 学历
     */
    private String edu;

    /**
     * 人脸库id
     */
    private Long faceId;

    /**
     * zlb用户id
     */
    private String zlbUserId;

    private Long gjUserLogId;

    /**
     * 认证提交时间
     */
    private Date subTime;

    /**
     * 认证提交时间
     */
    private String subTimeStr;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 认证审核不通过原因
     */
    private String reason;

    /**
     * 禁用日期
     */
    private Date forbiddenDate;

    /**
     * 禁用原因
     */
    private String forbiddenReason;

    /**
     * 管家统计数
     */
    private GjUserStatisticsVo gjUserStatisticsVo;

    /**
     * The stored age field is bypassed: the result is computed from birthday at call time. A null
     * birthday yields 0, which a caller can't tell apart from a birthday less than a year ago.
     */
    public Integer getAge() {
        if (birthday != null) {
            return DateUtil.ageOfNow(birthday);
        }
        return 0;
    }

    /**
     * The stored subTimeStr is bypassed and the result is re-formatted from subTime on every call,
     * using a 24-hour pattern such as 2024-03-05 14:07:09. A null subTime gives an empty string
     * rather than null.
     */
    public String getSubTimeStr() {
        if (subTime != null) {
            return DateUtil.format(subTime, "yyyy-MM-dd HH:mm:ss");
        }
        return "";
    }
}
