/*
 * Declares the MyBatis operations behind check records and the companies (cid) and customers they
 * belong to. Counts and lists bind plain ids by name, while admin, check-list and warning queries
 * take filter objects. Write methods update a company's details, area, coordinates and supervision
 * stop type, and the record methods store change entries next to them. The coordinate update and
 * its change record take the same ChangeLngAngLatParam. The void writes report no affected-row
 * count to callers.
 */
package cn.belrilia.fwgj.dao.thirdGj;

import cn.belrilia.framework.mybatisPlus.dao.BaseMapper;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckInfo;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;
import cn.belrilia.fwgj.model.param.ChangeCompanyParam;
import cn.belrilia.fwgj.model.param.ChangeLngAngLatParam;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.param.admin.GjServiceYearListParam;
import cn.belrilia.fwgj.model.param.admin.OneUnitServiceRecordListParam;
import cn.belrilia.fwgj.model.param.admin.OrgGjServiceListParam;
import cn.belrilia.fwgj.model.param.third.GjCheckQueryParam;
import cn.belrilia.fwgj.model.param.third.GjOrgWarningCheckParam;
import cn.belrilia.fwgj.model.vo.CheckNumVo;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.CompanyListVo;
import cn.belrilia.fwgj.model.vo.admin.OneUnitServiceRecordListAdminVo;
import cn.belrilia.fwgj.model.vo.admin.OrgGjServiceListAdminVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;
import cn.belrilia.fwgj.model.vo.third.GjCheckListVo;
import cn.belrilia.fwgj.model.vo.third.GjOrgWarningCheckVo;
import cn.belrilia.fwgj.model.vo.third.GjUserStatisticsVo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管家检查信息表: 记录当前时间，该项目，需要检查的所有拟检查企业  Mapper 接口
 * </p>
 *
 */
public interface ThirdGjCheckInfoMapper extends BaseMapper<ThirdGjCheckInfo> {

    /**
     * Binds cid and customerId by name and returns rows of counts, unlike countCheckNumByCid,
     * which takes the same id pair but yields one number.
     */
    List<CheckNumVo> selectBatchCheckNum(@Param("cid") Long cid, @Param("customerId") Long customerId);

    /**
     * Because the object is annotated as "param", the statement must address its fields as
     * param.field. This differs from the unannotated methods below.
     */
    List<CheckRecordVo> selectBatchCheckRecord(@Param("param") CheckRecordParam checkRecordParam);

    List<CompanyListVo> selectBatchCompanyByArea(@Param("param") CompanyListParam param);

    /**
     * This takes the same argument under the same "param" name as selectBatchCompanyByArea, so
     * both statements read identical filters. Keep the two signatures in step so the count
     * describes the same rows as the list.
     */
    Long selectBatchCompanyByArea_COUNT(@Param("param") CompanyListParam param);

    /**
     * Returns bare company ids, not full rows, for one user, area and year, each bound by name.
     */
    List<Long> selectBatchCompanyIdWithCheck(@Param("userId") Long userId,
                                             @Param("areaId") Long areaId,
                                             @Param("year") Integer year);


    /**
     * Has a single-row result type, so if the statement matches more than one row MyBatis throws
     * instead of picking one.
     */
    CompanyInfoVo selectCompanyInfo(@Param("id") Long id);

    /**
     * Takes the same before and after area pair as countByAreaId; only the statement behind each
     * method differs.
     */
    Integer countByCityId(@Param("beforeAreaId") Long beforeAreaId, @Param("afterAreaId") Long afterAreaId);

    Integer countByAreaId(@Param("beforeAreaId") Long beforeAreaId, @Param("afterAreaId") Long afterAreaId);

    void updateCompanyInfo(@Param("param") ChangeCompanyParam param);

    /**
     * Uses a boxed Integer result, so when no row matches the caller gets null rather than 0;
     * source narrows the lookup alongside cid.
     */
    Integer getCompanyStopTypeByCid(@Param("cid") Long cid, @Param("source") Integer source);

