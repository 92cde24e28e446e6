/*
 * Drives the file endpoints through MockMvc as a logged-in user and checks both the JSON replies
 * and what the storage domain serves back afterwards. Each test creates its own user, logs in for
 * a token and sends it in the token header. content() makes every upload's bytes unique, so the
 * server's hash-based duplicate lookup only fires where a test reuses the same array on purpose.
 * Stored URLs are read back through fetch, which drops the storage domain and asks the same
 * MockMvc for the remaining path. The m3u8 test needs an ffmpeg executable on the PATH to build
 * its input clip, and the signature test recomputes the HMAC from the configured key pair.
 */
package cn.belrilia.fwgj.controller;

import cn.belrilia.fwgj.FwgjTestBase;
import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * /api/file as the app calls it: uploads stored through the object-storage client and recorded in sys_file.
 */
class FileUploadJobsTest extends FwgjTestBase {

    /**
     * The state value the JSON replies carry on success; it is compared against the reply's state
     * field, not the HTTP status.
     */
    private static final int SUCCESS = 200;

    /**
     * Prefix every stored URL must start with; the tests also cut it off again in fetch by keeping
     * only the URL's path.
     */
    @Value("${ossclient.domain}")
    private String ossDomain;

    /**
     * Expected to come back unchanged as accessid from postSignature.
     */
    @Value("${ossclient.oss-accesskey}")
    private String accessKey;

    /**
     * Used only to recompute the expected policy signature, so the test fails if the server signs
     * with any other secret.
     */
    @Value("${ossclient.oss-accesssecret}")
    private String accessSecret;

    /** bytes that start with the type's magic number and are unique to this call */
    private static byte[] content(String magic) {
        return (magic + "\n" + newId() + "\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonNode upload(String token, String path, String name, byte[] bytes) throws Exception {
        // The part is named "file" and given no content type, so the server has only the file name
        // and the bytes to judge the type by.
        return perform(multipart(path).file(new MockMultipartFile("file", name, null, bytes)).header("token", token));
    }

    /** what the storage URL serves back (the domain's path is mapped to the stored objects) */
    private byte[] fetch(String url) throws Exception {
        // Only the path survives, e.g. a URL of the form domain +
        // "/upload/fwgj/common/…-report.pdf" is requested as "/upload/fwgj/common/…-report.pdf";
        // the raw bytes are returned so they can be compared with what was uploaded.
        return mockMvc.perform(get(URI.create(url).getPath())).andReturn().getResponse().getContentAsByteArray();
    }

    @Test
    void uploadStoresAllowedTypesOnceRefusesOthersAndListsThem() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String token = login(user);
        // This array is uploaded again further down under another name to hit the duplicate-hash
        // branch.
        byte[] png = content("\u0089PNG\r\n\u001a\n");
        byte[] pdf = content("%PDF-1.4");

        // Two accepted types, each reply unwrapped to its result record.
        JsonNode image = upload(token, "/api/file/upload", "photo.png", png).path("result");
        JsonNode doc = upload(token, "/api/file/upload", "report.pdf", pdf).path("result");
        assertThat(image.path("fileExt").asText()).isEqualTo("png");
        // The record's cid is the uploading user's id.
        assertThat(image.path("cid").asLong()).isEqualTo(user.userId());
        assertThat(doc.path("fileExt").asText()).isEqualTo("pdf");
        // Plain uploads land under the common folder and keep the original name after a hyphen.
        assertThat(doc.path("ossUrl").asText()).startsWith(ossDomain + "/upload/fwgj/common/").endsWith("-report.pdf");
        // Round trip: what the URL serves must equal the uploaded bytes exactly.
        assertThat(fetch(doc.path("ossUrl").asText())).isEqualTo(pdf);

        // The whole reply is kept here, not its result, because a refused type comes back with a
        // message and a null result.
        JsonNode gif = upload(token, "/api/file/upload", "anim.gif", content("GIF89a"));
        assertThat(gif.path("message").asText()).isEqualTo("不支持的文件类型！");
        assertThat(gif.path("result").isNull()).isTrue();

        // Same bytes under a different name: the server answers with the record it already has
        // instead of storing a second copy, so the ids match.
        JsonNode again = upload(token, "/api/file/upload", "copy.png", png);
        assertThat(again.path("message").asText()).isEqualTo("文件上传成功(hash值存在)！");
        assertThat(again.path("result").path("id").asLong()).isEqualTo(image.path("id").asLong());

        // The ids are sent as one comma-separated parameter, report first although the image was
        // stored first.
        JsonNode list = perform(post("/api/file/getFileList").header("token", token)
                .param("fileIds", doc.path("id").asText() + "," + image.path("id").asText()));
        // containsExactly checks that the list follows the requested id order, and that the
        // duplicate upload did not rename the record from photo.png.
        assertThat(list.path("result").findValuesAsText("fileName")).containsExactly("report.pdf", "photo.png");
        assertThat(list.path("result").findValuesAsText("ossUrl"))
                .containsExactly(doc.path("ossUrl").asText(), image.path("ossUrl").asText());
    }

