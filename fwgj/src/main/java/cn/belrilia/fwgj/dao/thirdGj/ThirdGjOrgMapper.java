package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrg;
import cn.belrilia.fwgj.model.param.admin.GjFilingAuditListParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgInfoManageListParam;
import cn.belrilia.fwgj.model.param.admin.OneOrgStatisticsParam;
import cn.belrilia.fwgj.model.param.company.GjOrjSearchParam;
import cn.belrilia.fwgj.model.param.third.GjOrgParamParam;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditStatisticsVo;
import cn.belrilia.fwgj.model.vo.admin.GjFilingAuditVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgFilingDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoChooseVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgInfoVo;
import cn.belrilia.fwgj.model.vo.admin.OneOrgStatisticsVo;
import cn.belrilia.fwgj.model.vo.company.CompanyGjOrjListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgScoreVo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 第三方组织信息表 Mapper 接口
 * </p>
 *
 */
public interface ThirdGjOrgMapper extends BaseMapper<ThirdGjOrg> {

    /**
     * 获取第三方公管法台列表
     *
     * @param param param
     * @return List<GjOrgListVo>
     */
    List<GjOrgListVo> getGjOrgListData(GjOrgParamParam param);

    /**
     * 获取公管法台归档审核统计列表
     *
     * @param param param
     * @return List<GjFilingAuditStatisticsVo>
     */
    List<GjFilingAuditStatisticsVo> getFwgjFilingAuditStatisticsList(GjFilingAuditListParam param);

    /**
     * 获取公管法台归档审核列表
     *
     * @param param param
     * @return List<GjFilingAuditVo>
     */
    List<GjFilingAuditVo> getFwgjFilingAuditList(GjFilingAuditListParam param);

    /**
     * 获取公管法台信息管理列表
     *
     * @param param param
     * @return List<GjOrgInfoVo>
     */
    List<GjOrgInfoVo> getFwgjInfoList(GjOrgInfoManageListParam param);

    /**
     * 获取公共法台综合评分
     *
     * @param orgId orgId
     * @return List<GjOrgScoreVo>
     */
    List<GjOrgScoreVo> getScoreListByOrgId(@Param("orgId") Long orgId);

    /**
     * 获取机构选择列表
     *
     * @param orgId     orgId
     * @param areaId    areaId
     * @param areaLevel areaLevel
     * @param keyword   keyword
     * @return List<GjOrgInfoChooseVo>
     */
    List<GjOrgInfoChooseVo> getGjOrgInfoChooseVoList(@Param("orgId") Long orgId,
                                                     @Param("areaId") Long areaId,
                                                     @Param("areaLevel") Integer areaLevel,
                                                     @Param("keyword") String keyword);

    /**
     * 获取公共法台对应账号归档包的详情
     *
     * @param gjOrgId
     * @return
     */
    GjOrgFilingDetailVo getGjOrgFilingDetailVo(@Param("gjOrgId") Long gjOrgId);

    /**
     * 获取公共法台服务指数和保障指数
     *
     * @param param
     * @return
     */
    OneOrgStatisticsVo getMaterialInformation(OneOrgStatisticsParam param);

    /**
     * 根据单位区划获取公共法台列表
     *
     * @param orjSearchParam param
     * @return List<CompanyGjOrjListVo>
     */
    List<CompanyGjOrjListVo> listOrjByCompanyAreaId(@Param("param") GjOrjSearchParam orjSearchParam);

    /**
     * 根据单位隶属关系查询关联的公共法台
     *
     * @param orjSearchParam param
     * @return List<CompanyGjOrjListVo>
     */
    List<CompanyGjOrjListVo> listOrjByCompanyBelongType(@Param("param") GjOrjSearchParam orjSearchParam);

    /**
     * 根据指定区域统计功能法台的签约单位数量
     *
     * @param areaId    areaId
     * @param areaLevel areaLevel
     * @param orgId     orgId
     * @return Integer
     */
    Integer getGjOrgServiceAreaUnitNum(
            @Param("areaId") Long areaId,
            @Param("areaLevel") Integer areaLevel,
            @Param("orgId") Long orgId);

    /**
     * 获取公告法台的档案包更新时间
     *
     * @param areaId    areaId
     * @param areaLevel areaLevel
     * @return Date
     */
    Date getGjFilingUpdateTime(@Param("areaId") Long areaId,
                               @Param("areaLevel") Integer areaLevel);

    /**
     * 获取公共法台列表（档案包超过六个月未更新或从未更新）
     *
     * @param areaId areaId
     * @param areaLevel areaLevel
     * @return List<ThirdGjOrg>
     */
    List<ThirdGjOrg> getOverSixMonthsGjOrgList(@Param("areaId") Long areaId,
                                               @Param("areaLevel") Integer areaLevel);
}
