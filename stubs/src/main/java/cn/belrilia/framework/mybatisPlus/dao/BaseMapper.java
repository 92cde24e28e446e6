// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.mybatisPlus.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import org.apache.ibatis.exceptions.TooManyResultsException;

import java.util.List;

/**
 * Mapper base: MyBatis-Plus's. selectOne reads the plain list: MyBatis-Plus's own asks for a RowBounds of two rows,
 * which PageHelper turns into a second LIMIT behind the callers' {@code last("limit 1")}.
 */
public interface BaseMapper<T> extends com.baomidou.mybatisplus.core.mapper.BaseMapper<T> {

    @Override
    default T selectOne(Wrapper<T> queryWrapper, boolean throwEx) {
        List<T> list = selectList(queryWrapper);
        if (list.size() > 1 && throwEx) {
            throw new TooManyResultsException("Expected one result (or null) to be returned by selectOne(), but found: " + list.size());
        }
        return list.isEmpty() ? null : list.get(0);
    }
}
