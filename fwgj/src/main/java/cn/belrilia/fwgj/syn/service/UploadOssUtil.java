/*
 * Downloads remote resource files over HTTP, stores them in OSS and registers each one in the
 * system file table, returning the new file record ids. Each of the two public overloads, one for
 * a single FileParam and one for a list, delegates to the string-based upload2Oss. That method
 * streams the response body into a local file under the OSS client's local root, puts that file
 * into OSS and then saves its metadata through the Dubbo file service. Every failure is logged and
 * turned into a null id, so callers get partial or null results instead of exceptions.
 */
package cn.belrilia.fwgj.syn.service;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.belrilia.common.framework.file.FileUploadSimple;
import cn.belrilia.common.framework.file.UploadFileParameter;
import cn.belrilia.common.util.StringUtils;
import cn.belrilia.framework.oss.bean.OssClientBean;
import cn.belrilia.modules.datacentre.model.system.SysFileModel;
import cn.belrilia.modules.datacentre.provider.system.ISysFileProvideService;
import cn.belrilia.modules.health.vo.outdata.checkplan.FileParam;
import cn.belrilia.modules.uploader.FileResourceEnum;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 数据同步功能，图片等资源文件oss存储
 */
@Component
@Slf4j
public class UploadOssUtil {

    @Autowired
    protected OssClientBean ossClientBean;

    @DubboReference
    private ISysFileProvideService sysFileProvideService;

    /**
     * 上传图片到osss 返回文件id
     *
     * @param fileParam
     * @return
     */
    public Long upload2Oss(FileParam fileParam) {
        // A null parameter yields a null id without making any request.
        if (fileParam == null) {
            return null;
        }
        String fileId = upload2Oss(fileParam.getUrl(), fileParam.getFileName());
        // The string id from the upload path is parsed back into a Long; a failed upload stays
        // null instead of being parsed.
        return fileId == null ? null : Long.valueOf(fileId);
    }

    /**
     * 将文件urls上传到oss
     *
     * @param fileParamList
     * @return 文件id,逗号分割
     */
    public String upload2Oss(List<FileParam> fileParamList) {
        // A null or empty list returns null rather than an empty string.
        if (CollectionUtils.isEmpty(fileParamList)) {
            return null;
        }
        StringBuilder fileIds = new StringBuilder();
        for (FileParam record : fileParamList) {
            String fileId = upload2Oss(record.getUrl(), record.getFileName());
            if (fileId != null) {
                // Failed uploads return null and are skipped, so the result holds only the ids
                // that succeeded, each followed by a comma.
                fileIds.append(fileId).append(",");
            }
        }
        // Drops the trailing comma, for example "5,7," becomes "5,7"; if every upload failed, the
        // builder is empty and null is returned.
        return fileIds.length() == 0 ? null : fileIds.deleteCharAt(fileIds.length() - 1).toString();
    }

    /**
     * 资源文件的下载路径为请求地址，需要先把文件下载到本地，
     * 然后将本地的文件上传到oss，再把oss里的路径存到文件表，返回文件id
     * @param urlStr
     * @param fileName 文件名称 带有后缀
     * @return
     */
    public String upload2Oss(String urlStr, String fileName){
        if(StringUtils.isEmpty(urlStr)){
            return null;
        }
        // Only URLs whose text begins with "http" pass this check; anything else is logged and
        // yields null.
        if (!(urlStr.startsWith("http") || urlStr.startsWith("https"))){
            log.error("该请求不是以http或https开头");
            return null;
        }
        try {
            HttpResponse response = HttpUtil.createGet(urlStr).execute();
            InputStream inputStream = response.bodyStream();
            //文件名
            String ossFileName = FileUploadSimple.getNumberName(FileUtil.getSuffix(fileName));
            //相对地址
            String uploadDir = UploadFileParameter.FILE_PATH+ FileResourceEnum.FWGJ.getCode() + File.separator + "syn" +
                    File.separator +FileUploadSimple.getDataPath();

            //绝对地址
            String realPath = ossClientBean.getLocal()+uploadDir+File.separator + ossFileName;
            String filePath = uploadDir+"/"+ossFileName;
            filePath = filePath.replace("\\","/");

            File localFile = new File(realPath);
            // The whole response body is written to the local path first, because the OSS put and
            // the size and checksum below all read the local file.
            FileUtils.copyInputStreamToFile(inputStream, localFile);
            // The object is stored under the generated numeric name in uploadDir, with the
            // caller's file name passed along as the display name.
            ossClientBean.OSSPutObject(ossFileName, new File(realPath), uploadDir, fileName, null);


            SysFileModel file = new SysFileModel();
            file.setFileName(fileName);
            file.setResource(FileResourceEnum.TOWNSHIP_MANAGE.getValue());
            // The size is stored as a human-readable string from commons-io, not as a byte count.
            file.setFileSize(FileUtils.byteCountToDisplaySize(FileUtils.sizeOf(localFile)));
            // The extension is the text after the last dot, so "a.b.png" gives "png", and a name
            // with no dot gives an empty string.
            file.setFileExt(fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".") + 1) : "");
            // The CRC32 of the local copy is stored as a decimal string in the hash field.
            file.setFileHash(String.valueOf(FileUtils.checksumCRC32(localFile)));
            // The OSS url field holds only the relative directory; the generated file name is not
            // part of it.
            file.setOssUrl(uploadDir);
            file.setDescription("");
            // The saved model returned by the file service supplies the id that this method
            // returns.
            file = sysFileProvideService.addSysFile(file, 0L);
            //删除本地临时文件
            localFile.delete();
            return file.getId().toString();
        }catch (Exception e){
            // Any failure is caught here: a bad HTTP call, an IO error or the file service call.
            // It is logged with the URL, and the method returns null.
            log.error("文件上传oss失败：{}", urlStr, e);
            return null;
        }
    }

}
