/*
 * Handles attachment uploads for the FWGJ resource in four ways: files posted to the server and
 * stored in OSS, videos transcoded to an m3u8 playlist with segments before storage, a
 * server-issued signature for browser-direct OSS uploads, and a callback that records such an
 * upload afterwards. It also looks up stored file records by id. Each path that completes an
 * upload saves a SysFileModel through the remote ISysFileProvideService, which both upload
 * endpoints first query by content hash so identical content can reuse an existing record. The
 * m3u8 path stages the raw video in the JVM temp directory and writes output under the OSS
 * client's local root, deleting both before returning.
 */
package cn.belrilia.fwgj.controller.api;

import cn.hutool.core.io.FileTypeUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.MD5;
import cn.hutool.http.HtmlUtil;
import cn.belrilia.common.annotation.Log;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.framework.core.domain.ResponseData;
import cn.belrilia.framework.core.domain.ResponseStateEnum;
import cn.belrilia.framework.core.utils.ServletUtils;
import cn.belrilia.framework.oss.bean.OssClientBean;
import cn.belrilia.framework.web.core.ControllerSupport;
import cn.belrilia.fwgj.bootstrap.properties.SysProperties;
import cn.belrilia.fwgj.bootstrap.security.JwtUtil;
import cn.belrilia.fwgj.bootstrap.security.ShiroUtil;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.uploader.FileMD5;
import cn.belrilia.modules.uploader.FileResourceEnum;
import cn.belrilia.modules.uploader.FileUploadSimple;
import cn.belrilia.modules.uploader.UploadFileParameter;
import cn.belrilia.modules.uploader.UploadFilePathEnum;
import cn.belrilia.modules.uploader.m3u8.FFmpegUtils;
import cn.belrilia.modules.uploader.m3u8.TranscodeConfig;

import jakarta.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.smarthse.framework.exception.ServiceException;

import lombok.RequiredArgsConstructor;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传
 *
 * @Description 文件上传
 */
@RestController
@RequestMapping("/api/file")
@RequiredArgsConstructor
public class FileUploadController extends ControllerSupport {

    /**
     * Remote file-record service used for hash lookups, id lookups and saving new records.
     */
    @DubboReference
    private ISysFileProvideService sysFileService;

    private final OssClientBean ossClientBean;

    private final SysProperties sysProperties;

    /**
     * JVM temp directory, resolved once per controller instance; m3u8 stages raw videos here.
     */
    private final Path tempDir = Paths.get(System.getProperty("java.io.tmpdir"));

