/*
 * Routes patrol-check endpoints under /m/check to a single IThirdGjManage, here named checkManage.
 * addCheck and createForClock return a new Long id; the other endpoints take ids or bodies and
 * pass them through. Only updateCheck and commitReformAndCheck add server-side values before
 * delegating: the checker's nickname and the current year. commitReformAndCheck also carries a
 * @RequestLimit keyed on the body's checkId, with maxCount 1 and second 5.
 */
package cn.belrilia.fwgj.controller.app;

import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.framework.limit.annotaion.RequestLimit;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.manage.IThirdGjManage;
import cn.belrilia.fwgj.model.param.AddCheckParam;
import cn.belrilia.fwgj.model.param.AddReformListParam;
import cn.belrilia.fwgj.model.param.CheckRecordParam;
import cn.belrilia.fwgj.model.param.UpdateCheckParam;
import cn.belrilia.fwgj.model.param.check.UpdateCheckInfoParam;
import cn.belrilia.fwgj.model.vo.CheckItemReferenceDataVo;
import cn.belrilia.fwgj.model.vo.check.CheckVo;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.third.CheckRecordVo;

import java.util.Calendar;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("/m/check")
@RequiredArgsConstructor
public class GjCheckController extends ControllerSupport {
    /**
     * The same manage interface the company controller uses; every endpoint here delegates to it.
     */
    private final IThirdGjManage checkManage;

    @GetMapping("/listCheckRecord")
    public ResponseData<List<CheckRecordVo>> listCheckRecord(CheckRecordParam param) {
        // Query parameters are bound into CheckRecordParam, and no server-side field is added
        // before delegation.
        return ResponseData.success(checkManage.listCheckRecord(param));
    }

    @GetMapping("/getCheck")
    public ResponseData<CheckVo> getCheck(Long id) {
        // The id comes from the query string and may be null if the parameter is absent.
        return ResponseData.success(checkManage.getCheck(id));
    }

    @PostMapping("/addCheck")
    public ResponseData<Long> addCheck(@RequestBody AddCheckParam param) {
        // Only customerId is read from the body; other AddCheckParam fields play no part in this
        // call.
        return ResponseData.success(checkManage.addCheck(param.getCustomerId()));
    }

    /**
     * 保存检查项
     */
    @PostMapping("/updateCheck")
    public ResponseData<Boolean> updateCheck(@RequestBody UpdateCheckParam updateCheckParam) {
        // The nested info object is optional, and this guard avoids a NullPointerException when it
        // is absent; when present, its checkPeople is overwritten with the session user's
        // nickname.
        if (updateCheckParam.getCheckInfoParam() != null) {
            updateCheckParam.getCheckInfoParam().setCheckPeople(ShiroUtil.getLoginUserNickname());
        }
        return ResponseData.success(checkManage.updateCheck(updateCheckParam));
    }

    @PostMapping("/delCheck")
    public ResponseData<?> delCheck(@RequestBody UpdateCheckInfoParam param) {
        // Whatever delCheck produces is not returned; the response is a success with no data
        // unless the call throws.
        checkManage.delCheck(param);
        return ResponseData.success();
    }

    /**
     * 获取风险项
     *
     * @param checkId 巡检id
     * @param cid     企业id
     * @return lists
     */
    @GetMapping("/getReformListByPid")
    public ResponseData<List<ReformListVo>> getReformListByPid(Long checkId, Long cid) {
        // Both ids are plain query parameters without @NotNull, so either may reach the manage
        // layer as null.
        return ResponseData.success(checkManage.getReformListByPid(checkId, cid));
    }

    /**
     * 提交检查记录并生成整改单，后台默认加上年份
     */
    @PostMapping("/commitReformAndCheck")
    @RequestLimit(maxCount = 1, second = 5, expression = "#param.checkId")
    public ResponseData<String> commitReformAndCheck(@RequestBody AddReformListParam param) {
        // The year comes from the server clock in the JVM's default time zone and replaces any
        // year in the body, so the client cannot choose it.
        param.setYear(Calendar.getInstance().get(Calendar.YEAR));
        return ResponseData.success(ResponseStateEnum.success.getName(), checkManage.commitReformAndCheck(param));
    }

    /**
     * 创建巡检
     */
    @PostMapping("/createForClock")
    public ResponseData<Long> createForClock(@RequestBody AddCheckParam param) {
        // As in addCheck, only customerId from the body is used; the new id is returned as data.
        return ResponseData.success(checkManage.createForClock(param.getCustomerId()));
    }

    /**
     * 打卡场景
     */
    @PostMapping("/commitForClock")
    public ResponseData<Boolean> commitForClock(@RequestBody UpdateCheckInfoParam param) {
        // The body goes through unchanged; unlike updateCheck, no checker name is filled in here.
        return ResponseData.success(checkManage.commitForClock(param));
    }

    /**
     * 获取检查项参考数据
     */
    @GetMapping("/getItemReferenceData")
    public ResponseData<CheckItemReferenceDataVo> getItemReferenceData(Long cid) {
        // cid is optional at binding and is passed on even when null.
        return ResponseData.success(checkManage.getItemReferenceData(cid));
    }


}
