// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.mybatisPlus.service.impl;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;

/**
 * Service implementation base: MyBatis-Plus's (com.baomidou.mybatisplus.spring.service.impl since 3.5.9).
 */
public class ServiceImpl<M extends BaseMapper<T>, T>
        extends com.baomidou.mybatisplus.spring.service.impl.ServiceImpl<M, T> {
}
