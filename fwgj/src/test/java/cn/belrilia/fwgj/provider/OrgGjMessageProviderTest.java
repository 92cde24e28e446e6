/*
 * Tests the organisation message provider through a Dubbo consumer, with the detail rows checked
 * straight in the database by `jdbcTemplate`. A message is sent to a unit under a user type. The
 * first receive for that unit writes one `third_gj_org_message_receiver_detail` row per receiving
 * user, and the listing then shows the caller's own unread rows. Each test draws fresh ids from
 * `newId`, so rows left by other tests never match its unit.
 */
package cn.belrilia.fwgj.provider;

import cn.belrilia.common.framework.jqgrid.JqGridData;
import cn.belrilia.fwgj.FwgjTestBase;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgMessageReceiveParam;
import cn.belrilia.fwgj.model.param.admin.ThirdGjOrgOneMessageParam;
import cn.belrilia.fwgj.model.vo.third.ThirdGjOrgMessageReceiverDetailVo;
import cn.belrilia.fwgj.provider.supervise.thirdGjMessage.IOrgGjMessageServiceProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Messages over Dubbo: sent to a unit of a user type, fanned out into per-user rows when received.
 */
class OrgGjMessageProviderTest extends FwgjTestBase {

    /**
     * The user-type values sent with each message: `receiveForSUP` lists the `SUP` messages, and
     * `receiveForORG` lists the `ORG` ones, which `receiveForSUP` does not show.
     */
    private static final byte SUP = 1, ORG = 2;

    private IOrgGjMessageServiceProvider provider;

    @BeforeEach
    void consumer() {
        // A new consumer proxy before every test, so no test depends on another's provider.
        provider = dubboConsumer(IOrgGjMessageServiceProvider.class);
    }

    /**
     * Business type and `cid` are fixed, as the tests only vary user type, unit, content and send
     * time; unit and send time may be null.
     */
    private static ThirdGjOrgOneMessageParam message(byte userType, Long unitId, String content, LocalDateTime sendTime) {
        return new ThirdGjOrgOneMessageParam().setUserType(userType).setUnitId(unitId).setBusinessContent(content)
                .setBusinessType(1).setCid(7L).setSendTime(sendTime);
    }

    /**
     * Counts only rows with `is_valid = 1`, so a second fan-out would show up as a higher count.
     */
    private int details(long unitId) {
        return jdbcTemplate.queryForObject("select count(*) from third_gj_org_message_receiver_detail where unit_id = ? and is_valid = 1", Integer.class, unitId);
    }

    @Test
    void aSupervisorReceivesTheMessagesOfItsUnitOnce() {
        long unit = newId(), user = newId();
        // Sent an hour back, so the listing below expects it after the message sent without a
        // time.
        provider.sendOneMessageToByUserType(message(SUP, unit, "一", LocalDateTime.now().minusHours(1)));
        // The third message has no unit, so it never reaches this unit: two rows are listed, not
        // three.
        provider.sendMoreMessageToByUserType(List.of(message(SUP, unit, "二", null), message(SUP, null, "三", null)));

        ThirdGjOrgMessageReceiveParam param = new ThirdGjOrgMessageReceiveParam().setUnitId(unit).setUserId(user);
        JqGridData<ThirdGjOrgMessageReceiverDetailVo> page = provider.receiveForSUP(param);
        assertThat(page.getRows()).extracting(ThirdGjOrgMessageReceiverDetailVo::getBusinessContent).containsExactly("二", "一");
        assertThat(page.getRows()).allSatisfy(vo -> assertThat(vo.getUserId()).isEqualTo(user));
        // A second receive still reports 2 records and the detail count stays 2, so receiving
        // again does not fan out again.
        assertThat(provider.receiveForSUP(param).getRecords()).isEqualTo(2);
        assertThat(details(unit)).isEqualTo(2);

        // without the receiving user nothing is fanned out or listed
        assertThat(provider.receiveForSUP(new ThirdGjOrgMessageReceiveParam().setUnitId(unit)).getRows()).isNull();
    }

    @Test
    void anOrganisationReceivesOneRowPerAccount() {
        long org = newId(), first = newId(), second = newId();
        for (long account : List.of(first, second)) {
            // Two accounts of the organisation, linked to it through `cid`, which the `ORG`
            // fan-out reads.
            jdbcTemplate.update("insert into sys_user (id, username, cid) values (?, ?, ?)", account, "a" + account, org);
        }
        long businessId = newId();
        // The business id is the key used to read back the stored message row and its sending unit
        // name.
        provider.sendOneMessageToByUserType(message(ORG, org, "请补录", null).setBusinessId(businessId).setSendUnitName("监管单位"));
        assertThat(jdbcTemplate.queryForObject("select send_unit_name from third_gj_org_message where business_id = ?", String.class, businessId)).isEqualTo("监管单位");

        // Received by the second account, the page holds only that account's row, but both
        // accounts get a detail row (count 2).
        JqGridData<ThirdGjOrgMessageReceiverDetailVo> page = provider.receiveForORG(new ThirdGjOrgMessageReceiveParam().setUnitId(org).setUserId(second));
        assertThat(page.getRows()).extracting(ThirdGjOrgMessageReceiverDetailVo::getUserId, ThirdGjOrgMessageReceiverDetailVo::getBusinessContent)
                .containsExactly(tuple(second, "请补录"));
        assertThat(details(org)).isEqualTo(2);
        long later = newId();
        // An account created after the first fan-out still gets its own row on its first receive,
        // raising the count from 2 to 3.
        jdbcTemplate.update("insert into sys_user (id, username, cid) values (?, ?, ?)", later, "a" + later, org);
        assertThat(provider.receiveForORG(new ThirdGjOrgMessageReceiveParam().setUnitId(org).setUserId(later)).getRows())
                .extracting(ThirdGjOrgMessageReceiverDetailVo::getUserId).containsExactly(later);
        assertThat(details(org)).isEqualTo(3);
        // An `ORG` message is not counted by the `SUP` listing, even for the same unit and user.
        assertThat(provider.receiveForSUP(new ThirdGjOrgMessageReceiveParam().setUnitId(org).setUserId(second)).getRecords()).isZero();
    }

    @Test
    void aReadMessageIsNoLongerListed() {
        long unit = newId(), user = newId();
        provider.sendOneMessageToByUserType(message(SUP, unit, "已读", null));
        ThirdGjOrgMessageReceiveParam param = new ThirdGjOrgMessageReceiveParam().setUnitId(unit).setUserId(user);
        // The listed row's id is the detail row id that `changeMessageStateIsRead` expects.
        Long detailId = provider.receiveForSUP(param).getRows().get(0).getId();

        assertThat(provider.changeMessageStateIsRead(detailId)).isTrue();
        // Reading sets `message_state` to 1 on the detail row, and the listing leaves that row out
        // from then on.
        assertThat(jdbcTemplate.queryForObject("select message_state from third_gj_org_message_receiver_detail where id = ?", Integer.class, detailId)).isEqualTo(1);
        assertThat(provider.receiveForSUP(param).getRows()).isEmpty();
    }
}
