// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.config;

/**
 * 全局常量
 */
public class Global {

    /** 有效标记 (is_valid) */
    public static final Boolean TRUE = Boolean.TRUE;

    private Global() {
    }
}
