/*
 * Holds one company's row for a list view: its identity, location, contact people, risk and
 * management levels, latest reform statistics, inspection counts and check status. Lombok's @Data
 * supplies the accessors. gjStopType's hand-written getter normalises the stored code on every
 * read. The four contact fields carry the framework's desensitization and encryption annotations.
 */
package cn.belrilia.fwgj.model.vo;

import cn.belrilia.framework.encrypt.annotation.EncryptField;
import cn.belrilia.framework.encrypt.enumd.DataProcessingMethodsType;
import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok skips generating getGjStopType because one is declared below. Its generated equals,
 * hashCode and toString read through that getter, so stored codes 31 and 32 compare as equal.
 */
@Data
public class CompanyListVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 8592916736369570275L;

    private Long customerId;

    private Long id;

    private String name;

    private String unifiedSocialCc;

    private String address;

    private String lng;

    private String lat;

    /**
     * 主要负责人姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mainLeaderName;

    /**
     * 主要负责人电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String mainLeaderTel;

    /**
     * 职业卫生管理人姓名
     */
    @Desensitization(type = DesensitizationType.NAME)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String occManagerName;

    /**
     * 职业卫生管理人电话
     */
    @Desensitization(type = DesensitizationType.MOBILE_PHONE)
    @EncryptField(dataProcessingMethodsType = DataProcessingMethodsType.ACCURATE)
    private String occManagerTel;

    /**
     * 经营状态
     */
    private Integer businessState;

    /**
     * 分级分类结果
     */
    private Integer occRiskLevel;

    /**
     * 规范等级
     */
    private Integer occManageLevel;

    /**
     * 分级分期结果
     */
    private Integer hazardRiskLevel;

    /**
     * 最近整改情况
     */
    private ReformStasticsVo lastReformData;

    /**
     * 历史执法次数
     */
    private Integer checkTotalNum;

    /**
     * 1级监督状态
     */
    private Integer firstCheckStatus;

    /**
     * 二级监督状态
     */
    private Integer secondCheckStatus;

    /**
     * 最后一次监督时间
     */
    private Date lastCheckDate;

    private Integer pickupCount;

    /**
     * 是否需要检查
     */
    private Integer needCheck;

    /**
     * 高检停用类型
     */
    private Integer gjStopType;


    /**
     * 为空时返回 0，31、32、33 统一返回 3
     */
    public Integer getGjStopType() {
        // Null maps to 0, so callers never receive null from this getter even though the field
        // itself may be unset.
        if (gjStopType == null) {
            return 0;
        }

        // Collapses the three sub-codes into one: a stored 32 returns 3, while a stored 5 falls
        // through and returns 5 unchanged.
        if (gjStopType == 31 || gjStopType == 32 || gjStopType == 33) {
            return 3;
        }

        return gjStopType;
    }
}
