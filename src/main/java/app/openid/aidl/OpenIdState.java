package app.openid.aidl;

/**
 * OpenId状态保存
 */
public class OpenIdState {
    /**
     * OpenId是否存在
     */
    public static boolean supported = false;
    /**
     * 是否初始化
     */
    public static boolean initialized = false;

}
