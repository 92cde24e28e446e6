/*
 * Slim industry search result whose code and name line up with ThirdGjCheckInfo.industryCode and
 * industryName.
 */
package cn.belrilia.fwgj.model.vo.sys;

import java.io.Serializable;

import lombok.Data;

/**
 * 行业（搜索结果，由 IndustryModel 转换）
 */
@Data
public class IndustryVo implements Serializable {

    private static final long serialVersionUID = 930943915804954297L;

    private Long id;

    private String code;

    private String name;
}
