/*
 * Drives the add-company-list provider through a Dubbo consumer against rows that JurisdictionRows
 * writes before each test, then checks both the provider's replies and the tables it writes. The
 * flow under test runs in this order: list the city's unsigned companies and per-area counts,
 * build a draft lot from that list, then either view, trim and delete the lot, or save it, which
 * signs its companies to filing A and marks the lot done. draft picks every company from the
 * provider's own unsigned list, so a lot can only be built while its companies are still unsigned.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLot;
import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomerLotDetail;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompListPageParam;
import cn.belrilia.fwgj.model.param.admin.GjOrgAddCompParam;
import cn.belrilia.fwgj.model.param.admin.SearchNoSignCompaniesListParam;
import cn.belrilia.fwgj.model.vo.admin.CompanyInfoVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgAddCompDetailVo;
import cn.belrilia.fwgj.model.vo.admin.GjOrgNoSignCompAreaStatisticsVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjOrgAddCompanyList.IThirdGjOrgAddCompanyListServiceProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * A city supervisor signing 市属 companies to an organisation's city filing in batches (lots), over Dubbo:
 * company X in district 1, company Y in district 2; organisations A and B filed for the city.
 */
class AddCompanyListProviderTest extends FwgjTestBase {

    private IThirdGjOrgAddCompanyListServiceProvider provider;
    private JurisdictionRows rows;
    private JurisdictionRows.Areas areas;
    /**
     * orgA is organisation A and gjOrgA its city filing; gjOrgB is the city filing of a second
     * organisation; x and y are company ids in district 1 and district 2.
     */
    private long orgA, gjOrgA, gjOrgB, x, y;

    /**
     * Rebuilds the consumer and the rows before each test; organisation names get a newId suffix
     * so they differ from one run to the next.
     */
    @BeforeEach
    void rows() {
        provider = dubboConsumer(IThirdGjOrgAddCompanyListServiceProvider.class);
        rows = new JurisdictionRows(jdbcTemplate);
        areas = rows.areas();
        orgA = rows.organisation("机构甲" + newId());
        gjOrgA = rows.filing(orgA, areas, areas.city(), 2);
        gjOrgB = rows.filing(rows.organisation("机构乙" + newId()), areas, areas.city(), 2);
        x = rows.company("企业甲", areas, areas.district1(), 2);
        y = rows.company("企业乙", areas, areas.district2(), 2);
    }

    @Test
    void unsignedCompaniesOfTheCityAndTheirAreaStatistics() {
        // Signing y to filing B leaves only x unsigned, which the counts show as 1 for the city, 1
        // for district 1 and 0 for district 2.
        rows.customer(gjOrgB, y, 2, 1);
        List<GjOrgNoSignCompAreaStatisticsVo> stats = provider.getGjOrgNoSignCompAreaStatisticsVo(areas.city(), 2, 2);
        // The city comes first at level 2, then its districts at level 3, in that order.
        assertThat(stats).extracting(GjOrgNoSignCompAreaStatisticsVo::getAreaId, GjOrgNoSignCompAreaStatisticsVo::getAreaLevel,
                        GjOrgNoSignCompAreaStatisticsVo::getNoSignNum)
                .containsExactly(tuple(areas.city(), 2, 1), tuple(areas.district1(), 3, 1), tuple(areas.district2(), 3, 0));

        // With no lot id the list offers every unsigned company of the city; the single record is
        // x, in district 1.
        JqGridData<CompanyInfoVo> page = provider.getNoSignCompaniesList(cityParam(null));
        assertThat(page.getRecords()).isEqualTo(1);
        assertThat(page.getRows()).extracting(CompanyInfoVo::getCid, CompanyInfoVo::getUnitName, CompanyInfoVo::getAreaId3, CompanyInfoVo::getBelongType)
                .containsExactly(tuple(x, rows.companyName(x), areas.district1(), 2));
    }

    @Test
    void aDraftLotListsItsCompaniesUntilRemoved() {
        // x is passed twice, yet the lot counts 2 companies and its details hold x and y once
        // each, so the repeated company is dropped when the draft is saved.
        Long lotId = provider.saveDraft(draft(x, y, x));
        GjOrgAddCompListPageParam listParam = new GjOrgAddCompListPageParam();
        listParam.setAreaId(areas.city());
        listParam.setAreaLevel(2);
        // A draft lot reads state 0; after saveList the next test reads state 1.
        assertThat(provider.getGjOrgAddCompListPageData(listParam).getRows())
                .extracting(ThirdGjOrgCustomerLot::getId, ThirdGjOrgCustomerLot::getOrgId, ThirdGjOrgCustomerLot::getAddCompNum, ThirdGjOrgCustomerLot::getState)
                .containsExactly(tuple(lotId, orgA, 2, 0));
        GjOrgAddCompDetailVo detail = provider.getGjOrgAddCompDetailVo(lotId);
        assertThat(detail.getOrgName()).startsWith("机构甲");
        assertThat(detail.getCustomerLotDetails()).extracting(ThirdGjOrgCustomerLotDetail::getCid).containsExactlyInAnyOrder(x, y);
        // the companies of the lot are no longer offered for it
        assertThat(provider.getNoSignCompaniesList(cityParam(lotId)).getRecords()).isZero();

        // The selected list is read to find the detail row id of y, because removeComById takes a
        // detail id rather than a company id.
        JqGridData<ThirdGjOrgCustomerLotDetail> selected = provider.getSelectedLotDetailList(cityParam(lotId));
        long detailOfY = selected.getRows().stream().filter(d -> d.getCid() == y).findFirst().orElseThrow().getId();
        assertThat(provider.removeComById(detailOfY)).isTrue();
        assertThat(provider.getSelectedLotDetailList(cityParam(lotId)).getRows()).extracting(ThirdGjOrgCustomerLotDetail::getCid).containsExactly(x);

        // del takes the lot id and the operator's user id, 7 as in the draft; afterwards the lot
        // is gone both from the single read and from the city list.
        assertThat(provider.del(lotId, 7L)).isTrue();
        assertThat(provider.getGjOrgCustomerLotData(lotId)).isNull();
        assertThat(provider.getGjOrgAddCompListPageData(listParam).getRows()).isEmpty();
        // without a lot the code answers nothing
        assertThat(provider.getSelectedLotDetailList(cityParam(null))).isNull();
        assertThat(provider.del(null, 7L)).isFalse();
    }