    /**
     * 服务器上传至OSS
     *
     * @param request  HTTP请求对象，用于获取客户端IP等信息
     * @param fileData 上传的文件数据
     * @return 包含上传结果的响应数据
     * @throws IOException         文件上传过程中可能抛出的IO异常
     * @throws ServiceException    业务逻辑异常，如文件名不合法
     */
    @Log(title = "上传附件", type = 26)
    @CrossOrigin(origins = "*")
    @ResponseBody
    @RequestMapping(value = "upload", method = RequestMethod.POST)
    public ResponseData<SysFileModel> upload(HttpServletRequest request, @RequestPart("file") MultipartFile fileData) throws IOException {
        // 使用Hutool的FileTypeUtil工具根据文件流获取文件类型
        String type = FileTypeUtil.getType(fileData.getInputStream(), true);
        // 检查文件类型是否在支持的文件类型列表中
        if (!sysProperties.getSupportFileTypes().contains(type)) {
            // The type is detected from the stream's leading bytes rather than the client-supplied
            // name, so renaming a file does not change what is checked against the whitelist.
            return ResponseData.fail("不支持的文件类型！");
        }
        // 获取文件内容的MD5哈希值
        String hashCode = MD5.create().digestHex(fileData.getBytes());
        // 根据文件哈希值检查文件是否已存在
        SysFileModel existSysFile = sysFileService.getFileByHash(hashCode);
        // Identical content (same MD5 over all bytes) returns the stored record without uploading
        // again or writing a new record, even when the file name differs.
        if (existSysFile != null) {
            // 文件已存在，直接返回现有文件信息
            return new ResponseData<>("文件上传成功(hash值存在)！", existSysFile);
        }
        // 文件不存在，进行上传处理

        // 获取原始文件名
        String originalFilename = fileData.getOriginalFilename();
        // 拆分文件名以获取扩展名
        List<String> split = StrUtil.split(originalFilename, ".");
        // 检查文件格式是否符合预期
        if (split.size() != 2) {
            // Exactly one dot is required: "report.pdf" splits into ["report","pdf"] and passes,
            // while "a.b.pdf" (three parts) or "readme" (one part) are rejected with a
            // ServiceException rather than a fail response.
            throw new ServiceException("文件名不可包含多个'.'符号！");
        }
        // 获取文件名（不含扩展名）
        String fileNameExExt = split.get(0);
        // 对文件名进行HTML标签清理，防止XSS攻击
        fileNameExExt = HtmlUtil.cleanHtmlTag(HtmlUtil.filter(fileNameExExt));
        // 检查清理后的文件名是否为空
        if (StrUtil.isBlank(fileNameExExt)) {
            // Reached when cleaning leaves only blank text in the name part.
            throw new ServiceException("文件名不合法！");
        }
        // 更新原始文件名
        originalFilename = fileNameExExt + "." + split.get(1);
        // 构造文件上传路径
        String uploadFile = UploadFileParameter.FILE_PATH + FileResourceEnum.FWGJ.getCode() + File.separator + UploadFilePathEnum.Common.getPath() + File.separator + FileUploadSimple.getDataPath() + File.separator + UUID.randomUUID() + "-" + originalFilename;
        // 执行OSS文件上传
        String res = ossClientBean.OSSPutObject(uploadFile, originalFilename, fileData.getInputStream());

        // 构造文件信息模型
        SysFileModel file = new SysFileModel();

        // The OSS key built above places a random UUID before the cleaned name, so two uploads of
        // the same name get different keys; the record stores the cleaned name, the detected type
        // as extension, and the hash that later lookups match on.
        file.setCid(JwtUtil.getUserId());
        file.setResource(FileResourceEnum.FWGJ.getValue());
        file.setFileName(originalFilename);
        file.setFileSize(String.valueOf(fileData.getSize()));
        file.setFileExt(type);
        file.setFileHash(hashCode);
        file.setCreatorIp(ServletUtils.getClientIP(request));
        // The string returned by OSSPutObject is stored as the record's URL.
        file.setOssUrl(res);
        // 调用服务添加文件信息到数据库
        file = sysFileService.addSysFile(file,  ShiroUtil.getLoginUserId());
        // 返回包含文件信息的响应数据
        return new ResponseData<>(file);
    }
    /**
     * 上传视频获取m3u8
     */
    @PostMapping("upload/m3u8")
    public ResponseData<SysFileModel> m3u8(HttpServletRequest request, @RequestPart(name = "file") MultipartFile video) throws IOException {
        logger.debug("上传视频：title={}, size={}", video.getOriginalFilename(), video.getSize());
        // 获取上传文件类型
        String type = FileTypeUtil.getType(video.getInputStream(), true);
        // 判断文件是否可上传
        if (!sysProperties.getSupportM3U8FileTypes().contains(type)) {
            // Videos are checked against their own whitelist, separate from the general upload
            // list.
            return ResponseData.fail("不支持的文件类型！");
        }
        // 若hash值存在且文件类型不为mp4 则已上传过文件
        SysFileModel existSysFile = sysFileService.getFileByHash(FileMD5.getFileMD5(video.getBytes()));
        // A hash match is reused only when its stored extension is not mp4; a matching record with
        // extension mp4 falls through, and the video is transcoded again.
        if (existSysFile != null
                && !"mp4".equalsIgnoreCase(existSysFile.getFileExt())) {
            return ResponseData.success("上传文件 成功(hash值存在)！", existSysFile);
        }

        String title = video.getOriginalFilename();
        // 路径: upload/{资源}/m3u8/{日期}/{编号}
        String uploadDir = UploadFileParameter.FILE_PATH + FileResourceEnum.FWGJ.getValue() + "/m3u8";
        String today = DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now());

        // numberFile appears in both the output directory and the temp file name.
        String numberFile = FileUploadSimple.getNumberFile();

        Path relativePath = Paths.get(uploadDir, today, numberFile);

        Path realPath = Paths.get(ossClientBean.getLocal(), relativePath.toString());

