/*
 * Exposes company endpoints under /m/company, each a thin wrapper that fills some server-side
 * fields on the request parameter, hands it to the one injected IThirdGjManage and wraps the
 * result in ResponseData. The organisation id, begin time and operator id come from ShiroUtil and
 * new Date(), so any value the client sends in those fields is overwritten before delegation. The
 * write endpoints return the manage layer's string as data, with the success state's name as the
 * message.
 */
package cn.belrilia.fwgj.controller.app;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.fwgj.manage.IThirdGjManage;
import cn.belrilia.fwgj.model.param.ChangeAreaOrStatesParam;
import cn.belrilia.fwgj.model.param.ChangeCompanyParam;
import cn.belrilia.fwgj.model.param.ChangeLngAngLatParam;
import cn.belrilia.fwgj.model.param.CompanyListParam;
import cn.belrilia.fwgj.model.vo.CompanyDetailVo;
import cn.belrilia.fwgj.model.vo.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.CompanyListVo;

import java.util.Date;
import java.util.concurrent.ExecutionException;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("/m/company")
@RequiredArgsConstructor
public class CompanyController extends ControllerSupport {

    private final IThirdGjManage thirdGjManage;

    @GetMapping("/listCompanyByOrgId")
    public ResponseData<JqGridData<CompanyListVo>> listCompanyByOrgId(CompanyListParam param) throws ExecutionException, InterruptedException {
        // Replaces any orgId bound from the query string, so the list is always scoped to the
        // organisation ShiroUtil reports for the current session.
        param.setOrgId(ShiroUtil.getLoginOrgId());
        // The begin time is the moment the request is handled, not a client value;
        // ExecutionException and InterruptedException from the manage call are declared and left
        // to the caller.
        param.setBeginTime(new Date());
        return ResponseData.success(thirdGjManage.listCompanyByOrgId(param));
    }

    @GetMapping("/getCompanyById")
    public ResponseData<CompanyDetailVo> getCompanyById(Long id, Long customerId) {
        // Both ids come from the query string as bound; a missing parameter arrives as null and is
        // passed on unchanged.
        return ResponseData.success(thirdGjManage.getCompanyById(id, customerId));
    }

    /**
     * 变更单位
     */
    @GetMapping("/getCompanyBeforeChange")
    public ResponseData<CompanyInfoVo> getCompanyBeforeChange(Long id) {
        return ResponseData.success(thirdGjManage.getCompanyBeforeChange(id));
    }

    @PostMapping("/changeCompanyInfo")
    public ResponseData<String> changeCompanyInfo(@RequestBody ChangeCompanyParam param) {
        // The body is passed on as bound, with no session fields added; the returned string
        // becomes the response data.
        return ResponseData.success(ResponseStateEnum.success.getName(), thirdGjManage.changeCompanyInfo(param));
    }

    @PostMapping("/changeComAreaOrStates")
    public ResponseData<String> changeComAreaOrStates(@RequestBody ChangeAreaOrStatesParam param) {
        // The user id is set after the JSON body is bound, so a userId in the client's JSON is
        // replaced by the session user's id.
        param.setUserId(ShiroUtil.getLoginUserId());
        return ResponseData.success(ResponseStateEnum.success.getName(), thirdGjManage.changeComAreaOrStates(param));
    }

    @GetMapping("/listCompanyForClose")
    public ResponseData<JqGridData<CompanyListVo>> listCompanyForClose(CompanyListParam param) {
        // Same scoping as listCompanyByOrgId: organisation from the session and begin time from
        // the server clock, overwriting any client values.
        param.setOrgId(ShiroUtil.getLoginOrgId());
        param.setBeginTime(new Date());
        return ResponseData.success(thirdGjManage.listCompanyForClose(param));
    }

    @PostMapping("/changeLngAndLat")
    public ResponseData<String> changeLngAndLat(@RequestBody ChangeLngAngLatParam param) {
        // The operator id comes from the session and replaces any operateId the client sent in the
        // body.
        param.setOperateId(ShiroUtil.getLoginUserId());
        return ResponseData.success(ResponseStateEnum.success.getName(), thirdGjManage.changeLngAndLat(param));
    }

}