    @Test
    void savingALotSignsItsCompaniesAndSkipsThoseSignedMeanwhile() {
        // x already has a contract row with filing B before the draft; after saveList x still gets
        // a new contract and that older row reads is_show_data 0.
        long oldOfX = rows.customer(gjOrgB, x, 5, 30);
        Long lotId = provider.saveDraft(draft(x, y));
        // y is signed to filing B after the draft was built, so by the time saveList runs it is
        // taken and comes back in the skipped list instead of being signed.
        rows.customer(gjOrgB, y, 2, 1);

        // saveList returns the details it did not sign, here only y's.
        List<ThirdGjOrgCustomerLotDetail> skipped = provider.saveList(lotId, "监管员");
        assertThat(skipped).extracting(ThirdGjOrgCustomerLotDetail::getCid).containsExactly(y);
        // The new contract is found by company and organisation A among valid rows; the filing
        // shows up separately as gj_org_id.
        Map<String, Object> signed = jdbcTemplate.queryForMap("select id, state, source, gj_org_id, is_show_data, belong_type, area_id2 "
                + "from third_gj_org_customer where cid = ? and org_id = ? and is_valid = 1", x, orgA);
        long customerId = (Long) signed.get("id");
        assertThat(signed).containsEntry("state", 2).containsEntry("source", 1).containsEntry("gj_org_id", gjOrgA)
                .containsEntry("is_show_data", 1).containsEntry("area_id2", areas.city());
        assertThat(rows.intOf("select is_show_data from third_gj_org_customer where id = ?", oldOfX)).isZero();
        // Signing also creates exactly one valid automatic check, because the sign date two months
        // back falls inside the first half year of the contract.
        assertThat(rows.intOf("select count(*) from third_gj_check_info where customer_id = ? and is_auto_create = 1 and is_valid = 1", customerId)).isEqualTo(1);
        // The signing is logged as type 2 with the operator name that was passed to saveList.
        assertThat(jdbcTemplate.queryForMap("select opt, opt_people from third_gj_org_audit_log where business_id = ? and type = 2", customerId))
                .isEqualTo(Map.of("opt", "签约成功", "opt_people", "监管员"));
        // The lot is done (state 1), and only x's detail stays valid once y's was skipped.
        assertThat(rows.intOf("select state from third_gj_org_customer_lot where id = ?", lotId)).isEqualTo(1);
        assertThat(rows.intOf("select count(*) from third_gj_org_customer_lot_detail where lot_id = ? and is_valid = 1", lotId)).isEqualTo(1);
        // without a lot nothing is saved
        assertThat(provider.saveList(null, "监管员")).isNull();
    }

    /**
     * Queries at city level (2) for both the area and the logged-in supervisor; with a lot id, the
     * unsigned list leaves out that lot's companies and the selected list shows them.
     */
    private SearchNoSignCompaniesListParam cityParam(Long lotId) {
        SearchNoSignCompaniesListParam param = new SearchNoSignCompaniesListParam();
        param.setAreaId(areas.city());
        param.setAreaLevel(2);
        param.setLoginAdminAreaLevel(2);
        param.setLotId(lotId == null ? null : String.valueOf(lotId));
        return param;
    }

    /** a draft lot of filing A, its companies taken from the unsigned list as the supervisor picks them */
    private GjOrgAddCompParam draft(long... cids) {
        // Each picked company must be in this list or orElseThrow fails the test, so a draft has
        // to be built before any contract takes one of its companies off the list.
        List<CompanyInfoVo> offered = provider.getNoSignCompaniesList(cityParam(null)).getRows();
        // Sign date two months back and expiry a year ahead, both at local midnight, so the
        // contract is in force when the lot is saved.
        Date sign = Date.from(LocalDate.now().minusMonths(2).atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date expire = Date.from(LocalDate.now().plusYears(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        GjOrgAddCompParam param = new GjOrgAddCompParam();
        param.setGjOrgId(gjOrgA);
        param.setOrgMan("对接人");
        param.setOrgTel("13600000000");
        param.setLoginUserId(7L);
        param.setChooseAreas(areas.district1() + "," + areas.district2());
        param.setCustomerLotDetails(Arrays.stream(cids).mapToObj(cid -> {
            ThirdGjOrgCustomerLotDetail detail = new ThirdGjOrgCustomerLotDetail();
            // copyProperties fills the detail from the offered row's properties with the same
            // names, the company id among them.
            BeanUtils.copyProperties(offered.stream().filter(o -> o.getCid() == cid).findFirst().orElseThrow(), detail);
            detail.setSignTime(sign);
            detail.setExpireTime(expire);
            return detail;
        }).toList());
        return param;
    }
}
