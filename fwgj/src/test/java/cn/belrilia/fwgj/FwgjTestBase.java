package cn.belrilia.fwgj;

import cn.belrilia.fwgj.framework.RedisKey;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.ServiceConfigBase;
import org.apache.dubbo.rpc.model.ModuleModel;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.util.Map;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The whole application against the MariaDB and Redis that scripts/services.sh starts; one shared context.
 * Dubbo on a free port, no QoS and no xxl-job executor, so a running instance does not get in the way.
 * Each test makes its own rows with fresh ids.
 */
@SpringBootTest(properties = {
        "dubbo.protocol.port=-1",
        "dubbo.application.qos-enable=false",
        "xxljob.switch=off",
        "sys.init-password=Init#Test",
        "zlb.host=http://127.0.0.1:18089"
})
@AutoConfigureMockMvc
public abstract class FwgjTestBase {

    /** 西湖区 in the seeded area tree */
    protected static final long AREA_XIHU = 330106000000L;

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected StringRedisTemplate stringRedisTemplate;

    @Autowired
    protected ModuleModel moduleModel;

    protected final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * The provider as another system gets it: a Dubbo consumer of the interface over the dubbo protocol on loopback.
     */
    protected <T> T dubboConsumer(Class<T> type) {
        int port = moduleModel.getConfigManager().getServices().stream()
                .filter(service -> type.getName().equals(service.getInterface()))
                .map(ServiceConfigBase::getExportedUrls).flatMap(java.util.List::stream)
                .filter(url -> "dubbo".equals(url.getProtocol())).findFirst().orElseThrow().getPort();
        ReferenceConfig<T> reference = new ReferenceConfig<>(moduleModel);
        reference.setInterface(type);
        reference.setUrl("dubbo://127.0.0.1:" + port);
        reference.setScope("remote");
        reference.setTimeout(30000);
        return reference.get();
    }

    /** an organisation with a gj user who belongs to it (approved, enabled) */
    protected record GjUser(long orgId, long userId, long userLogId, String username, String password, String idcard) {
    }

    protected static long newId() {
        return IdWorker.getId();
    }

    protected long createOrganization(String name, long areaId) {
        long orgId = newId();
        jdbcTemplate.update("insert into third_organization (id, name, area_id) values (?, ?, ?)", orgId, name, areaId);
        return orgId;
    }

    /** a gj user whose password is what the app sends: the MD5 hex of the plain password */
    protected GjUser createGjUser(String plainPassword) {
        long orgId = createOrganization("机构" + newId(), AREA_XIHU);
        long userId = newId();
        String username = "u" + userId;
        String sent = DigestUtils.md5Hex(plainPassword);
        String salt = "0123456789abcdef";
        String idcard = "3301061990" + String.format("%08d", userId % 100000000L);
        jdbcTemplate.update("insert into third_gj_user (id, username, password, salt, fullname, mobile, idcard) values (?, ?, ?, ?, ?, ?, ?)",
                userId, username, new SimpleHash("SHA-1", sent, salt, 1024).toHex(), salt, "张三",
                String.valueOf(userId % 100000000000L), idcard);
        return new GjUser(orgId, userId, addMembership(userId, orgId, 2), username, sent, idcard);
    }

    /** a membership of the user in the org: approved (state 2), with the given forbidden state */
    protected long addMembership(long userId, long orgId, int forbiddenState) {
        long logId = newId();
        jdbcTemplate.update("insert into third_gj_user_log (id, gj_user_id, org_id, state, forbidden_state) values (?, ?, ?, 2, ?)",
                logId, userId, orgId, forbiddenState);
        return logId;
    }

    protected JsonNode perform(MockHttpServletRequestBuilder request) throws Exception {
        return objectMapper.readTree(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    /** captcha, then password login as the app does; the reply's data */
    protected JsonNode loginReply(String username, String sentPassword) throws Exception {
        String key = "k" + newId();
        perform(post("/m/login/sendVCode").param("key", key));
        String vcode = stringRedisTemplate.opsForValue().get(RedisKey.getVCodeKey(key));
        return perform(post("/m/login/password").contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(
                Map.of("username", username, "password", sentPassword, "key", key, "vcode", vcode))));
    }

    protected String login(GjUser user) throws Exception {
        return loginReply(user.username(), user.password()).path("result").path("token").asText();
    }
}
