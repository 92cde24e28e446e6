// Stand-in for the file registry service of another in-house system (datacentre): records files in sys_file.
package cn.belrilia.standin.datacentre;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * 系统附件：sys_file 的登记与查询
 */
@DubboService
@RequiredArgsConstructor
public class SysFileProvideServiceStandIn implements ISysFileProvideService {

    private static final String SELECT = "SELECT id, cid, resource, file_name, file_size, file_ext, file_hash, creator_ip, oss_url,"
            + " description, create_by, update_by FROM sys_file WHERE is_valid = 1";

    private static final BeanPropertyRowMapper<SysFileModel> MAPPER = new BeanPropertyRowMapper<>(SysFileModel.class);

    private final NamedParameterJdbcTemplate jdbc;

    /** 新增一条附件记录；创建人、修改人未给出时取 userId */
    @Override
    public SysFileModel addSysFile(SysFileModel file, Long userId) {
        if (file.getCreateBy() == null) {
            file.setCreateBy(userId);
        }
        if (file.getUpdateBy() == null) {
            file.setUpdateBy(file.getCreateBy());
        }
        KeyHolder keys = new GeneratedKeyHolder();
        jdbc.update("INSERT INTO sys_file (cid, resource, file_name, file_size, file_ext, file_hash, creator_ip, oss_url, description,"
                + " create_by, update_by) VALUES (:cid, :resource, :fileName, :fileSize, :fileExt, :fileHash, :creatorIp, :ossUrl,"
                + " :description, :createBy, :updateBy)", new BeanPropertySqlParameterSource(file), keys, new String[] {"id"});
        file.setId(keys.getKey().longValue());
        return file;
    }

    /** 同 hash 的最早一条附件；无则 null */
    @Override
    public SysFileModel getFileByHash(String hash) {
        if (hash == null || hash.isEmpty()) {
            return null;
        }
        List<SysFileModel> list = jdbc.query(SELECT + " AND file_hash = :hash ORDER BY id LIMIT 1",
                new MapSqlParameterSource("hash", hash), MAPPER);
        return list.isEmpty() ? null : list.get(0);
    }

    /** 逗号分隔的 id 对应的附件，按 id 在参数中的次序；非数字的 id 略过 */
    @Override
    public List<SysFileModel> getListByIds(String ids) {
        Set<Long> idSet = new LinkedHashSet<>();
        if (ids != null) {
            for (String s : ids.split(",")) {
                if (s.trim().matches("\\d{1,19}") && new java.math.BigInteger(s.trim()).bitLength() < 64) {
                    idSet.add(Long.valueOf(s.trim()));
                }
            }
        }
        if (idSet.isEmpty()) {
            return new ArrayList<>();
        }
        List<Long> order = new ArrayList<>(idSet);
        List<SysFileModel> list = jdbc.query(SELECT + " AND id IN (:ids)", new MapSqlParameterSource("ids", order), MAPPER);
        list.sort(Comparator.comparingInt(f -> order.indexOf(f.getId())));
        return list;
    }

    @Override
    public String getFileUrl(Long fileId) {
        if (fileId == null) {
            return null;
        }
        List<String> list = jdbc.queryForList("SELECT oss_url FROM sys_file WHERE is_valid = 1 AND id = :id",
                new MapSqlParameterSource("id", fileId), String.class);
        return list.isEmpty() ? null : list.get(0);
    }
}
