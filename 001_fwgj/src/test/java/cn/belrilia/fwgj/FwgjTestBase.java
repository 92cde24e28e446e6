package cn.belrilia.fwgj;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application against the MariaDB and Redis that scripts/services.sh starts; one shared context.
 * Dubbo on a free port, no QoS and no xxl-job executor, so a running instance does not get in the way.
 */
@SpringBootTest(properties = {
        "dubbo.protocol.port=-1",
        "dubbo.application.qos-enable=false",
        "xxljob.switch=off"
})
@AutoConfigureMockMvc
public abstract class FwgjTestBase {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;
}