        Path baseDir = tempDir.normalize();
        Path tempFile = baseDir.resolve(numberFile + "-" + title).normalize();
        // After normalizing, the temp path must stay under baseDir and must not be the directory
        // itself, so a client filename such as "../x" is rejected instead of writing outside the
        // temp directory.
        if (!tempFile.startsWith(baseDir) || tempFile.equals(baseDir)) {
            return ResponseData.fail("文件名不合法！");
        }
        try {
            // The raw video is written to disk first because the transcoder is given file paths,
            // not a stream.
            video.transferTo(tempFile);
            realPath = Files.createDirectories(realPath);
            // 转码
            logger.info("开始转码");
            try {
                // A transcode failure returns early; the finally block still removes the temp file
                // and the output directory.
                FFmpegUtils.transcodeToM3u8(tempFile.toString(), realPath.toString(), new TranscodeConfig());
            } catch (Exception e) {
                logger.error("转码异常：{}", e.getMessage());
                return ResponseData.fail("转码异常");
            }
            logger.info("完成转码");
            // 上传至oss
            String m3u8_ossUrl = null;
            String ossUrl = null;
            // Every produced file (the playlist and its segments) is pushed to OSS only when the
            // client reports asynch mode. When the file named index.m3u8 has a non-empty URL, that
            // URL becomes the record's URL.
            File[] files = realPath.toFile().listFiles();
            if (files != null) {
                for (File file : files) {
                    if (ossClientBean.isAsynch()) {
                        ossUrl = ossClientBean.OSSPutObject(file.getName(), file,
                                relativePath.toString().replace("\\", "/"),
                                String.join(".", title, file.getName()), null);
                    }
                    if (file.getName().equals("index.m3u8") && !StringUtils.isEmpty(ossUrl)) {
                        m3u8_ossUrl = ossUrl;
                    }
                }
            }
            logger.debug("完成上传oss，删除临时文件：{}", realPath);
            // Local output is removed once the uploads are done; the finally block repeats this
            // deletion for exits that skip this line.
            FileUtil.del(realPath);
            // 保存上传记录
            SysFileModel file = new SysFileModel();

            file.setResource(FileResourceEnum.FWGJ.getValue());
            file.setFileName(title);
            file.setFileSize("" + video.getSize());
            // The record describes the playlist, so the extension is fixed to ".m3u8" while the
            // name and size are those of the uploaded video.
            file.setFileExt(".m3u8");
            file.setFileHash(MD5.create().digestHex(video.getBytes()));
            file.setCreatorIp(ServletUtils.getClientIP(request));
            file.setOssUrl(m3u8_ossUrl);
            file = sysFileService.addSysFile(file, ShiroUtil.getLoginUserId());
            return ResponseData.success(file);
        } catch (Exception e) {
            // Any other failure (writing, directory creation, OSS upload, saving the record) is
            // logged and reported as a generic upload failure instead of propagating.
            logger.error("e: ", e);
            return ResponseData.fail("上传失败！");
        } finally {
            // Runs on every exit, including the early transcode-failure return; an IOException
            // thrown here would still propagate from the method.
            Files.deleteIfExists(tempFile);
            FileUtil.del(realPath);
        }
    }

    /**
     * 通过文件id获取文件对象集合
     *
     * @param fileIds
     * @return
     */
    @RequestMapping(value = "getFileList", method = RequestMethod.POST)
    public ResponseData<List<SysFileModel>> getFileList(String fileIds) {
        logger.debug("【系统附件】-通过文件id获取文件对象集合, fileIds={}", fileIds);
        ResponseData<List<SysFileModel>> data = new ResponseData<>();
        // Blank ids return only a message and leave the state unset, unlike the not-found case
        // below, which sets the fail state.
        if (StringUtils.isEmpty(fileIds)) {
            data.setMessage("文件id为空！");
            return data;
        }
        // fileIds is passed to the provider as one string, and the provider splits it into ids.
        List<SysFileModel> list = sysFileService.getListByIds(fileIds);
        // A null list and an empty list are treated alike.
        if (list == null || list.isEmpty()) {
            data.setState(ResponseStateEnum.fail.getValue());
            data.setMessage("没有该id的文件！");
            return data;
        }
        data.setResult(list);
        data.setMessage("通过id获取文件对象 成功！");
        return data;
    }

    /**
     * 服务器签名直传oss
     *
     * @return 签名信息
     * @throws Exception
     */
    @CrossOrigin(origins = "*")
    @ResponseBody
    @RequestMapping(value = "postSignature", method = RequestMethod.GET)
    public Map<String, String> postSignature() throws Exception {
        // The OSS client signs for a directory shaped like upload's key but joined with "/" and
        // ending in "/", so the browser can upload directly into it.
        logger.debug("服务器签名直传oss");
        // 构建保存路径：upload/{资源}/{路径}/{日期路径}/
        String uploadDir = UploadFileParameter.FILE_PATH + FileResourceEnum.FWGJ.getCode() + "/" +
                UploadFilePathEnum.Common.getPath() + "/" + FileUploadSimple.getDataPath() + "/";
        return ossClientBean.getPostSignature(uploadDir);
    }

    /**
     * oss直传成功，后回调
     *
     * @param originalFilename
     * @param origSize
     * @param etagMd5
     * @param fileUrl
     * @param description
     * @param req
     * @return
     * @throws Exception
     */
    @Log(title = "直传oss后保存sysFile", type = 26)
    @ResponseBody
    @RequestMapping(value = "add", method = RequestMethod.POST)
    public ResponseData<SysFileModel> add(
            String originalFilename,
            String origSize,
            String etagMd5,
            String fileUrl,
            String description, HttpServletRequest req
    ) throws Exception {
        // Records a file that the browser already uploaded to OSS, taking the name, size, ETag MD5
        // and URL from the request as given.
        ResponseData<SysFileModel> data = new ResponseData<>();
        // 保存上传记录
        SysFileModel file = new SysFileModel();

        file.setCid(JwtUtil.getUserId());
        file.setResource(FileResourceEnum.FWGJ.getValue());
        file.setFileName(originalFilename);
        file.setFileSize(origSize);
        // The extension is the text after the last dot, e.g. "a.b.pdf" yields "pdf".
        file.setFileExt(FileUtil.getSuffix(originalFilename));
        file.setFileHash(etagMd5);
        file.setCreatorIp(ServletUtils.getClientIP(req));
        file.setOssUrl(fileUrl);

        // createBy and updateBy are both the logged-in user, and the same id is also passed to
        // addSysFile.
        file.setCreateBy(ShiroUtil.getLoginUserId());
        file.setUpdateBy(file.getCreateBy());
        //保存oss文件url到数据库中
        file = sysFileService.addSysFile(file,  ShiroUtil.getLoginUserId());
        data.setResult(file);
        return data;
    }

}
