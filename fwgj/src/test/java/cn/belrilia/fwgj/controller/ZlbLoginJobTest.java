/*
 * Exercises the zlb login endpoint with tickets whose colon-separated fields carry the user type,
 * zlb user id, id number and name, and checks the accepted and the refused cases. zlbLogin posts a
 * ticket through the base class's perform, which returns the parsed JSON reply; each test then
 * reads state, result or message from that reply. The first test depends on its order of calls:
 * the login that carries an id number must come first, so that the zlb id is on the account before
 * the second login, which carries none, looks it up.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * POST /m/login/zlb against the gateway stand-in, whose tickets read userType:userId:idNo:userName.
 */
class ZlbLoginJobTest extends FwgjTestBase {

    /**
     * The ticket goes as a request parameter; the appId is fixed and no test here varies it.
     */
    private JsonNode zlbLogin(String ticket) throws Exception {
        return perform(post("/m/login/zlb").param("ticket", ticket).param("appId", "app"));
    }

    @Test
    void aPersonIsFoundByIdNumberThenByTheBoundZlbId() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String zlbUserId = "zlb" + user.userId();
        JsonNode first = zlbLogin("PERSON:" + zlbUserId + ":" + user.idcard() + ":张三");
        assertThat(first.path("state").asInt()).isEqualTo(200);
        assertThat(first.path("result").path("token").asText()).isNotBlank();
        assertThat(first.path("result").path("refreshToken").asText()).isNotBlank();
        assertThat(first.path("result").path("zlbUserId").asText()).isEqualTo(zlbUserId);
        // Reading the user back with the issued token shows that the zlb id was stored on the
        // account, not only echoed in the login reply.
        assertThat(perform(get("/m/user/getUser").header("token", first.path("result").path("token").asText()))
                .path("result").path("zlbUserId").asText()).isEqualTo(zlbUserId);

        // The empty third field means no id number, so this login can only succeed through the zlb
        // id stored by the first login; the same empty field for an unknown zlb id is refused in
        // otherUsersAreRefused.
        JsonNode bound = zlbLogin("PERSON:" + zlbUserId + "::张三");
        assertThat(bound.path("result").path("token").asText()).isNotBlank();
        assertThat(bound.path("result").path("nickName").asText()).isEqualTo("张三");
    }

    @Test
    void otherUsersAreRefused() throws Exception {
        // One refusal per case: a legal-person ticket, a person whose id number matches no
        // account, a person with neither id number nor stored zlb id, and a ticket that has none
        // of the expected fields.
        assertThat(zlbLogin("LEGAL:corp" + newId() + ":91330100MA0000000X:某公司").path("message").asText()).isEqualTo("法人用户无权限！");
        assertThat(zlbLogin("PERSON:zlb" + newId() + ":110101199001010000:李四").path("message").asText()).isEqualTo("您没有服务管家账号！");
        assertThat(zlbLogin("PERSON:zlb" + newId() + "::李四").path("message").asText()).isEqualTo("目前暂不支持无身份证的浙里办用户登入！");
        assertThat(zlbLogin("garbage").path("message").asText()).isEqualTo("登入失败！");
    }
}
