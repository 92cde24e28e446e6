// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader.m3u8;

import lombok.Data;

/**
 * 视频切片参数
 */
@Data
public class TranscodeConfig {

    /** 每个 ts 分片的时长（秒） */
    private int tsSeconds = 10;
}
