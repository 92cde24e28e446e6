/*
 * Serves hazard (reform) endpoints under /m/reform through one IReformManage. The reads come in
 * pairs: getReformList and getReformListByCid each have a "2" variant that takes the same id but
 * calls a different manage method. Because the class is @Validated, @NotNull on plain query
 * parameters is enforced and a missing id is rejected before the manage layer runs.
 * saveReformRecord is the only write: it is marked @ApiEncrypt(request = true), validated with
 * @Valid, stamped with the session user, and limited per reformId with maxCount 1 over 2 seconds.
 */
package cn.belrilia.fwgj.controller.app;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.encrypt.annotation.ApiEncrypt;
import cn.belrilia.framework.limit.annotaion.RequestLimit;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.manage.IReformManage;
import cn.belrilia.fwgj.model.param.ReformParam;
import cn.belrilia.fwgj.model.param.SaveReformRecordParam;
import cn.belrilia.fwgj.model.vo.ReformDetailVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.fwgj.model.vo.third.ReformStasticsVo;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 隐患管理
 */
@Validated
@RestController
@RequestMapping("/m/reform")
@RequiredArgsConstructor
public class ReformController extends ControllerSupport {

    /**
     * The only dependency; every endpoint delegates to it.
     */
    private final IReformManage reformManage;

    /**
     * 根据巡查id 获取风险列表
     */
    @GetMapping("/getReformList")
    public ResponseData<List<ReformVo>> getReformListByCheckId(@NotNull(message = "巡查id不能为空") Long checkId) {
        // checkId is guaranteed non-null here by the @NotNull check.
        return ResponseData.success(reformManage.getReformListByCheckId(checkId));
    }

    /**
     * 加载企业下的风险(隐患)
     */
    @GetMapping("/getReformListByCid")
    public ResponseData<List<ReformVo>> getReformListByCid(@NotNull Long cid) {
        // Lists by enterprise id rather than by check; cid is required.
        return ResponseData.success(reformManage.getReformListByCid(cid));
    }

    /**
     * 根据巡查id 获取风险列表2
     */
    @GetMapping("/getReformList2")
    public ResponseData<List<ReformVo>> getReformListByCheckId2(@NotNull(message = "巡查id不能为空") Long checkId) {
        // Takes the same checkId as getReformList but delegates to the patrol-named variant
        // getReformListByPatrolId2.
        return ResponseData.success(reformManage.getReformListByPatrolId2(checkId));
    }

    /**
     * 加载企业下的风险(隐患)2
     */
    @GetMapping("/getReformListByCid2")
    public ResponseData<List<ReformVo>> getReformListByCid2(@NotNull Long cid) {
        // Same input as getReformListByCid, delegated to the second variant.
        return ResponseData.success(reformManage.getReformListByCid2(cid));
    }

    /**
     * 获取已有检查记录
     *
     * @param checkId 巡查id
     */
    @GetMapping("/getPastReformList")
    public ResponseData<List<ReformVo>> getPastReformList(@NotNull(message = "巡查id不能为空") Long checkId) {
        // Past records are scoped by both the check id and the session's organisation, not by a
        // client-supplied organisation.
        Long orgId = ShiroUtil.getLoginOrgId();
        return ResponseData.success(reformManage.getPastReformList(checkId, orgId));
    }


    /**
     * 获取风险记录分页数据
     */
    @GetMapping("/getReformListData")
    public ResponseData<JqGridData<ReformVo>> getReformListData(ReformParam param) {

        // Replaces any orgId in the query, so the paged list is limited to the session's
        // organisation; the other filters and paging values come from the client.
        param.setOrgId(ShiroUtil.getLoginOrgId());

        return ResponseData.success(reformManage.getReformListData(param));
    }

    /**
     * 获取隐患记录详情
     *
     * @param reformId 隐患id
     */
    @GetMapping("/getReform")
    public ResponseData<ReformDetailVo> getReform(@NotNull(message = "风险id不能为空") Long reformId) {
        // Delegates to the V2 detail method; reformId is required.
        return ResponseData.success(reformManage.getReformV2(reformId));
    }


    /**
     * 提交隐患整改信息
     */
    @ApiEncrypt(request = true)
    @RequestLimit(second = 2, maxCount = 1, expression = "#param.reformId")
    @PostMapping("/saveReformRecord")
    public ResponseData<String> saveReformRecord(@RequestBody @Valid SaveReformRecordParam param) {
        // The user id and full name are set after @Valid has run on the body, so validation sees
        // the client's values for these fields and the session values replace them only
        // afterwards.
        param.setUserId(ShiroUtil.getLoginUserId());
        param.setFullName(ShiroUtil.getLoginUserNickname());
        // The response carries no data; only success or a thrown error reaches the client.
        reformManage.saveReformRecord(param);
        return ResponseData.success();
    }

    /**
     * 获取隐患记录统计
     *
     * @param cid 企业id
     */
    @Deprecated
    @GetMapping("/getReformStatistics")
    public ResponseData<ReformStasticsVo> getReformStatistics(@NotNull(message = "cid不能为空") Long cid) {
        // Still mapped despite @Deprecated; the annotation changes only compile-time warnings, not
        // routing.
        return ResponseData.success(reformManage.getReformStatisticsByCid(cid));
    }

}
