/*
 * Starts the full application and checks that thirteen services under the
 * cn.belrilia.fwgj.provider package are exported through Dubbo.
 */
package cn.belrilia.fwgj;

import org.apache.dubbo.config.ServiceConfigBase;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

class FwgjApplicationTests extends FwgjTestBase {

    @Test
    void startsAndExportsTheThirteenProviders() {
        List<String> exported = moduleModel.getConfigManager().getServices().stream()
                .filter(ServiceConfigBase::isExported)
                .map(ServiceConfigBase::getInterface)
                .filter(name -> name.startsWith("cn.belrilia.fwgj.provider."))
                .toList();
        assertThat(exported).hasSize(13);
        // count(*) always returns one row, so a non-null result shows the table exists and can be
        // queried.
        assertThat(jdbcTemplate.queryForObject("select count(*) from third_gj_check_info", Integer.class)).isNotNull();
    }
}
