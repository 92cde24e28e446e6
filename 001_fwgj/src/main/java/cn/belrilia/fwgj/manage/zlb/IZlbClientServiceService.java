package cn.belrilia.fwgj.manage.zlb;

/**
 * Two steps: get a temporary ticket code, then resolve the credential to user info with the same
 * app credentials.
 */
public interface IZlbClientServiceService {

    /**
     * 获取免登录。临时授权码
     *
     * @param corpId
     * @param credential
     * @return
     */
    String getClientTicketCode(String corpId, String credential, String appId, String appSecret);


    /**
     * 通过临时授权码credential 获取免登录用户信息
     *
     * @param credential
     * @return
     */
    ZlbUserInfo getClientInfoByToken(String credential, String appId, String appSecret);

    ZlbUserInfo getZlbUserInfo(String corpId, String userId);


}