    /**
     * The caller supplies the record id itself. The before and after values of area and business
     * state are stored side by side.
     */
    void addCompanyChangeRecord(@Param("id") Long id, @Param("resource") Integer resource, @Param("businessId") Long businessId, @Param("cid") Long cid,
                                @Param("type") Integer type, @Param("beforeAreaId") Long beforeAreaId,
                                @Param("afterAreaId") Long afterAreaId, @Param("beforeBusinessState") Integer beforeBusinessState, @Param("afterBusinessState") Integer afterBusinessState);

    /**
     * Also returns a boxed value, so a check id and cid with no matching row give null.
     */
    Long selectCompanyProposedByCheckId(@Param("checkId") Long checkId, @Param("cid") Long cid);

    /**
     * Receives the same ChangeLngAngLatParam as updateCompanyLngAndLat plus a resource code, so
     * the logged entry and the applied update read identical coordinate fields.
     */
    void addLngChangeRecord(@Param("param") ChangeLngAngLatParam changeLngAngLatParam, @Param("resource") Integer resource);

    void updateCompanyLngAndLat(@Param("param") ChangeLngAngLatParam changeLngAngLatParam);

    void updateCompanySupervise(@Param("cid") Long cid, @Param("stopType") Integer stopType);

    Integer countCheckNumByCid(@Param("cid") Long cid, @Param("customerId") Long customerId);

    /**
     * contractYear and cycle are boxed, so null values pass through unchanged to the statement.
     */
    Integer countCheckNumByCustomer(@Param("customerId") Long customerId, @Param("contractYear") Integer contractYear, @Param("cycle") Integer cycle);

    /**
     * Takes no parameters, so the statement alone decides which check records are selected.
     */
    List<ThirdGjCheckInfo> searchNeedChangeCheckInfoStatus();

    /**
     * Passes the filter object unannotated, so the statement reads its properties by their own
     * names rather than as param.field like the warning lists.
     */
    List<OrgGjServiceListAdminVo> getGjServiceListForAdmin(OrgGjServiceListParam param);

    @MapKey("areaId")
    Map getUnCheckCompanyNumByAreaPid(@Param("areaId") Long areaId, @Param("areaLevel") Integer areaLevel);

    List<GjCheckListVo> getGjCheckListData(GjCheckQueryParam queryParam);

    // 获取检查信息的 拟待做数、已检查数、已上报数
    List<GjUserStatisticsVo> getCheckStatistics(@Param("gjUserIdList") List<Long> gjUserIdList, @Param("orgId") Long orgId);

    List<Integer> getGjServiceYearListForAdmin(GjServiceYearListParam gjServiceYearListParam);

    List<OneUnitServiceRecordListAdminVo> getServiceRecordList(OneUnitServiceRecordListParam param);

    /**
     * Yields years as Long, whereas getGjServiceYearListForAdmin returns them as Integer; the lone
     * cid is passed unannotated.
     */
    List<Long> getCheckInfoYears(Long cid);

    /**
     * Shares its parameter and result types with the three ForSup lists. All four bind the filter
     * as param, so a field added to GjOrgWarningCheckParam is reachable in each statement as
     * param.field.
     */
    List<GjOrgWarningCheckVo> listGjOrgWarningCheckForOrg(@Param("param") GjOrgWarningCheckParam param);

    List<GjOrgWarningCheckVo> listWarningCheckForSup(@Param("param") GjOrgWarningCheckParam param);

    List<GjOrgWarningCheckVo> listSupplyCompletedForSup(@Param("param") GjOrgWarningCheckParam param);

    List<GjOrgWarningCheckVo> listUnauditedSupplyForSup(@Param("param") GjOrgWarningCheckParam param);

    // 获取需要生成检查任务的客户信息
    List<ThirdGjOrgCustomer> listCustomerForGenCheckInfoTask(@Param("cid") Long cid, @Param("date") Date date);

    // 生成检查后，更新相应客户信息
    void updateCustomerForTask(@Param("list") List<Long> customerIds);
}
