// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.encrypt.enumd;

/**
 * 加密处理方式
 */
public enum DataProcessingMethodsType {

    /** 精确 (deterministic, exact-match queries work) */
    ACCURATE,
}
