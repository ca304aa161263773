/*
 * Application entry point that keeps the application context and a UserInfo in static fields.
 * Version and app-info setup run only after the rules are accepted. Settings keeps a per-day key,
 * and the music value is reset to 1 whenever a launch finds a different stored day.
 */
package com.tordevik.oldcamera;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import ads.sdk.AdActivityConfig;
import d.k.a.util.Settings;
import app.support.AdConfig;
import app.support.AppInfo;
import app.support.UserInfo;
import app.support.VersionStore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends Application {

    public static Context appContext;
    public static UserInfo helper;

    public static Context getAppContext() {
        // Null until onCreate runs; BaseVideoActivity builds its ad loader from this context.
        return appContext;
    }

    public static UserInfo getHelper() {
        return helper;
    }

    public static void setHelper(final UserInfo helper) {
        MyApplication.helper = helper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        appContext = this;

        if (AdConfig.isRuleAccepted(this)) {                       //协议同意前不做以下初始化
            String lastVersionName = VersionStore.getStringPref(this, "LastVersionName");

            // An empty stored version name leads to a decremented version being stored before
            // AppInfo.init.
            if (lastVersionName.equals("")) {
                VersionStore.storeDecrementedVersion(appContext);//第一次运行这里
            }
            AppInfo.init(this);

        }
        AdActivityConfig.excludeActivitiesFromAutoSize();

        // 按日期记录，每天首次启动时更新日期并重置计数
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        // yyyyMMdd gives one eight-digit key per local calendar day; if the stored key differs,
        // today's key is stored and the music value is reset to 1, otherwise nothing is changed.
        final String str = formatter.format(curDate);
        if (Settings.getInstance().getTime().equals(str)) {
            String mMusicVer = "onCreate: " + Settings.getInstance().getMusic();
        } else {
            Settings.getInstance().setTime(str);
            Settings.getInstance().setMusic(1);
        }


    }

}
