/*
 * Economy-type option whose code and name line up with what ThirdGjCheckInfo stores in economyCode
 * and economyName.
 */
package cn.belrilia.fwgj.model.vo.sys;

import java.io.Serializable;

import lombok.Data;

/**
 * 经济类型（由系统参数 SysParamModel 转换：code = paramCode，name = paramValue）
 */
@Data
public class EconomyVo implements Serializable {

    private static final long serialVersionUID = -2390290742135790197L;

    private Long id;

    private String code;

    private String name;
}
