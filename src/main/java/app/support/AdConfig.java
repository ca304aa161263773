/*
 * Stores ad switches, trigger intervals, launch counters, membership and agreement flags in
 * SharedPreferences, and refreshes the ad values from a LeanCloud "ad" query. fetchRemoteAdConfig
 * writes the remote fields through the save helpers. The should* getters read them back behind a
 * version gate, which compares the stored remote version with the installed versionName through
 * compareVersions. Most values live in the file named by prefsName, while the banner, express and
 * native switches and the native interval go to a separate "newAd" file through getNewAdPrefs.
 * Splash and interstitial counters are saved with the date of their last increment, so reads can
 * reset them per day.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *
 * 服务端广告配置管理类：负责拉取并缓存广告开关与触发计数。
 *
 * 读取的后台配置：
 * - showNavite：原生信息流广告开关
 * - showAd：是否允许广告总体功能
 * - version：判定是否生效的目标版本
 * - VideoAd：视频广告开关
 * - chaunAd：插屏广告触发间隔
 * - ChuanVideoAd：激励视频广告触发间隔
 * - chuanNaviteAd：原生广告触发间隔
 * - bannerAd：Banner 广告开关
 * - expressAd：ExpressAd 开关
 * - commit：commit 开关
 * - nativetime：原生广告相关时长（转为 int 存入 VersionStore）
 *
 * 本地持久化（SharedPreferences）核心 key：
 * - isAd：广告总开关
 * - version：生效版本号
 * - isShow：广告开关
 * - showVideo：激励视频开关
 * - ChuanAd：插屏触发间隔
 * - ChuanVideoAD：激励视频触发间隔
 * - ExpressAd：ExpressAd 开关（newAd 偏好）
 * - BannerAd：Banner 开关（newAd 偏好）
 * - ChuanNaviteAd：原生触发间隔（newAd 偏好）
 * - Navite：原生信息流广告开关（newAd 偏好）
 * - Chuanlanch：插屏/激励视频的启动计数
 * - splashlanch：开屏广告触发计数
 * - currentData / currentData1：开屏/插屏的按天重置日期
 * - vip / vip_start：VIP 等级与开通时间
 * - rule：是否接受用户协议/规则
 *
 * 关键方法速览：
 * - getSplashLaunchCount(Context)：读取开屏计数，当天或已达 40 次时返回累计值，否则返回 0。
 * - shouldShowAd(Context)：基于保存的 version 与当前版本号判断是否允许广告。
 * - getChuanLaunchCount(Context)：读取插屏/激励视频累计计数；跨天归零。
 * - getVipLevel(Context)：返回 VIP 等级（0 表示非会员）。
 * - shouldShowVideo(Context)：激励视频开关，配合 version 门槛。
 * - shouldShowBanner(Context)：Banner 开关，配合 version 门槛。
 * - incrementSplashLaunch(Context)：开屏计数加一（最多记录到 40 次）。
 * - saveLaunchCount(Context)：插屏/激励视频累计加一，并记录日期。
 * - fetchRemoteAdConfig(Context)：从远端异步拉取最新广告配置并写入本地。
 */
