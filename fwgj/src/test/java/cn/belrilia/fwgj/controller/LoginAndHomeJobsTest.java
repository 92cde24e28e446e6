/*
 * Exercises the mobile login, user and home endpoints through the Shiro filter with MockMvc, one
 * freshly created user per test. A test either calls login to get a ready token or loginReply to
 * inspect the whole password-login reply, then sends the token as a header (or once as a query
 * parameter). Passwords always travel as MD5 hex strings, as the created user's password does.
 * Some checks look past the HTTP layer: the logout test reads the Redis login cache, and the
 * organisation test adds extra memberships before logging in so that they appear in the user's org
 * list.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * /m/login, /m/user and /m/home as the mobile app calls them, through the Shiro filter.
 */
class LoginAndHomeJobsTest extends FwgjTestBase {

    /**
     * Success value of the reply's JSON state field; refusals are told apart by that field and the
     * message, not by the HTTP status.
     */
    private static final int SUCCESS = 200;

    @Test
    void passwordLoginGivesATokenPairThatOpensTheApp() throws Exception {
        GjUser user = createGjUser("Secret#1");
        // loginReply returns the whole reply so both the token pair and the state can be checked.
        JsonNode reply = loginReply(user.username(), user.password());
        assertThat(reply.path("state").asInt()).isEqualTo(SUCCESS);
        // A refresh token is issued alongside the access token; its use is tested further down.
        assertThat(reply.path("result").path("refreshToken").asText()).isNotBlank();
        String token = reply.path("result").path("token").asText();

        JsonNode me = perform(get("/m/user/getUser").header("token", token));
        assertThat(me.path("result").path("id").asLong()).isEqualTo(user.userId());
        // The principal carries the membership row the user logged in through, not just the user
        // id.
        assertThat(me.path("result").path("gjUserLogId").asLong()).isEqualTo(user.userLogId());
        // The filter also accepts the token as a request parameter, giving the same user.
        JsonNode byParameter = perform(get("/m/user/getUser").param("token", token));
        assertThat(byParameter.path("result").path("id").asLong()).isEqualTo(user.userId());
    }

    @Test
    void loginIsRefusedForAWrongCaptchaOrPasswordAndWithoutToken() throws Exception {
        GjUser user = createGjUser("Secret#1");
        // Asks for a captcha under this key, so the following login fails on the code and not on a
        // missing key.
        perform(post("/m/login/sendVCode").param("key", "bad-captcha"));
        // Correct username and password, but a code the captcha check rejects; the captcha message
        // proves it is checked before the password.
        JsonNode wrongCaptcha = perform(post("/m/login/password").contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(
                Map.of("username", user.username(), "password", user.password(), "key", "bad-captcha", "vcode", "####"))));
        assertThat(wrongCaptcha.path("message").asText()).isEqualTo("验证码错误！");

        // The wrong password is also sent MD5-hashed, so only its value differs from a real
        // attempt.
        JsonNode wrongPassword = loginReply(user.username(), DigestUtils.md5Hex("wrong"));
        assertThat(wrongPassword.path("message").asText()).isEqualTo("账号或密码错误，请重试！");
        // A refused login carries no token at all.
        assertThat(wrongPassword.path("result").path("token").isMissingNode()).isTrue();

