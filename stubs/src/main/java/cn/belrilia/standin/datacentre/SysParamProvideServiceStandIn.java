// Stand-in for the system parameter service of another in-house system (datacentre): answers from sys_param.
package cn.belrilia.standin.datacentre;

import java.util.ArrayList;
import java.util.List;

import cn.belrilia.modules.datacentre.model.system.SysParamModel;
import cn.belrilia.modules.datacentre.provider.system.ISysParamProvideService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 系统参数：某 param_type 的全部参数（分组行与子行）
 */
@DubboService(version = "1.0.0")
@RequiredArgsConstructor
public class SysParamProvideServiceStandIn implements ISysParamProvideService {

    private final JdbcTemplate jdbcTemplate;

    @Override
    public List<SysParamModel> getSysParamList(String paramType) {
        return new ArrayList<>(jdbcTemplate.query("SELECT id, parent_id, param_code, param_value FROM sys_param"
                + " WHERE is_valid = 1 AND param_type = ? ORDER BY parent_id IS NOT NULL, parent_id, sort, id",
                new BeanPropertyRowMapper<>(SysParamModel.class), paramType));
    }
}
