package cn.belrilia.fwgj.manage.zlb;

/**
 * Two steps: get a temporary ticket code, then resolve the credential to user info with the same
 * app credentials.
 */
public interface IZlbClientServiceService {

    /**
     * 获取免登录。临时授权码
     *
     * @param ticketId
     * @param appKey
     * @param appSecret
     * @param appId
     * @return
     */
    String getClientTicketCode(String ticketId, String appKey, String appSecret, String appId);


    /**
     * 通过令牌token 获取免登录用户信息
     *
     * @param token
     * @param appKey
     * @param appSecret
     * @return
     */
    ZlbUserInfo getClientInfoByToken(String token, String appKey, String appSecret);

    ZlbUserInfo getZlbUserInfo(String ticket, String appId);


}
