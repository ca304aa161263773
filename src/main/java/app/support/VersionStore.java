package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * VersionStore 管理版本相关的 SharedPreferences 存储：
 * - LastVersionName：记录"当前版本-1"
 * 备注：
 * - storeDecrementedVersion() 会获取当前版本并进行递减处理，然后保存到 "LastVersionName" 键
 * - getStringPref(key)：读取指定键的字符串配置，若不存在则返回当前版本号
 * - saveIntPref / saveStringPref：分别用于保存整型与字符串类型到 SharedPreferences
 */
public class VersionStore {
    /**
     * 将当前版本号递减后写入 SharedPreferences。
     * 递减策略：从版本号的最低位开始向前遍历，遇到大于 0 的段即减 1 并停止；
     * 若所有段均为 0，则保持各段不变。
     * 示例：1.2.6 -> 1.2.5；10.30.1 -> 10.30.0；1.0.3 -> 1.0.2。
     * 结果存进 SharedPreferences["LastVersionName"]。
     * @param context Context
     */
    public static void storeDecrementedVersion(Context context) {
        // Lower zero segments stay zero when a higher one is lowered: "2.0.0" becomes "1.0.0", and
        // "0.0.0" is stored unchanged. A non-numeric segment throws NumberFormatException.
        String currentVersion = AppInfo.getVersionName(context);
        String[] versionParts = currentVersion.split("\\.");
        for (int segIndex = versionParts.length - 1; segIndex >= 0; segIndex--) {
            int val = Integer.parseInt(versionParts[segIndex]);
            val = val - 1;
            if (val >= 0) {
                versionParts[segIndex] = String.valueOf(val);
                break;
            }
        }
        String newVersion = "";
        for (int i = 0; i < versionParts.length; i++) {
            if (i == 0) newVersion = versionParts[i];
            else newVersion += "." + versionParts[i];
        }
        saveStringPref(context, "LastVersionName", newVersion);
    }

    /**
     * 读取指定键的字符串配置，若不存在则返回当前版本号。
     * @param context Context
     * @param key     存储项键名
     * @return 保存的字符串或当前版本号
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(AdConfig.prefsName, Activity.MODE_PRIVATE);
        // An absent key returns the installed version name, so a caller cannot tell "unset" from a
        // stored value equal to it.
        return sp.getString(key, AppInfo.getVersionName(context));
    }
    /**
     * 保存整型配置到 SharedPreferences。
     * @param context Context
     * @param key     存储项键名
     * @param value   要保存的整型值
     */
    public static void saveIntPref(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(AdConfig.prefsName, Activity.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }
    /**
     * 保存字符串配置到 SharedPreferences。
     * @param context Context
     * @param key     存储项键名
     * @param value   要保存的字符串值
     */
    public static void saveStringPref(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(AdConfig.prefsName, Activity.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

}
