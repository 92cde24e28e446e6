// Stand-in for another in-house service's API jar: only the members this project calls.
package cn.belrilia.modules.health.vo.outdata.checkplan;

import java.io.Serializable;

import lombok.Data;

/**
 * 外部数据中的附件：下载地址与文件名（含后缀）
 */
@Data
public class FileParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String fileName;
}
