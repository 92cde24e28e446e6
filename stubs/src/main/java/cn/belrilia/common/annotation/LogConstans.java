// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.annotation;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 日志来源
 */
@Getter
@AllArgsConstructor
public enum LogConstans {

    FWGJ(20),
    ;

    private final Integer value;
}
