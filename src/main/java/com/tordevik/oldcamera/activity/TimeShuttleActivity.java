/*
 * Shows the photo named by the intent's "imagePath" extra and lets the user pick a target age on
 * setAge. An age with no cached result is sent with that path to TencentAiTool.imageAgeChange, and
 * the returned bitmap is shown and cached on that age's AgeBean. The field bitmap holds the result
 * shown last, and the share and download buttons write it to a new JPEG on an io thread. Holding
 * seeInitImage shows the original file until the finger lifts.
 */
package com.tordevik.oldcamera.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import ads.sdk.FilePaths;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.databinding.ActivityTimeShuttleBinding;
import com.tencent.ai.AgeBean;
import com.tencent.ai.TencentAiTool;

import app.ui.listener.TimeShuttleSaveObserver;
import app.ui.listener.TimeShuttleShareObserver;

import common.util.ActivityUtils;
import d.k.a.util.FileSaver;
import d.k.a.util.FileUtil;
import d.k.a.util.Settings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TimeShuttleActivity extends BaseViewActivity<ActivityTimeShuttleBinding> {

    /**
     * LinkedHashMap keeps insertion order, so setAge lists the labels as 10, 20, 50, 70. Each
     * AgeBean starts with no bitmap, and onAgeSelected fills it with the first result.
     */
    public final LinkedHashMap<String, AgeBean> ageOptions = new LinkedHashMap<String, AgeBean>() {{
        put("10岁", new AgeBean(10L, null, null));
        put("20岁", new AgeBean(20L, null, null));
        put("50岁", new AgeBean(50L, null, null));
        put("70岁", new AgeBean(70L, null, null));
    }};
    public String imagePath;
    public Bitmap bitmap;

    public final void onAgeSelected(String key) {
        AgeBean item = ageOptions.get(key);
        if (item != null) {
            // Only a pick of an age with no stored bitmap calls imageAgeChange; later picks reuse
            // the bitmap stored in onNext.
            if (item.getBitmap() == null) {
                 TencentAiTool.getInstance().imageAgeChange(this, imagePath, item.getAge(),new Observer<AgeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ActivityUtils.showLoading(context,"处理中...");
                    }

                    @Override
                    public void onNext(AgeBean result) {
                        item.setBitmap(result.getBitmap());
                        bitmap = item.getBitmap();
                        Glide.with(context).load(item.getBitmap()).into(binding.image);
                        // Lowers the Settings music value by one per result received; cached picks
                        // leave it unchanged.
                        Settings.getInstance().setMusic(Settings.getInstance().getMusic() - 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps only characters in U+4E00–U+9FA5, so "Timeout 网络超时 (3)" becomes
                        // "网络超时". A null message, or one without such characters, falls back to
                        // the fixed text.
                        String errMsg = e.getMessage() == null ? "" : e.getMessage().replaceAll("[^\u4E00-\u9FA5]", "");
                        if (errMsg.isEmpty()) errMsg = "发生未知问题，请反馈开发者";
                        ActivityUtils.showToast(context,errMsg);
                        ActivityUtils.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        ActivityUtils.dismissLoading();
                    }
                });
            } else {
                bitmap = item.getBitmap();
                Glide.with(context).load(item.getBitmap()).into(binding.image);
            }
        }
    }

    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context,"#000000");
        if (getIntent().getExtras() != null) {
            imagePath = getIntent().getExtras().getString("imagePath");
        }
        Glide.with(context).load(imagePath).into(binding.image);
        // With four options the start index is 4 - 2 = 2, which is the "50岁" label, the same age
        // loaded at the end of initView.
        binding.setAge.setLabelsAndIndex(new ArrayList<>(ageOptions.keySet()), ageOptions.size() - 2);

        binding.setAge.setOnValueListener(this::onAgeSelected);
        binding.finish.setOnClickListener(v -> finish());
        binding.share.setOnClickListener(v -> {
            Observable.<File>create(e -> {
                try {
                    // The saved File reaches TimeShuttleShareObserver on the main thread. Share
                    // writes to FilePaths.SHARE_DIR, while download writes to FilePaths.IMAGE_DIR.
                    e.onNext(FileSaver.saveBitmap(bitmap, FileUtil.createFilePath(FilePaths.SHARE_DIR,FilePaths.createImageName(), ".jpg")));
                } catch (IOException ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeShuttleShareObserver(this));
        });

        binding.download.setOnClickListener(v -> {
            Observable.<File>create(e -> {
                try {
                    e.onNext(FileSaver.saveBitmap(bitmap, FileUtil.createFilePath(FilePaths.IMAGE_DIR,FilePaths.createImageName(), ".jpg")));
                } catch (IOException ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeShuttleSaveObserver(this));
        });

        // 按下时显示原图，抬起时显示处理后的图片
        binding.seeInitImage.setOnTouchListener((v, event) -> {
            // ACTION_DOWN shows the original file and ACTION_UP the current result; other actions
            // leave builder null and change nothing.
            RequestBuilder<Drawable> builder = null;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    builder = Glide.with(context).load(imagePath);
                    break;
                case MotionEvent.ACTION_UP:
                    builder = Glide.with(context).load(bitmap);
                    break;
            }
            if (builder != null)
                builder.into(binding.image);
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        });
        onAgeSelected("50岁");
    }
}
