/*
 * Serves read-only lookup lists under /api for areas, industries, company sizes and economy types.
 * Four of the five endpoints delegate to CommonManage, while the size list comes straight from
 * CompanySizeEnum.
 */
package cn.belrilia.fwgj.controller.api;

import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.limit.annotaion.RequestLimit;
import cn.belrilia.fwgj.manage.CommonManage;
import cn.belrilia.fwgj.model.vo.sys.AreaVo;
import cn.belrilia.fwgj.model.vo.sys.EconomyVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryDetailVo;
import cn.belrilia.fwgj.model.vo.sys.IndustryVo;
import cn.belrilia.modules.health.enums.company.CompanySizeEnum;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@AllArgsConstructor
public class CommonController {

    private final CommonManage commonManage;

    @GetMapping("/area/getAreaList")
    public ResponseData<List<AreaVo>> getAreaList(@RequestParam(defaultValue = "0") Long pid) {
        return ResponseData.success(commonManage.getAreaList(pid));
    }

    @GetMapping("/industry/getIndustryList")
    public ResponseData<List<IndustryDetailVo>> getIndustryList(@RequestParam(defaultValue = "2478") Long pid) {
        return ResponseData.success(commonManage.getIndustryList(pid));
    }

    /**
     * The limit is keyed by the SpEL expression #keyword, so searches with the same keyword share
     * one counter, configured as maxCount 1 per 2 seconds.
     */
    @RequestLimit(maxCount = 1, second = 2, expression = "#keyword")
    @GetMapping("/industry/search")
    public ResponseData<List<IndustryVo>> search(String keyword) {
        return ResponseData.success(commonManage.searchIndustryList4(keyword));
    }

    @GetMapping("/scale/getScaleList")
    public ResponseData<CompanySizeEnum[]> getScaleList() {
        // values() returns a new array holding every constant in declaration order, serialized as
        // the result.
        return ResponseData.success(CompanySizeEnum.values());
    }

    @GetMapping("/economy/getEconomyList")
    public ResponseData<List<EconomyVo>> getEconomyList() {
        return ResponseData.success(commonManage.getEconomyList());
    }
}
