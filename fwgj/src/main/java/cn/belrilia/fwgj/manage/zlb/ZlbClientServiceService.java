/*
 * Exchanges a login ticket for a user profile in two POST calls to the configured host. First the
 * ticket and app id are traded for an access token, then that token is traded for user details.
 * Each call builds auth headers with HmacAuthUtil from the full URL, method, key and secret, and
 * sends a JSON body. A response counts as usable only when its success field is true.
 * getZlbUserInfo chains the two calls with the injected key and secret, and returns null as soon
 * as either step fails.
 */
package cn.belrilia.fwgj.manage.zlb;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.belrilia.fwgj.framework.utils.zlb.HmacAuthUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ZlbClientServiceService implements IZlbClientServiceService {

    private static final Logger log = LoggerFactory.getLogger(ZlbClientServiceService.class);

    @Value(value = "${zlb.host}")
    private String host;

    private static final String access_token = "/restapi/prod/IC33000020220329000007/uc/sso/access_token";
    private static final String getUserInfo = "/restapi/prod/IC33000020220329000008/uc/sso/getUserInfo";

    @Value(value = "${zlb.appKey}")
    private String appKey;
    @Value(value = "${zlb.appSecret}")
    private String appSecret;

    @Override
    public String getClientTicketCode(String ticketId, String appKey, String appSecret, String appId) {
        // The same full URL feeds both the header generation and the request, so the headers
        // always describe the exact endpoint being posted to.
        String url = host + access_token;
        Map<String, String> header = HmacAuthUtil.generateHeader(url, "POST", appKey, appSecret);
        Map<String, String> params = new HashMap<>(2);
        params.put("ticketId", ticketId);
        params.put("appId", appId);

        log.debug("浙里办登录: 票据认证请求start {}", ticketId);
        HttpResponse response = HttpRequest.post(url)
                .addHeaders(header)
                .body(JSON.toJSONString(params))
                .execute();

        // the response body carries the access token, so only the status is logged
        log.debug("浙里办登录: 票据认证请求结果：{}", response.getStatus());
        JSONObject resultJson = JSONObject.parseObject(response.body());
        Map<String, Object> resultMap = new HashMap<>();
        for (String key : resultJson.keySet()) {
            resultMap.put(key, resultJson.get(key));
        }
        // Only a boolean true success yields a token; a missing or false flag returns null, which
        // getZlbUserInfo treats as a failed login.
        if(Boolean.TRUE.equals(resultMap.get("success"))){
            // Here data must be a JSON object, and only its accessToken field is returned.
            return ((JSONObject)resultMap.get("data")).getString("accessToken");
        }else{
            return null;
        }
    }

    @Override
    public ZlbUserInfo getClientInfoByToken(String token,String appKey,String appSecret){
        String url = host + getUserInfo;
        Map<String, String> header = HmacAuthUtil.generateHeader(url, "POST", appKey, appSecret);
        Map<String, String> params = new HashMap<>(1);
        params.put("token", token);

        log.debug("浙里办登录: 根据令牌获取用户详细信息请求start");
        HttpResponse response = HttpRequest.post(url)
                .addHeaders(header)
                .body(JSON.toJSONString(params))
                .execute();

        log.debug("浙里办登录: 根据令牌获取用户详细信息请求结果：{}", response.body());
        JSONObject resultJson = JSONObject.parseObject(response.body());
        // Unlike the ticket call, the whole data object is mapped onto ZlbUserInfo by field name.
        if(Boolean.TRUE.equals(resultJson.getBoolean("success"))){
            return JSONObject.parseObject(resultJson.getString("data"), ZlbUserInfo.class);
        }else{
            return null;
        }
    }

    @Override
    public ZlbUserInfo getZlbUserInfo(String ticket,String appId){
        // Both calls use the injected appKey and appSecret rather than values supplied by the
        // caller.
        String token = getClientTicketCode(ticket,appKey,appSecret,appId);
        if(token == null){
            return null;
        }
        return getClientInfoByToken(token,appKey,appSecret);
    }
}