    @Test
    void uploadRefusesANameWithSeveralDotsAndListTellsMissingIds() throws Exception {
        String token = login(createGjUser("Secret#1"));
        // The name has two dots before the extension, so it is refused regardless of the valid
        // magic number.
        JsonNode dotted = upload(token, "/api/file/upload", "a.b.png", content("\u0089PNG\r\n\u001a\n"));
        assertThat(dotted.path("message").asText()).isEqualTo("文件名不可包含多个'.'符号！");

        // A fresh id that no sys_file row has; the lookup fails with a non-success state instead
        // of an empty list.
        JsonNode missing = perform(post("/api/file/getFileList").header("token", token).param("fileIds", String.valueOf(newId())));
        assertThat(missing.path("state").asInt()).isNotEqualTo(SUCCESS);
        assertThat(missing.path("message").asText()).isEqualTo("没有该id的文件！");
    }

    @Test
    void m3u8CutsTheVideoIntoStoredPiecesAndRecordsThePlaylist(@TempDir Path dir) throws Exception {
        String token = login(createGjUser("Secret#1"));
        Path video = dir.resolve("clip.mp4");
        // Builds a 2-second, 160x120, 10 fps test pattern (20 frames); the newId comment metadata
        // makes each run's file hash different, and merging stderr into stdout leaves one stream
        // of output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-metadata", "comment=" + newId(), "-c:v", "libx264", "-pix_fmt", "yuv420p", video.toString())
                .redirectErrorStream(true).start();
        // A non-zero exit means the clip was not written, so the test stops here rather than
        // uploading an empty file.
        assertThat(ffmpeg.waitFor()).isZero();
        // A unique title lets the later temp-directory check look for exactly this upload's name.
        String title = "clip" + newId() + ".mp4";

        JsonNode reply = upload(token, "/api/file/upload/m3u8", title, Files.readAllBytes(video));
        assertThat(reply.path("state").asInt()).isEqualTo(SUCCESS);
        JsonNode file = reply.path("result");
        assertThat(file.path("fileName").asText()).isEqualTo(title);
        // Unlike plain uploads, the extension here is reported with its leading dot.
        assertThat(file.path("fileExt").asText()).isEqualTo(".m3u8");
        String playlistUrl = file.path("ossUrl").asText();
        // The playlist goes under a per-day folder named with today's date in eight digits (year,
        // month, day) and is always called index.m3u8.
        assertThat(playlistUrl).startsWith(ossDomain + "/upload/9/m3u8/" + DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now()))
                .endsWith("/index.m3u8");

        String playlist = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
        assertThat(playlist).startsWith("#EXTM3U").contains("index000.ts");
        // The playlist's own folder, trailing slash included; segment names in the playlist are
        // relative to it.
        String base = playlistUrl.substring(0, playlistUrl.lastIndexOf('/') + 1);
        // Every segment the playlist lists must itself be served and non-empty, not just the first
        // index000.ts.
        for (String piece : playlist.lines().filter(line -> line.endsWith(".ts")).toList()) {
            assertThat(fetch(base + piece)).isNotEmpty();
        }
        // The server must not leave its working copy, named after the upload, in the JVM temp
        // directory.
        assertThat(Files.exists(Path.of(System.getProperty("java.io.tmpdir"), title))).isFalse();
    }

    @Test
    void postSignatureSignsAPolicyForTodaysUploadFolder() throws Exception {
        String token = login(createGjUser("Secret#1"));
        JsonNode signed = perform(get("/api/file/postSignature").header("token", token));
        // The signed upload folder is today's folder under upload/fwgj/common, written without a
        // leading slash but with a trailing one.
        String dir = "upload/fwgj/common/" + DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now()) + "/";
        assertThat(signed.path("dir").asText()).isEqualTo(dir);
        assertThat(signed.path("accessid").asText()).isEqualTo(accessKey);
        String policy = signed.path("policy").asText();
        // The policy is Base64 JSON; once decoded it has to name the $key field and the folder,
        // which ties the signature to that folder.
        assertThat(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).contains("\"$key\"", "\"" + dir + "\"");
        // The signature is HMAC-SHA1 over the Base64 policy text itself, keyed by the access
        // secret, then Base64-encoded.
        assertThat(signed.path("signature").asText()).isEqualTo(Base64.getEncoder().encodeToString(
                new HMac(HmacAlgorithm.HmacSHA1, accessSecret.getBytes(StandardCharsets.UTF_8)).digest(policy)));
        // expire is in epoch seconds, so it is compared with the current time divided by 1000.
        assertThat(signed.path("expire").asLong()).isGreaterThan(System.currentTimeMillis() / 1000);
    }

    @Test
    void addRecordsADirectUpload() throws Exception {
        GjUser user = createGjUser("Secret#1");
        String token = login(user);
        // Nothing is stored at this URL; add only records metadata for a file the client sent to
        // storage directly.
        String url = ossDomain + "/upload/fwgj/common/direct-" + newId() + ".docx";
        JsonNode added = perform(post("/api/file/add").header("token", token).param("originalFilename", "plan.docx")
                .param("origSize", "2048").param("etagMd5", "etag" + newId()).param("fileUrl", url).param("description", "直传"));
        long id = added.path("result").path("id").asLong();
        assertThat(id).isPositive();

        // Listing the new id proves the record was written with the caller's identity.
        JsonNode listed = perform(post("/api/file/getFileList").header("token", token).param("fileIds", String.valueOf(id)))
                .path("result").path(0);
        // The extension is taken from the .docx name, without its dot.
        assertThat(listed.path("fileExt").asText()).isEqualTo("docx");
        assertThat(listed.path("ossUrl").asText()).isEqualTo(url);
        assertThat(listed.path("cid").asLong()).isEqualTo(user.userId());
        // Both the owner and the creator are the logged-in user, though neither was sent as a
        // parameter.
        assertThat(listed.path("createBy").asLong()).isEqualTo(user.userId());
    }
}
