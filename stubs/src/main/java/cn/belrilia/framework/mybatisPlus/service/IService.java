// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.mybatisPlus.service;

/**
 * Service base: MyBatis-Plus's (com.baomidou.mybatisplus.spring.service since 3.5.9).
 */
public interface IService<T> extends com.baomidou.mybatisplus.spring.service.IService<T> {
}
