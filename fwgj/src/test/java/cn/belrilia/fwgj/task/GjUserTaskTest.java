/*
 * Tests GjUserTask-modifyPassword by making users with createGjUser, running the handler with a
 * "mobiles;password" parameter, and reading back the user rows. It checks that the listed users
 * get a salted hash of the new password, cleared default flag and an update time, and that they
 * can log in with it. A user not in the list keeps its hash. A new password equal to the current
 * one makes the job throw.
 */
package cn.belrilia.fwgj.task;

import cn.belrilia.fwgj.FwgjTestBase;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * GjUserTask-modifyPassword, run as the executor runs it: "mobile1,mobile2;newPassword".
 */
class GjUserTaskTest extends FwgjTestBase {

    @Autowired
    private GjUserTask task;

    @Test
    void modifyPasswordSetsTheNewPasswordOfTheListedMobiles() throws Exception {
        GjUser first = createGjUser("Old@pass1"), second = createGjUser("Old@pass2"), other = createGjUser("Old@pass3");
        // The unlisted user's hash is taken before the run, so a change to it would show.
        String otherHash = (String) user(other).get("password");

        JobRows.run(task, "GjUserTask-modifyPassword", mobile(first) + "," + mobile(second) + ";New@pass9");

        // The stored hash is built from the MD5 hex of the plain password, which is also the form
        // sent to login: SHA-1 with the row's salt and 1024 iterations.
        String sent = DigestUtils.md5Hex("New@pass9");
        for (GjUser user : new GjUser[]{first, second}) {
            Map<String, Object> row = user(user);
            assertThat(row.get("password")).isEqualTo(new SimpleHash("SHA-1", sent, row.get("salt"), 1024).toHex());
            assertThat(row.get("is_default_pwd")).isEqualTo(false);
            assertThat(row.get("pwd_update_time")).isNotNull();
        }
        // Logging in with the MD5 form must give a non-blank token.
        assertThat(loginReply(first.username(), sent).path("result").path("token").asText()).isNotBlank();
        assertThat(user(other).get("password")).isEqualTo(otherHash);
    }

    @Test
    void modifyPasswordRefusesTheCurrentPassword() {
        GjUser user = createGjUser("Same@pass1");

        // JobRows.run rethrows the job's own exception, so its message can be matched directly.
        assertThatThrownBy(() -> JobRows.run(task, "GjUserTask-modifyPassword", mobile(user) + ";Same@pass1"))
                .hasMessage("新密码与旧密码不能相同！");
    }

    private Map<String, Object> user(GjUser user) {
        return jdbcTemplate.queryForMap("select password, salt, is_default_pwd, pwd_update_time from third_gj_user where id = ?", user.userId());
    }

    private String mobile(GjUser user) {
        return jdbcTemplate.queryForObject("select mobile from third_gj_user where id = ?", String.class, user.userId());
    }
}
