package com.tordevik.oldcamera.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.databinding.ActivityMainBinding;

import common.util.ActivityUtils;

/**
 * 主页：各功能入口与横幅广告
 */
public class MainActivity extends BaseVideoActivity<ActivityMainBinding> {

    @Override
    public void initView() {
        // 去应用市场评分
        binding.icoGood.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ActivityUtils.showToast(context, "未找到应用市场");
            }
        });
        // The banner's width follows the screen; a failed load hides the frame.
        loadBannerAd(binding.adFrameLayout, 30, getResources().getDisplayMetrics().widthPixels, 0);
    }
}
