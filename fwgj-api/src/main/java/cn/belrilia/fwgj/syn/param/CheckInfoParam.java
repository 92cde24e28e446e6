/*
 * Holds one safety-check record as a serializable parameter object. Lombok @Data generates its
 * accessors, equals, hashCode and toString. Its Jakarta constraints apply only when a validator
 * checks the object. Every field is required except source, and sourceId is only checked for null,
 * so a blank value still passes.
 */
package cn.belrilia.fwgj.syn.param;

import cn.belrilia.modules.health.vo.outdata.checkplan.FileParam;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 安全检查详情数据
 */
@Data
public class CheckInfoParam implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
     * makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -1843519359121425650L;

    /**
     * 机构ID
     */
    @NotNull
    private Long orgId;

    /**
     * 社区ID
     */
    @NotNull
    private Long cid;

    /**
     * 检查名称
     */
    @NotEmpty
    private String checkName;

    /**
     * 检查人
     */
    @NotEmpty
    private String checkPeople;

    /**
     * 检查时间
     */
    @NotNull
    private Date checkTime;

    /**
     * 检查照片
     */
    @NotEmpty
    private List<FileParam> checkFileList;

    /**
     * 法人或单位负责人签字 文件
     */
    @NotNull
    private FileParam unitManageSign;

    /**
     * 停业类型 全部停业 - 1, 部分停业 - 2
     */
    @NotNull
    private Integer stopType;

    /**
     * 来源
     */
    private String source;

    /**
     * 来源ID
     */
    @NotNull
    private String sourceId;

}
