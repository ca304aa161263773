package com.tordevik.oldcamera.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.ChatClient;

import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.databinding.ActivityMainBinding;

import app.viewmodel.PageViewModel;
import common.util.ActivityUtils;
import lib.album.picker.bean.SelectMode;
import lib.album.picker.selector.PickerSelector;

/**
 * 主页：各功能入口与横幅广告
 */
public class MainActivity extends BaseVideoActivity<ActivityMainBinding> {
    public PageViewModel unreadViewModel;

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
        // The banner's width follows the screen; a failed load hides the frame.
        loadBannerAd(binding.adFrameLayout, 30, getResources().getDisplayMetrics().widthPixels, 0);
        // 客服未读数：为0时隐藏
        unreadViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        unreadViewModel.getCount().observe(this, count -> {
            binding.kfUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.kfUnreadCount.setText(String.valueOf(count));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        unreadViewModel.getCount().setValue(ChatClient.getInstance().chatManager().getUnreadMsgsCount());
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
