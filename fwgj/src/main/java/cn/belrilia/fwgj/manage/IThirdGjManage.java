package cn.belrilia.fwgj.manage;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.model.param.AddReformListParam;
import cn.belrilia.fwgj.model.param.ChangeAreaOrStatesParam;
import cn.belrilia.fwgj.model.param.ChangeCompanyParam;
import cn.belrilia.fwgj.model.param.ChangeLngAngLatParam;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.CompanyChangePushParam;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.param.UpdateCheckParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.vo.CheckItemReferenceDataVo;
import cn.belrilia.fwgj.model.vo.CheckNumVo;
import cn.belrilia.fwgj.model.vo.CompanyDetailVo;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.CompanyListVo;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Operations used by the external side, grouped into checks and companies. listCompanyByOrgId
 * declares InterruptedException and ExecutionException; the implementation waits on a
 * CountDownLatch, so callers must handle interruption. The change methods return null and
 * report errors by throwing.
 */
public interface IThirdGjManage {


    // ------------------------- 检查 ---------------------------

    /**
     * 获取检查统计信息(首页检查记录接口)
     * @param cid
     * @param customerId
     * @return
     */
    List<CheckNumVo> listCheckNum(Long cid, Long customerId);

    /**
     * 检查记录
     * @param param CheckRecordParam
     * @return List<CheckRecordVo>
     */
    List<CheckRecordVo> listCheckRecord(CheckRecordParam param);

    /**
     * 获取检查详情
     * @param checkId
     * @return
     */
    CheckVo getCheck(Long checkId);

    /**
     * 新建检查
     * @param customerId
     * @return
     */
    Long addCheck(Long customerId);

    /**
     * 检查保存
     * @param param {@link UpdateCheckParam}
     * @return
     */
    Boolean updateCheck(UpdateCheckParam param);

    /**
     * 删除检查
     * @param param
     */
    void delCheck(UpdateCheckInfoParam param);

    /**
     * 获取检查项参考数据
     * @param cid
     */
    CheckItemReferenceDataVo getItemReferenceData(Long cid);

    /**
     * 巡查记录 - 获取隐患列表 + 检查记录 - 获取隐患列表
     * @param patrolId
     * @param cid 企业id
     * @return
     */
    List<ReformListVo> getReformListByPid(Long patrolId, Long cid);

    /**
     * 提交隐患、签名、重要提示(检查、打卡直接提交)
     * @param param {@link AddReformListParam}
     * @return type 0:签名成功,1:修改成功
     */
    String commitReformAndCheck(AddReformListParam param);

    /**
     * 快速打卡创建
     * @param customerId
     * @return checkId
     */
    Long createForClock(Long customerId);

    /**
     * 快速打卡提交
     * @param param {@link UpdateCheckInfoParam}
     * @return
     */
    Boolean commitForClock(UpdateCheckInfoParam param);

    // ------------------------- 企业 ---------------------------

    /**
     * 获取区域下企业信息列表(根据规则拆分分页获取数据)
     * @param param
     * @return
     */
    JqGridData<CompanyListVo> listCompanyByOrgId(CompanyListParam param) throws InterruptedException, ExecutionException;

    /**
     * 获取区域下所有企业信息
     * @param param
     * @return
     */
    List<CompanyListVo> getAllCompanyByAreaId(CompanyListParam param);

    /**
     * 获取企业信息
     * @param companyId
     * @param customerId
     * @return
     */
    CompanyDetailVo getCompanyById(Long companyId, Long customerId);

    /**
     * 获取企业变更前详情
     * @param companyId
     * @return
     */
    CompanyInfoVo getCompanyBeforeChange(Long companyId);
    /**
     * 变更企业信息
     * @param changeCompanyParam {@link ChangeCompanyParam}
     */
    String changeCompanyInfo(ChangeCompanyParam changeCompanyParam);

    /**
     * 外网变更注册地
     * @param param {@link ChangeAreaOrStatesParam}
     * @return
     */
    String changeComAreaOrStates(ChangeAreaOrStatesParam param);

    /**
     * 外网变更企业状态（停工、复工）
     * @param param {@link ChangeAreaOrStatesParam}
     * @return
     */
    String changeStatesForPause(ChangeAreaOrStatesParam param);

    /**
     * 外网变更上传企业坐标
     * @param param {@link ChangeLngAngLatParam}
     * @return
     */
    String changeLngAndLat(ChangeLngAngLatParam param);

    /**
     * 获取企业已关闭列表
     * @param param
     * @return
     */
    JqGridData<CompanyListVo> listCompanyForClose(CompanyListParam param);


    /**
     * 外网推送企业变更信息(安全中心、巡查、企业)
     * @param param
     * @return
     */
    Boolean pushCompanyChange(CompanyChangePushParam param);
}
