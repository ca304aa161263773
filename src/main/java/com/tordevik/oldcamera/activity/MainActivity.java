/*
 * Wires up the home screen. The effect buttons pick one photo and open MagicActivity with the
 * effect name. The poster section filters templates by label, and tapping a template opens
 * PosterActivity with as many photo paths as that template needs. The time shuttle and old camera
 * buttons go through checkUse first. The screen also shows a discount dialog to non-members, loads
 * a banner sized to the screen width, and keeps a customer service unread badge up to date through
 * a LiveData count that initView observes and onResume refreshes.
 */
package com.tordevik.oldcamera.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.ChatClient;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.adapter.AdapterPoster;
import com.tordevik.oldcamera.adapter.AdapterPosterLabel;
import com.tordevik.oldcamera.databinding.ActivityMainBinding;
import com.tordevik.oldcamera.dialog.DiscountDialog;
import com.tordevik.oldcamera.wxapi.WXPayEntryActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.pay.DeviceIdStore;
import app.picture.glide.PictureSelectorHelper;
import app.ui.listener.MainGalleryListener;
import app.support.PermissionHelper;
import app.ui.listener.MainActivityListener;
import app.viewmodel.PageViewModel;
import common.util.ActivityUtils;
import d.k.a.dialog.VipDialog;
import d.k.a.model.MediaItem;
import d.k.a.model.Option;
import d.k.a.model.PosterTemplates;
import d.k.a.util.Settings;
import lib.album.picker.bean.SelectMode;
import lib.core.common.OnItemClickListener;
import lib.album.picker.selector.PickerSelector;

/**
 * 主页：各功能入口与横幅广告
 */
public class MainActivity extends BaseVideoActivity<ActivityMainBinding> {
    /**
     * Set in initView and read in onResume, so initView must have run first, or onResume throws
     * NullPointerException.
     */
    public PageViewModel unreadViewModel;

