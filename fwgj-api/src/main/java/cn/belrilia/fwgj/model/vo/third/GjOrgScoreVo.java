/*
 * Holds one area's score together with its name, level and the ids of its first-, second- and
 * third-level areas, with accessors generated by Lombok's @Data.
 */
package cn.belrilia.fwgj.model.vo.third;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织的评分辅助类
 *
 */
@Data
public class GjOrgScoreVo implements Serializable
{
    /**
     * Fixed serialization version id for this Serializable class.
     */
    private static final long serialVersionUID = 3339089048498938541L;

    /**
     * 地区名
     */
    private String areaName;
    /**
     * 地区Id
     */
    private Long areaId;
    /**
     * 层级
     */
    private Long level;
    /**
     * 1级id
     */
    private Long areaId1;
    /**
     * 2级id
     */
    private Long areaId2;
    /**
     * 3级id
     */
    private Long areaId3;
    /**
     * 得分
     */
    private Integer score;
}
