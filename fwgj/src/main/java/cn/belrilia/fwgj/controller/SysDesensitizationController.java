/*
 * Exposes two POST endpoints under /sys/dsi: one reveals a masked field value for the logged-in
 * user, and the other pages through the log of such reveal clicks. Both are scoped to the
 * ZLWQ_ORGANIZATION system-wide value. Each request is packed into a parameter object and handed
 * to the remote desensitization provider over Dubbo, and the controller keeps no state beyond that
 * reference.
 */
package cn.belrilia.fwgj.controller;

import cn.hutool.core.date.DateUtil;
import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.framework.encrypt.annotation.ApiEncrypt;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.modules.sys.enumd.UserSystemWideEnum;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordListParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordParam;
import cn.belrilia.modules.sys.model.DesensitizationShowClickRecordVo;
import cn.belrilia.modules.sys.provider.IDesensitizationFieldProviderService;

import com.github.pagehelper.PageInfo;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 敏感字段展示
 */
@Validated
@RestController
@RequestMapping("/sys/dsi")
public class SysDesensitizationController extends ControllerSupport {

    /**
     * Remote Dubbo proxy that performs both the value lookup and the reveal-log query.
     */
    @DubboReference
    private IDesensitizationFieldProviderService desensitizationFieldProviderService;

    /**
     * @Description 查看敏感信息
     */
    @ApiEncrypt(response = true)
    @PostMapping("show")
    public ResponseData<String> show(
        @NotBlank(message = "code不能为空") String code,
        @NotNull(message = "id不能为空") Long id) {
        // The param carries the field code together with who asked and from where (user id,
        // username, client IP), so the provider receives the caller's identity along with the
        // lookup.
        DesensitizationShowClickRecordParam param = new DesensitizationShowClickRecordParam();
        param.setSystemWideEnum(UserSystemWideEnum.ZLWQ_ORGANIZATION);
        param.setCode(code);
        // oid is explicitly left null, so only the system-wide enum, the code and the caller
        // identity describe the context.
        param.setOid(null);
        param.setUserId(ShiroUtil.getLoginUserId());
        param.setUsername(ShiroUtil.getLoginUsername());
        param.setIpAddress(ServletUtils.getClientIP());

        // The provider's result for the given id becomes the response body; @ApiEncrypt(response =
        // true) marks that response for encryption.
        return ResponseData.success(ResponseStateEnum.success.getName() , desensitizationFieldProviderService.executeQuery(id, param));
    }

    @PostMapping("list")
    public ResponseData<JqGridData<DesensitizationShowClickRecordVo>> list(@RequestBody @Validated DesensitizationShowClickRecordListParam param) {
        // Overwrites any client-supplied systemWide so the listing is always restricted to
        // ZLWQ_ORGANIZATION.
        param.setSystemWide(UserSystemWideEnum.ZLWQ_ORGANIZATION.getCode());
        // Widens the range to whole days: a beginTime of 14:30 becomes 00:00:00 of that day, and
        // endTime becomes the end of its day, so a single-day filter covers the full day; a null
        // bound stays open.
        if (Objects.nonNull(param.getBeginTime())) {
            param.setBeginTime(DateUtil.beginOfDay(param.getBeginTime()));
        }
        if (Objects.nonNull(param.getEndTime())) {
            param.setEndTime(DateUtil.endOfDay(param.getEndTime()));
        }
        PageInfo<DesensitizationShowClickRecordVo> pageInfo = desensitizationFieldProviderService.selectRecordLogList(param);
        // JqGridData wraps the page result together with the request param for the grid client.
        return ResponseData.success(new JqGridData<>(pageInfo, param));
    }
}