    @Override
    public void initView() {
        // 去应用市场评分
        binding.icoGood.setOnClickListener(v -> MyActivity.openAppMarket(context));
        // 魔法特效：选一张照片，再用所点的效果处理
        binding.imageCartoon.setOnClickListener(v -> openMagic("卡通"));
        // Each effect button passes only its effect name; openMagic handles both the picking and
        // the launch.
        binding.imageNegative.setOnClickListener(v -> openMagic("底片"));
        binding.imageOilPainting.setOnClickListener(v -> openMagic("油画"));
        binding.imageSketch.setOnClickListener(v -> openMagic("素描"));
        // 海报模板：标签筛选模板；点模板按它的张数选照片，再打开 PosterActivity
        AdapterPosterLabel labelAdapter = new AdapterPosterLabel(context, this, PosterTemplates.getLabels());
        // Starts with every template under PosterTemplates.ALL; tapping a label replaces these
        // items.
        AdapterPoster posterAdapter = new AdapterPoster(context, this, PosterTemplates.getTemplates(PosterTemplates.ALL));
        binding.recyclerView1.setLayoutManager(ActivityUtils.linearLayoutManager(context, RecyclerView.HORIZONTAL));
        binding.recyclerView1.setAdapter(labelAdapter);
        // Lays the templates out in a grid of two columns.
        binding.recyclerView2.setLayoutManager(ActivityUtils.getGridLayoutManager(context, 2));
        binding.recyclerView2.setAdapter(posterAdapter);
        labelAdapter.setOnBaseListener(new OnItemClickListener<Option>() {
            @Override
            public void onItemClick(Option option) {
                // Replaces the grid contents with the templates for the tapped label's value.
                posterAdapter.setItems(PosterTemplates.getTemplates(option.getValue()));
            }
        });
        posterAdapter.setOnBaseListener(new OnItemClickListener<MediaItem>() {
            @Override
            public void onItemClick(MediaItem item) {
                // The minimum and maximum are both the template's count, so the picker returns
                // exactly that many photos; for example, a template with count 3 gets three paths.
                PictureSelectorHelper.startSelection(context, item.getCount(), item.getCount(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Keeps the order of the result list, so paths[i] comes from the i-th
                        // entry.
                        String[] paths = new String[result.size()];
                        for (int i = 0; i < paths.length; i++) {
                            paths[i] = result.get(i).getRealPath();
                        }
                        Bundle bundle = new Bundle();
                        // These key names must match the ones the receiving activity reads, or it
                        // gets no paths or no id.
                        bundle.putStringArray("imagePath[]", paths);
                        bundle.putInt("posterId", item.getId());
                        ActivityUtils.startActivity(context, PosterActivity.class, bundle);
                    }

                    // Cancelling opens nothing and leaves the home screen unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        // Both features pass through the daily use gate, and the given listener carries the
        // feature on once the gate lets it through.
        binding.timeShuttle.setOnClickListener(v -> checkUse(new MainGalleryListener(this)));
        binding.oldCamera.setOnClickListener(v -> checkUse(new MainActivityListener(this)));
        binding.icoVip.setOnClickListener(v -> ActivityUtils.startActivity(context, WXPayEntryActivity.class));
        binding.icoMy.setOnClickListener(v -> ActivityUtils.startActivity(context, MyActivity.class));
        // 限时特惠：非会员打开主页时弹出
        if (!DeviceIdStore.isVip(context)) new DiscountDialog(context, null).show();
        // The banner's width follows the screen; a failed load hides the frame.
        loadBannerAd(binding.adFrameLayout, 30, getResources().getDisplayMetrics().widthPixels, 0);
        // 客服未读数：为0时隐藏
        unreadViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        unreadViewModel.getCount().observe(this, count -> {
            // Hides the badge at zero or below but still updates its text, so the number is
            // current when the badge shows again.
            binding.kfUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.kfUnreadCount.setText(String.valueOf(count));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count each time the screen resumes, which triggers the observer set up in
        // initView.
        unreadViewModel.getCount().setValue(ChatClient.getInstance().chatManager().getUnreadMsgsCount());
    }

    /**
     * 每日免费次数：会员或今天还有免费次数就直接继续（listener 的 onFailure 即继续），否则弹出开通会员的
     * 对话框：开通去支付，或看激励视频。
     */
    public void checkUse(BaseVideoActivity.AdResultCallback listener) {
        // Members, and users with a positive getMusic() value, skip the dialog; onFailure is
        // called straight away to continue.
        if (DeviceIdStore.isVip(context) || Settings.getInstance().getMusic() > 0) {
            listener.onFailure();
            return;
        }
        // When isPay is true the payment screen opens; otherwise a rewarded video starts with the
        // same listener, which then runs the feature.
        new VipDialog(context, isPay -> {
            if (isPay) {
                ActivityUtils.startActivity(context, WXPayEntryActivity.class);
            } else {
                initAndLoadRewardVideo(listener, context);
            }
        }).show();
    }

    // 老相机：MainActivityListener 有相机权限时以 1201 拍照，拍好的照片交给 CameraOldActivity
    public String imagePath;

    public static boolean hasPermission(MainActivity activity, String[] permissions) {
        return PermissionHelper.hasAllPermissions(activity, permissions);
    }

    /**
     * The activity argument is not read; the array always holds just the camera permission.
     */
    public static String[] getCameraPermissions(MainActivity activity) {
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Stores the capture path before the camera starts, so onActivityResult can pass it on when
     * the camera returns.
     */
    public static void setImagePath(MainActivity activity, String path) {
        activity.imagePath = path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled captures are ignored here, after the superclass has
        // seen them.
        if (resultCode == RESULT_OK && requestCode == 1201) {
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", imagePath);
            ActivityUtils.startActivity(context, CameraOldActivity.class, bundle);
        }
    }

    /**
     * Picks one photo with the app's picker, then opens MagicActivity with its path and the effect.
     */
    public void openMagic(String magicType) {
        // SelectMode.only gives a single-choice pick, so only files.get(0) is read.
        PickerSelector.getInstance().builder().setSelectMode(SelectMode.only).start(context, files -> {
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", files.get(0).getFilePath());
            bundle.putString("MagicType", magicType);
            ActivityUtils.startActivity(context, MagicActivity.class, bundle);
        });
    }
}
