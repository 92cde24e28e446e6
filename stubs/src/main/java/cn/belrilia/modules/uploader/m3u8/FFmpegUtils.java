// Stand-in for the in-house uploader module: only the members this project calls.
package cn.belrilia.modules.uploader.m3u8;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * 调用系统的 ffmpeg 把视频切成 HLS：destDir 下生成 index.m3u8 与 index000.ts、index001.ts …
 */
public class FFmpegUtils {

    private static final String FFMPEG = "ffmpeg";
    private static final String PLAYLIST = "index.m3u8";

    private FFmpegUtils() {
    }

    /**
     * 转码为 H.264/AAC 并按 config.tsSeconds 切片；ffmpeg 缺失或失败时抛出异常（附 ffmpeg 最后几行输出）
     */
    public static void transcodeToM3u8(String sourceFile, String destDir, TranscodeConfig config) throws Exception {
        Path source = Paths.get(sourceFile);
        if (!Files.isRegularFile(source)) {
            throw new IOException("source file not found: " + sourceFile);
        }
        Path dest = Files.createDirectories(Paths.get(destDir));
        int tsSeconds = config == null || config.getTsSeconds() <= 0 ? 10 : config.getTsSeconds();

        List<String> command = List.of(FFMPEG,
                "-nostdin", "-hide_banner", "-loglevel", "error", "-y",
                "-i", source.toString(),
                // libx264 needs even width and height
                "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2",
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                "-c:a", "aac",
                "-f", "hls",
                "-hls_time", String.valueOf(tsSeconds),
                "-hls_list_size", "0",
                "-hls_playlist_type", "vod",
                "-hls_segment_filename", dest.resolve("index%03d.ts").toString(),
                dest.resolve(PLAYLIST).toString());

        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Deque<String> tail = new ArrayDeque<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (tail.size() == 10) {
                    tail.removeFirst();
                }
                tail.addLast(line);
            }
        }
        int exit = process.waitFor();
        File playlist = dest.resolve(PLAYLIST).toFile();
        if (exit != 0 || !playlist.isFile()) {
            throw new IOException("ffmpeg failed (exit " + exit + "): " + String.join(" | ", tail));
        }
    }
}
