/*
 * Shows a picture loaded from the imagePath extra, applies the GPUImage filter named by the
 * MagicType extra on an IO thread, and lets the user save or share the result. initView decodes
 * the file into originalBitmap. processedBitmap points at that same bitmap until the filter's
 * result replaces it, so a save or share before then writes the unfiltered picture. Saving and
 * sharing write processedBitmap as a JPEG off the main thread and report to MagicSaveObserver or
 * MagicShareObserver. The filter work is kept in filtering so that onDestroy can dispose it.
 */
package com.tordevik.oldcamera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.databinding.ActivityMagicBinding;

import common.util.ActivityUtils;
import ads.sdk.FilePaths;
import d.k.a.util.FileSaver;
import d.k.a.util.FileUtil;
import app.ui.listener.MagicSaveObserver;
import app.ui.listener.MagicShareObserver;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import java.io.File;
import java.io.IOException;

public class MagicActivity extends BaseViewActivity<ActivityMagicBinding> {

    public Bitmap processedBitmap;

    public Bitmap originalBitmap;

    /** The filter work started in initView; disposed when the screen goes away. */
    public Disposable filtering;

    @Override
    public void initView() {
        ActivityUtils.applyStatusBarColor(context, "#000000");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            originalBitmap = BitmapFactory.decodeFile(extras.getString("imagePath"));
            processedBitmap = originalBitmap;
        }
        Glide.with(context).load(originalBitmap).into(binding.image);
        binding.finish.setOnClickListener(view -> finish());
        // Share writes to the share directory under a freshly generated name on each tap; the
        // resulting File or the IOException goes to MagicShareObserver on the main thread.
        binding.share.setOnClickListener(view -> Observable.<File>create(emitter -> {
                    try {
                        emitter.onNext(FileSaver.saveBitmap(processedBitmap,
                                FileUtil.createFilePath(FilePaths.SHARE_DIR, FilePaths.createImageName(),
                                        ".jpg")));
                    } catch (IOException exception) {
                        emitter.onError(exception);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicShareObserver(this)));
        binding.download.setOnClickListener(view -> {
            // The download path is built on the main thread at tap time. The bitmap is then
            // written to it on an IO thread, and MagicSaveObserver gets the result.
            String path = FileUtil.createFilePath(FilePaths.IMAGE_DIR, FilePaths.createImageName(),
                    ".jpg");
            Observable.<File>create(emitter -> {
                        try {
                            emitter.onNext(FileSaver.saveBitmap(processedBitmap, path));
                        } catch (IOException exception) {
                            emitter.onError(exception);
                        }
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MagicSaveObserver(this));
        });
        // 按下时显示原图，松开后显示处理后的图片
        binding.seeInitImage.setOnTouchListener((view, motionEvent) -> {
            // Pressing shows originalBitmap and releasing shows processedBitmap, which is still
            // the original if filtering has not finished.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Glide.with(context).load(originalBitmap).into(binding.image);
                    break;
                case MotionEvent.ACTION_UP:
                    Glide.with(context).load(processedBitmap).into(binding.image);
                    break;
            }
            return false;
        });
        Observable.<Bitmap>create(emitter -> {
            try {
                GPUImage gpuImage = new GPUImage(MagicActivity.this);
                gpuImage.setImage(originalBitmap);
                String magicType = getIntent().getExtras().getString("MagicType");
                // Any other MagicType sets none of these four filters, and whatever GPUImage then
                // renders is still emitted as the result.
                switch (magicType) {
                    case "底片":
                        gpuImage.setFilter(new GPUImageColorInvertFilter());
                        break;
                    case "卡通":
                        gpuImage.setFilter(new GPUImageToonFilter());
                        break;
                    case "素描":
                        gpuImage.setFilter(new GPUImageSketchFilter());
                        break;
                    case "油画":
                        gpuImage.setFilter(new GPUImageKuwaharaFilter());
                        break;
                }
                emitter.onNext(gpuImage.getBitmapWithFilterApplied());
            } catch (Exception exception) {
                emitter.onError(exception);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator opens on subscribe and is closed by onComplete or
                        // onError.
                        filtering = d;
                        ActivityUtils.showLoading(context, "处理中...");
                    }

                    @Override
                    public void onNext(Bitmap value) {
                        processedBitmap = value;
                        Glide.with(context).load(processedBitmap).into(binding.image);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = String.valueOf(e.getMessage());
                        // Keeps only characters in the CJK range U+4E00 to U+9FA5. An English
                        // message such as "Out of memory" becomes empty, so the fallback text is
                        // shown. A null message becomes the string "null" through String.valueOf
                        // and is emptied the same way.
                        msg = msg.replaceAll("[^\\u4E00-\\u9FA5]", "");
                        if (msg.isEmpty()) {
                            msg = "滤镜添加失败";
                        }
                        ActivityUtils.showToast(context, msg);
                        ActivityUtils.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        ActivityUtils.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A filter still running delivers nothing to the closed screen; its loading goes with it.
        if (filtering != null) {
            filtering.dispose();
        }
        ActivityUtils.hideLoading();
    }
}