        // Without a token the filter answers with state 401 in the JSON body.
        JsonNode noToken = perform(get("/m/user/getUser"));
        assertThat(noToken.path("state").asInt()).isEqualTo(401);
    }

    @Test
    void theSixthPasswordLoginWithinAMinuteIsRefusedForThatUsernameAlone() throws Exception {
        GjUser user = createGjUser("Secret#1");
        // Five correct logins in a row all pass; the limit is only reached on the sixth.
        for (int i = 0; i < 5; i++) {
            assertThat(loginReply(user.username(), user.password()).path("state").asInt()).isEqualTo(SUCCESS);
        }
        // The sixth correct login is refused with the frequency message, so the limit counts
        // attempts, not failures.
        assertThat(loginReply(user.username(), user.password()).path("message").asText()).isEqualTo("操作过于频繁，请稍后再试！");
        GjUser other = createGjUser("Secret#1");
        // A different username logging in right after is unaffected: the counter is kept per
        // username.
        assertThat(loginReply(other.username(), other.password()).path("state").asInt()).isEqualTo(SUCCESS);
    }

    @Test
    void refreshGivesANewPairAndLogoutDropsTheCachedPrincipal() throws Exception {
        GjUser user = createGjUser("Secret#1");
        JsonNode login = loginReply(user.username(), user.password());
        // The refresh token from the login buys a new pair, and its access token opens the app on
        // its own.
        JsonNode refreshed = perform(post("/m/login/token/refresh").param("refreshToken", login.path("result").path("refreshToken").asText()));
        String token = refreshed.path("result").path("token").asText();
        assertThat(perform(get("/m/user/getUser").header("token", token)).path("result").path("id").asLong()).isEqualTo(user.userId());

        // An unknown refresh token is refused rather than issuing a pair.
        assertThat(perform(post("/m/login/token/refresh").param("refreshToken", "not-a-token")).path("state").asInt()).isNotEqualTo(SUCCESS);

        // Logging in caches the principal in Redis under LOGIN:USER: followed by the user id.
        assertThat(stringRedisTemplate.hasKey("LOGIN:USER:" + user.userId())).isTrue();
        assertThat(perform(post("/m/login/logout").header("token", token)).path("state").asInt()).isEqualTo(SUCCESS);
        // Logout deletes that key, so the cached principal is gone after the call.
        assertThat(stringRedisTemplate.hasKey("LOGIN:USER:" + user.userId())).isFalse();
    }

    @Test
    void passwordChangesTakeEffectAndRefuseTheOldPasswordAgain() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String token = login(user);
        // New passwords are sent as MD5 hex like the login passwords.
        String second = DigestUtils.md5Hex("Secret#2");
        JsonNode changed = perform(post("/m/user/modifyPassword").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"newPassword\":\"" + second + "\"}"));
        assertThat(changed.path("state").asInt()).isEqualTo(SUCCESS);
        // The new password works at once for a fresh login.
        assertThat(loginReply(user.username(), second).path("state").asInt()).isEqualTo(SUCCESS);

        JsonNode same = perform(post("/m/user/modifyPassword").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"newPassword\":\"" + second + "\"}"));
        // Setting the current password again is refused.
        assertThat(same.path("message").asText()).isEqualTo("新密码与旧密码不能相同！");

        String third = DigestUtils.md5Hex("Secret#3");
        // Changing by old password: second is the current one here, so the change to third
        // succeeds.
        JsonNode byOld = perform(post("/m/user/modifyPasswordByOldPwd").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(Map.of("oldPassword", second, "newPassword", third))));
        assertThat(byOld.path("state").asInt()).isEqualTo(SUCCESS);
        // second is no longer current after the change above, so this call is refused.
        JsonNode wrongOld = perform(post("/m/user/modifyPasswordByOldPwd").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(Map.of("oldPassword", second, "newPassword", DigestUtils.md5Hex("x")))));
        assertThat(wrongOld.path("message").asText()).isEqualTo("旧密码错误！");
        // third still logs in, which shows the refused call changed nothing.
        assertThat(loginReply(user.username(), third).path("state").asInt()).isEqualTo(SUCCESS);
    }

    @Test
    void orgListSwitchAndHomeData() throws Exception {
        GjUser user = createGjUser("Secret#1");
        // Two more organisations for the same user: one membership with status 2, one with status
        // 0, which the switch further down refuses.
        long secondOrg = createOrganization("第二机构", AREA_XIHU);
        long secondLog = addMembership(user.userId(), secondOrg, 2);
        long forbiddenOrg = createOrganization("禁用机构", AREA_XIHU);
        long forbiddenLog = addMembership(user.userId(), forbiddenOrg, 0);
        String token = login(user);

        JsonNode orgs = perform(get("/m/home/getOrgList").header("token", token)).path("result");
        // The org list includes every membership, the one that cannot be switched to as well.
        assertThat(orgs.findValuesAsText("orgId")).contains(String.valueOf(user.orgId()), String.valueOf(secondOrg), String.valueOf(forbiddenOrg));

        // A switch names the organisation, the membership row and the organisation name.
        JsonNode refused = perform(post("/m/home/flushOrgId").header("token", token)
                .param("orgId", String.valueOf(forbiddenOrg)).param("gjUserLogId", String.valueOf(forbiddenLog)).param("orgName", "禁用机构"));
        // Switching into the status-0 membership is refused with the disabled-account message.
        assertThat(refused.path("message").asText()).isEqualTo("您在该机构下的管家账号被禁用了，不能切换！");

        JsonNode switched = perform(post("/m/home/flushOrgId").header("token", token)
                .param("orgId", String.valueOf(secondOrg)).param("gjUserLogId", String.valueOf(secondLog)).param("orgName", "第二机构"));
        assertThat(switched.path("state").asInt()).isEqualTo(SUCCESS);

        JsonNode home = perform(get("/m/home/getHomeData").header("token", token));
        assertThat(home.path("state").asInt()).isEqualTo(SUCCESS);
        // The home data reports the organisation switched to, by the name sent with the switch.
        assertThat(home.path("result").path("curOrgName").asText()).isEqualTo("第二机构");
    }
}
