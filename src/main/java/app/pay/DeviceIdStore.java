package app.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.tordevik.oldcamera.MyApplication;

import app.support.DateUtils;
import common.util.ActivityUtils;
import app.support.UserInfo;

import java.util.Date;

/**
 * What this device keeps about its user: the logged-in phone ("" when logged out), the VIP
 * membership bought here (vipID: 31 month, 366 year, 100000 lifetime; LastTime: its last day) and
 * the number that names it to the help desk.
 */
public class DeviceIdStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("device_user", Context.MODE_PRIVATE);
    }

    public static void setPhone(Context context, String phone) {
        prefs(context).edit().putString("phone", phone).commit();
    }

    public static String getPhone(Context context) {
        return prefs(context).getString("phone", "");
    }

    /**
     * Records a membership of the given length bought now: it runs to the same day the cloud
     * record is given (a month, a year, or 200 years for lifetime, plus one day).
     */
    public static void setVipLevel(Context context, int vipId) {
        String lastTime;
        if (vipId == 100000) {
            lastTime = DateUtils.getDateAfter(new Date(), 200, 0, 1, 0);
        } else if (vipId == 366) {
            lastTime = DateUtils.getDateAfter(new Date(), 1, 0, 1, 0);
        } else if (vipId == 31) {
            lastTime = DateUtils.getDateAfter(new Date(), 0, 1, 1, 0);
        } else {
            lastTime = DateUtils.getDateAfter(new Date(), 0, 0, vipId, 0);
        }
        prefs(context).edit().putInt("vipID", vipId).putString("LastTime", lastTime).commit();
    }

    public static int getVipId(Context context) {
        return prefs(context).getInt("vipID", 0);
    }

    public static String getLastTime(Context context) {
        return prefs(context).getString("LastTime", "");
    }

    /**
     * VIP while the membership bought here, or the logged-in account's, has not passed its last
     * day.
     */
    public static boolean isVip(Context context) {
        UserInfo account = MyApplication.getHelper();
        return isActive(getVipId(context), getLastTime(context))
                || account != null && isActive(account.getVipId(), account.getLastTime());
    }

    private static boolean isActive(int vipId, String lastTime) {
        return vipId > 0 && lastTime != null && !lastTime.isEmpty()
                && DateUtils.compareDate(DateUtils.getToday(), lastTime) >= 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserNumber(Context context) {
        return prefs(context).getString("userNumber", "");
    }

    public static void setUserNumber(Context context, String number) {
        prefs(context).edit().putString("userNumber", number).commit();
    }

    /**
     * The help-desk password of this install; an account registered before each install kept its
     * own was given 123456.
     */
    public static String getChatPassword(Context context) {
        return prefs(context).getString("chatPassword", "123456");
    }

    public static void setChatPassword(Context context, String password) {
        prefs(context).edit().putString("chatPassword", password).commit();
    }

    /**
     * The name the help desk shows: the logged-in phone, else the device model.
     */
    public static String getUserName(Context context) {
        String phone = getPhone(context);
        return phone.isEmpty() ? Build.MODEL.replace(" ", "") : phone;
    }

    public static void showToast(Context context, String text) {
        ActivityUtils.showToast(context, text);
    }
}
