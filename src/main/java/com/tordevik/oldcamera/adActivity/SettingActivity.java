/*
 * Settings screen with a back button, a link to the system app-details page for permissions, an
 * explanation of programmatic ads and a personalized-ads switch. The switch starts from the stored
 * "personal2" flag in AdConfig. Each change writes the flag back and calls updatePersonalizedAds.
 */
package com.tordevik.oldcamera.adActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.widget.Switch;
import android.widget.TextView;

import com.tordevik.oldcamera.R;

import ads.sdk.AdSdkHelper;

import app.support.AdConfig;

public class SettingActivity extends Activity {

    public boolean personalizedAdsEnabled = false;

    /**
     * 更新个性化广告设置
     */
    public final void updatePersonalizedAds() {
        AdSdkHelper.setPersonalAdsEnabled(!personalizedAdsEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //点击返回
        findViewById(R.id.finish).setOnClickListener(v -> finish());

        // 打开权限设置界面
        findViewById(R.id.setting_permission).setOnClickListener(v -> {
            // This is android.provider.Settings, not the app's own Settings class; the "package:"
            // URI selects this app's details page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));//打开对应的设置界面
            startActivity(intent);
        });

        // 广告个性化开关
        personalizedAdsEnabled = AdConfig.getFlag(this, "personal2");
        ((Switch) findViewById(R.id.personal_ads_switch)).setChecked(personalizedAdsEnabled);
        ((Switch) findViewById(R.id.personal_ads_switch)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener is set after setChecked, so showing the stored value does not write it
            // back or call AdSdkHelper.
            personalizedAdsEnabled = isChecked;
            AdConfig.setBooleanPref(this, "personal2", isChecked);
            updatePersonalizedAds();
        });

        // 程序化广告科普
        ((TextView)findViewById(R.id.ads_description)).setText(Html.fromHtml("程序化广告是广告展示技术之一。我们仅提供程序化广告对接技术，不会获取您在其他应用内的行为或个人数据，您可以再我的界面-程序化广告设置-设置开关关闭程序化广告。如您有程序化广告展示需求，需要对已关闭类别、按钮进行恢复操作。"));
    }
}
