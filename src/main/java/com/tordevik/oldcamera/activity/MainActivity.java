package com.tordevik.oldcamera.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.databinding.ActivityMainBinding;

import common.util.ActivityUtils;
import lib.album.picker.bean.SelectMode;
import lib.album.picker.selector.PickerSelector;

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
        // 魔法特效：选一张照片，再用所点的效果处理
        binding.imageCartoon.setOnClickListener(v -> openMagic("卡通"));
        binding.imageNegative.setOnClickListener(v -> openMagic("底片"));
        binding.imageOilPainting.setOnClickListener(v -> openMagic("油画"));
        binding.imageSketch.setOnClickListener(v -> openMagic("素描"));
        binding.icoVip.setOnClickListener(v -> ActivityUtils.startActivity(context, com.tordevik.oldcamera.wxapi.WXPayEntryActivity.class));
        // The banner's width follows the screen; a failed load hides the frame.
        loadBannerAd(binding.adFrameLayout, 30, getResources().getDisplayMetrics().widthPixels, 0);
    }

    /**
     * Picks one photo with the app's picker, then opens MagicActivity with its path and the effect.
     */
    public void openMagic(String magicType) {
        PickerSelector.getInstance().builder().setSelectMode(SelectMode.only).start(context, files -> {
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", files.get(0).getFilePath());
            bundle.putString("MagicType", magicType);
            ActivityUtils.startActivity(context, MagicActivity.class, bundle);
        });
    }
}
