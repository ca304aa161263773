package ads.sdk;

import android.content.Context;

import com.tordevik.oldcamera.MyApplication;

/**
 * 个性化广告设置：保存给广告 SDK 用的个性化广告开关。
 */
public class AdSdkHelper {
    public static final String PREFS_NAME = "ad_sdk";
    public static final String KEY_PERSONAL_ADS = "personal_ads_enabled";

    /**
     * The argument is the ad SDK's "limit personalised ads" flag: true turns personalised ads off,
     * false turns them on. SettingActivity passes the opposite of its switch, so the switch turned
     * on enables them and turned off disables them.
     */
    public static void setPersonalAdsEnabled(boolean limitPersonalAds) {
        MyApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_PERSONAL_ADS, !limitPersonalAds).apply();
    }
}
