// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.mybatisPlus.dao;

/**
 * Mapper base: MyBatis-Plus's.
 */
public interface BaseMapper<T> extends com.baomidou.mybatisplus.core.mapper.BaseMapper<T> {
}
