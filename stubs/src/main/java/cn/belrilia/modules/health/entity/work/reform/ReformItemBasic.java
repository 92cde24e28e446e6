// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.entity.work.reform;

import java.io.Serializable;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 隐患整改项
 */
@Data
@TableName("reform_item_basic")
public class ReformItemBasic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    private Long id;
    private Long cid;
    /** 整改来源模块 */
    private Byte reformItemSource;
}
