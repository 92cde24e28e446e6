/*
 * Declares MyBatis queries that read company data for admin and third-party views. Each method
 * runs the mapped statement of the same name, and each @Param name is the key that statement
 * binds, so renaming one breaks the query.
 */
package cn.belrilia.fwgj.dao;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.model.vo.admin.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgNoSignCompAreaStatisticsVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgCustomerChooseCompanyVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 企业基础信息表 Mapper 接口
 * </p>
 *
 */
public interface CompanyMapper {
    /** 根据id，获取企业名称 */
    String selectCompanyName(@Param("cid")Long cid);

    List<CompanyInfoVo> getNoSignCompaniesList(SearchNoSignCompaniesListParam queryParam);

    /**
     * type chooses how nameOrCreditCode is matched. The single-object return means more than one
     * matching row makes MyBatis throw rather than pick one.
     */
    CompanyInfoVo getCompanyByNameOrCreditCode(@Param("nameOrCreditCode") String nameOrCreditCode, @Param("type") Integer type);

    List<GjOrgNoSignCompAreaStatisticsVo> getNoSignCompaniesListStatisticsData(@Param("areaId") Long areaId, @Param("areaLevel") Integer areaLevel, @Param("loginAdminAreaLevel") Integer loginAdminAreaLevel);

    /**
     * areaList is bound as a whole collection under the key areaList. isCreditCode is a primitive,
     * so it is never null when it reaches the statement.
     */
    List<GjOrgCustomerChooseCompanyVo> getCompanyList(@Param("areaList") List<ThirdGjOrg> areaList, @Param("keyword") String keyword, @Param("isCreditCode") boolean isCreditCode);

    Byte getBelongType(@Param("cid") Long cid);
}