public class AdConfig {
    /**
     * This file name is used by every "data" access in this class and by VersionStore. Because the
     * field is public and not final, reassigning it at runtime points all later reads and writes
     * at a different file, and previously stored values appear missing.
     */
    public static String prefsName = "data";
    public static void saveAdEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // commit writes synchronously and returns only after the disk write finishes. The newAd
        // setters further down use apply instead.
        sp.edit().putBoolean("isAd", enabled).commit();
    }
    public static void saveShowVideo(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        sp.edit().putBoolean("showVideo", enabled).commit();
    }


    public static void saveShowVersion(Context context, boolean enabled, String version) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        sp.edit().putBoolean("isShow", enabled).putString("version", version).commit();
    }
    /**
     * Defaults to true when the key is absent, whereas getStoredFlag defaults to false. Choose the
     * getter whose default matches the intended first-run behaviour for the key.
     */
    public static boolean getFlag(Context context, String flagName) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean(flagName, true);
    }
    /**
     * Returns 1 when verA is higher or the two strings are identical, 0 when they differ as text
     * but are numerically equal, and -1 when verB is higher or either string is empty. Each
     * segment goes through Integer.parseInt, so a part such as "2-beta" throws
     * NumberFormatException; the gates below catch it and return false.
     */
    public static int compareVersions(String verA, String verB) {
        if (verA.equals("") || verB.equals(""))
            return -1;
        // Identical strings give 1, not 0, so the ad gates pass when the stored and installed
        // versions match exactly.
        if (verA.equals(verB))
            return 1;
        String[] a = verA.split("\\.");
        String[] b = verB.split("\\.");
        int min = Math.min(a.length, b.length);
        int diff = 0, i = 0;
        // 找第一个不同的数字位
        for (; i < min ; i++) {
            // Example: "1.2.10" against "1.2.9" stops at index 2 with diff 1 and returns 1.
            // Comparing numerically avoids the text ordering in which "10" sorts before "9".
            diff = Integer.parseInt(a[i]) - Integer.parseInt(b[i]);
            if (diff != 0)
                break;
        }

        if (diff == 0) {
            // a是b的扩展，若扩展位数字大于0，则a版本更高
            for (int j = i; j < a.length; j++) {
                if (Integer.parseInt(a[j]) > 0)
                    return 1; // a版本更高
            }

            // b是a的扩展，若扩展位数字大于0，则b版本更高
            for (int j = i; j < b.length; j++) {
                if (Integer.parseInt(b[j]) > 0)
                    return -1; // b版本更高
            }

            return 0; // 两版本号相等
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static boolean isAdEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean("isAd", false);
    }
    public static SharedPreferences getNewAdPrefs(Context context) {
        return context.getSharedPreferences("newAd", Activity.MODE_PRIVATE);
    }

    /**
     * A missing date defaults to today, so the stored count (0 on first run) is returned. On a
     * later day the count reads as 0 unless it had reached 40, in which case it sticks across
     * days. For example, 12 yesterday reads as 0 today, and 40 yesterday reads as 40. Nothing is
     * written here; the reset only becomes stored on the next increment.
     */
    public static int getSplashLaunchCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        int count = sp.getInt("splashlanch", 0);
        String date = sp.getString("currentData", DateUtils.getToday());
        if (DateUtils.compareDates(date, DateUtils.getToday()) == 0) {
            return count;
        }
        return count >= 40 ? count : 0;
    }

    /**
     * Returns the remote isShow flag only when compareVersions(saved, installed) gives 1. Before
     * any fetch, the saved version defaults to "1.0.0", so an installed "1.0.0" passes the gate
     * and then reads the isShow default of false. A failed version lookup or a parse error returns
     * false.
     */
    public static boolean shouldShowAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        String savedVersion = sp.getString("version", "1.0.0");
        try {
            if (compareVersions(savedVersion, getAppVersionName(context)) == 1) {
                return sp.getBoolean("isShow", false);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike the splash counter, this one always reads as 0 on a different day and has no cap that
     * survives the change of day.
     */
    public static int getChuanLaunchCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        int count = sp.getInt("Chuanlanch", 0);
        String date = sp.getString("currentData1", DateUtils.getToday());
        if (DateUtils.compareDates(date, DateUtils.getToday()) == 0) {
            return count;
        }
        return 0;
    }

    /**
     * NameNotFoundException propagates to the callers, which catch it as a generic Exception.
     */
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
        return pi.versionName;
    }

    public static int getVipLevel(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getInt("vip", 0);
    }

    public static boolean shouldShowVideo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        String savedVersion = sp.getString("version", "1.0.0");
        try {
            if (compareVersions(savedVersion, getAppVersionName(context)) == 1) {
                return sp.getBoolean("showVideo", false);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Same false default as isAdEnabled; the only difference from getFlag is this default.
     */
    public static boolean getStoredFlag(Context context, String flagName) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean(flagName, false);
    }

    /**
     * Returns immediately when the local isAd flag is true. Otherwise it queries the "ad" class
     * for rows whose name matches a fixed value. The result arrives asynchronously in onNext, and
     * only the first row is applied. Errors, empty results and exceptions while reading fields are
     * all dropped silently, so the stored values keep their previous state.
     */
    public static void fetchRemoteAdConfig(final Context context) {
        if (isAdEnabled(context)) return;
        try {
            AVQuery<AVObject> query = new AVQuery<>("ad");
            query.whereEqualTo("name", "vivo");
            query.findInBackground().subscribe(new Observer<List<AVObject>>() {
                @Override
                public void onSubscribe(Disposable disposable) { }

                @Override
                public void onNext(List<AVObject> list) {
                    // An empty list leaves every stored value unchanged.
                    if (list.size() > 0) {
                        AVObject obj = list.get(0);
                        try {
                            // Fields are read and saved one after another. If a later read throws,
                            // the values already saved remain written and the rest keep their old
                            // values.
                            boolean showAd = obj.getBoolean("showAd");
                            String leanCloudVersion = obj.getString("version");
                            boolean showVideo = obj.getBoolean("VideoAd");
                            int chuanInterval = obj.getInt("chaunAd");
                            int chuanVideoInterval = obj.getInt("ChuanVideoAd");
                            saveChuanAd(context, chuanInterval);
                            saveChuanVideoAd(context, chuanVideoInterval);
                            saveShowVersion(context, showAd, leanCloudVersion);
                            saveShowVideo(context, showVideo);

                            boolean showNative = obj.getBoolean("showNavite");
                            setNativeEnabled(context, showNative);
                            int chuanNativeInterval = obj.getInt("chuanNaviteAd");
                            saveNativeAdCount(context, chuanNativeInterval);
                            boolean bannerAd = obj.getBoolean("bannerAd");
                            saveBannerAd(context, bannerAd);
                            boolean expressAd = obj.getBoolean("expressAd");
                            saveExpressAd(context, expressAd);
                            boolean commit = obj.getBoolean("commit");
                            saveBoolean(context, "commit", commit);
                            String nativetime = obj.getString("nativetime");
                            // A missing nativetime falls back to "2". A non-numeric value makes
                            // parseInt throw after every other field has been saved, so only
                            // nativetime stays unchanged.
                            nativetime =nativetime != null ? obj.getString("nativetime") : "2";
                            VersionStore.saveIntPref(context, "nativetime", Integer.parseInt(nativetime));


                        } catch (Exception e) { }
                    }
                }

                @Override public void onError(Throwable e) { }
                @Override public void onComplete() { }
            });
        } catch (Exception e) { }
    }

    /**
     * Behaves the same as setBooleanPref: a synchronous write to the prefsName file.
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }
    // 设置是否接受规则
    public static void saveRuleAccepted(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        sp.edit().putBoolean("rule", true).commit();
    }



    // 读取是否接受规则
    public static boolean isRuleAccepted(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean("rule", false);
    }
    // 保存VIP等级
    public static void saveVip(Context context, int vipLevel) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // The level and the start timestamp are written in one commit, so they change together.
        // getVipLevel reads only the level.
        sp.edit().putInt("vip", vipLevel).putString("vip_start", DateUtils.getNow()).commit();
    }

    /**
     * Uses the same version gate as shouldShowAd, but the switch itself comes from the newAd file.
     */
    public static boolean shouldShowBanner(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        String savedVersion = sp.getString("version", "1.0.0");
        try {
            if (compareVersions(savedVersion, getAppVersionName(context)) == 1) {
                return getNewAdPrefs(context).getBoolean("BannerAd", false);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    // 设置BannerAd
    public static void saveBannerAd(Context context, boolean enabled) {
        // apply makes the value visible to readers at once and queues the disk write in the
        // background.
        getNewAdPrefs(context).edit().putBoolean("BannerAd", enabled).apply();
    }

    // 设置ChuanAd次数
    public static void saveChuanAd(Context context, int count) {
        // Clamps the interval to 0..100. For example, 150 is stored as 100 and -3 as 0.
        if (count > 100) count = 100;
        if (count < 0) count = 0;
        context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).edit().putInt("ChuanAd", count).commit();
    }

    // 设置ChuanNaviteAd次数
    public static void saveNativeAdCount(Context context, int count) {
        // Applies the same 0..100 clamp through min and max before saving to the newAd file.
        count = Math.min(count, 100);
        count = Math.max(count, 0);
        getNewAdPrefs(context).edit().putInt("ChuanNaviteAd", count).apply();
    }

    // 增加launch次数（用于开屏广告）
    public static void incrementSplashLaunch(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Reads through getSplashLaunchCount, so a count from an earlier day restarts at 0 before
        // the increment, unless it had already reached 40. Examples: 39 today becomes 40, 40 stays
        // 40, and 12 from yesterday becomes 1. The date is rewritten to today on every call.
        int count = getSplashLaunchCount(context);
        count = count < 40 ? count + 1 : count;
        sp.edit().putString("currentData", DateUtils.getToday()).putInt("splashlanch", count).commit();
    }

    // 增加launch次数（用于插屏/视频广告）
    public static void saveLaunchCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Starts from the daily-reset count and has no upper bound. For example, 5 from yesterday
        // is stored as 1, and 5 from today as 6.
        int count = getChuanLaunchCount(context);
        count++;
        sp.edit().putString("currentData1", DateUtils.getToday()).putInt("Chuanlanch", count).commit();
    }

    // 设置ChuanVideoAD次数
    public static void saveChuanVideoAd(Context context, int count) {
        if (count > 100) count = 100;
        if (count < 0) count = 0;
        context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).edit().putInt("ChuanVideoAD", count).commit();
    }

    // 设置ExpressAd
    public static void saveExpressAd(Context context, boolean enabled) {
        getNewAdPrefs(context).edit().putBoolean("ExpressAd", enabled).apply();
    }

    // 设置Native广告是否显示
    public static void setNativeEnabled(Context context, boolean enabled) {
        getNewAdPrefs(context).edit().putBoolean("Navite", enabled).apply();
    }






}
